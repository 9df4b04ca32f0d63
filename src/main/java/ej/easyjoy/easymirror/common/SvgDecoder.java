package ej.easyjoy.easymirror.common;

import com.bumptech.glide.load.f_2;
import com.caverock.androidsvg.g_2;
import com.caverock.androidsvg.i_2;

import java.io.IOException;
import java.io.InputStream;

import n2.v_2;

import t2.b_2;

/**
 * Decodes an SVG document from the source stream.
 */
public class SvgDecoder implements f_2<InputStream, g_2> {
    @Override
    public v_2<g_2> decode(InputStream source, int width, int height, k2.f_2 options) throws IOException {
        try {
            g_2 svg = g_2.h(source);
            return new b_2<>(svg);
        } catch (i_2 ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(InputStream source, k2.f_2 options) {
        // Every stream is treated as SVG
        return true;
    }
}
