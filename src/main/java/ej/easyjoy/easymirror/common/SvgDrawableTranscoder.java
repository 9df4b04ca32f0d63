package ej.easyjoy.easymirror.common;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.g_2;

import k2.f_2;

import n2.v_2;

import t2.b_2;

import z2.d_2;

/**
 * Turns an SVG loaded by {@link SvgDecoder} into a {@link android.graphics.drawable.PictureDrawable}.
 */
public class SvgDrawableTranscoder implements d_2<g_2, PictureDrawable> {

    @Override
    public v_2<PictureDrawable> transcode(v_2<g_2> toTranscode, f_2 options) {
        // The SVG is rendered once into a Picture, and the drawable replays that recording.
        g_2 svg = toTranscode.get();
        Picture picture = svg.n();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new b_2<>(drawable);
    }
}
