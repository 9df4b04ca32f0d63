package ej.easyjoy.easymirror.common;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.g_2;

import d3.f_2;
import d3.j_2;

import n2.q_2;

public class SvgSoftwareLayerSetter implements g_2<PictureDrawable> {

    @Override
    public boolean onLoadFailed(q_2 e, Object model, j_2<PictureDrawable> target,
                                boolean isFirstResource) {
        // target must be an f_2 whose view is an ImageView, otherwise the cast throws.
        ImageView view = (ImageView) ((f_2) target).j();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide continue its default failure handling after the layer reset.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model,
                                   j_2<PictureDrawable> target,
                                   com.bumptech.glide.load.a_2 dataSource,
                                   boolean isFirstResource) {
        ImageView view = (ImageView) ((f_2) target).j();
        // The PictureDrawable is drawn on a software layer, which is undone on failure above.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
