/*
 * Registers with Glide a decoder that turns an InputStream into an SVG, and a transcoder that
 * turns that SVG into a PictureDrawable. Together they let a request for a PictureDrawable load
 * SVG data.
 */
package ej.easyjoy.easymirror.common;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * The app's Glide module: lets Glide decode SVG goods icons into a {@link PictureDrawable}.
 */
@GlideModule
public class MirrorGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false keeps Glide from also scanning the manifest for older-style modules.
        return false;
    }
}
