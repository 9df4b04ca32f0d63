package ej.easyjoy.easymirror.common;

import a3.h_2;
import a3.m_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.j_2;
import com.bumptech.glide.request.g_2;

import java.io.File;
import java.net.URL;

/**
 * Overrides here only narrow return types to GlideRequest or GlideRequests, so callers can chain
 * GlideOptions methods without casting.
 */
public class GlideRequests extends j_2 {

    public GlideRequests(com.bumptech.glide.c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Wraps options that are not already {@link GlideOptions} before applying them.
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.h_2 toSet) {
        // Stored options are always a GlideOptions, so later option calls keep the generated type;
        // other option objects are applied onto a fresh GlideOptions first.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    public GlideRequests addDefaultRequestListener(g_2<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(com.bumptech.glide.request.h_2 requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Every typed request is built here as a GlideRequest, and the GlideRequest casts in the
     * methods below depend on that.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<y2.b_2> asGif() {
        return (GlideRequest<y2.b_2>) super.asGif();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(com.bumptech.glide.request.h_2 requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The Object-returning load overloads forward to the matching load_N method, which returns
     * GlideRequest<Drawable>.
     */
    @Override
    public Object load(Bitmap bitmap) {
        return this.load_2(bitmap);
    }

    @Override
    public Object load(Drawable drawable) {
        return this.load_3(drawable);
    }

    @Override
    public Object load(Uri uri) {
        return this.load_5(uri);
    }

    @Override
    public Object load(File file) {
        return this.load_6(file);
    }

    @Override
    public Object load(Integer resourceId) {
        return this.load_7(resourceId);
    }

    @Override
    public Object load(Object model) {
        return this.load_10(model);
    }

    @Override
    public Object load(String string) {
        return this.load_4(string);
    }

    @Override
    @Deprecated
    public Object load(URL url) {
        return this.load_8(url);
    }

    @Override
    public Object load(byte[] model) {
        return this.load_9(model);
    }

    @Override
    public GlideRequest<Drawable> load_2(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load_2(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load_3(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load_3(drawable);
    }

    @Override
    public GlideRequest<Drawable> load_4(String string) {
        return (GlideRequest<Drawable>) super.load_4(string);
    }

    @Override
    public GlideRequest<Drawable> load_5(Uri uri) {
        return (GlideRequest<Drawable>) super.load_5(uri);
    }

    @Override
    public GlideRequest<Drawable> load_6(File file) {
        return (GlideRequest<Drawable>) super.load_6(file);
    }

    @Override
    public GlideRequest<Drawable> load_7(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load_7(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load_8(URL url) {
        return (GlideRequest<Drawable>) super.load_8(url);
    }

    @Override
    public GlideRequest<Drawable> load_9(byte[] model) {
        return (GlideRequest<Drawable>) super.load_9(model);
    }

    @Override
    public GlideRequest<Drawable> load_10(Object model) {
        return (GlideRequest<Drawable>) super.load_10(model);
    }
}
