/*
 * Switches the target ImageView of PictureDrawable loads to a software layer when an image
 * arrives, and back to no layer when loading fails. PictureDrawable draws by replaying a Picture,
 * which hardware-accelerated canvases may not support on older platform versions, hence the
 * software layer. Both callbacks return false, so Glide still runs its default handling, such as
 * setting the drawable.
 */
package ej.easyjoy.easymirror.common;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
                                boolean isFirstResource) {
        // target must be an ImageViewTarget whose view is an ImageView, otherwise the cast throws.
        ImageView view = (ImageView) ((ImageViewTarget<?>) target).getView();
        // Resetting the layer on failure lets error or placeholder drawables render without an
        // offscreen software buffer.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model,
                                   Target<PictureDrawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        ImageView view = (ImageView) ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
