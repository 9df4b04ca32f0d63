/*
 * Parses an input stream with AndroidSVG for Glide and wraps the SVG in a SimpleResource for
 * SvgDrawableTranscoder to render. The requested width, height and options are ignored, so the SVG
 * keeps its document size. Parse errors are rethrown as IOException, the failure type this decode
 * signature allows, with the parse error kept as the cause.
 */
package ej.easyjoy.easymirror.common;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG document from the source stream.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // SimpleResource holds the SVG without pooling, so nothing needs releasing when Glide
            // recycles it.
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Every stream is treated as SVG
        return true;
    }
}
