/*
 * Forwards Glide's app-module hooks to one MirrorGlideModule that is created with this object.
 * Options, component registration and the manifest-parsing choice all come from that module, and
 * no modules found in the manifest are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import ej.easyjoy.easymirror.common.MirrorGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hand-kept in place of the Glide annotation processor's output (the build runs no processor):
 * Glide finds the app's {@link MirrorGlideModule} through this class by name.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MirrorGlideModule appGlideModule;

    /**
     * The context is not used, because the wrapped module is built with no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MirrorGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set removes nothing from the modules Glide finds by parsing the manifest, when
        // that parsing is enabled.
        return Collections.emptySet();
    }
}
