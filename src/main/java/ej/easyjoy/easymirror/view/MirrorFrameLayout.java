/*
 * Lays a single full-size ImageView over the layout's other children as a watermark, created on
 * first use and then reused, shown or hidden. Its resource id is remembered so getWaterMarkBitmap
 * can decode the same image and scale it to the size on screen. The position getters report where
 * that view sits, for placing the image on a picture.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Hosts the mirror preview; a frame is drawn over it as a full-size watermark image.
 */
public class MirrorFrameLayout extends FrameLayout {
    private ImageView waterMarkView;
    private int waterMarkRes;

    public MirrorFrameLayout(Context context) {
        super(context);
    }

    public MirrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWaterMarkView(int res) {
        // Created once; added last so FrameLayout draws it above the children already present.
        if (waterMarkView == null) {
            waterMarkView = new ImageView(getContext());
            waterMarkView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(waterMarkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Kept after hiding, but getWaterMarkBitmap only reads it while the watermark shows.
        waterMarkRes = res;
        waterMarkView.setImageResource(res);
        waterMarkView.setVisibility(View.VISIBLE);
    }

    public void hideWaterMark() {
        if (waterMarkView != null) {
            waterMarkView.setVisibility(View.GONE);
        }
    }

    public boolean isWaterMarkShow() {
        return waterMarkView != null && waterMarkView.getVisibility() == View.VISIBLE;
    }

    /**
     * A new bitmap of the frame at the size it is shown; the caller recycles it.
     */
    public Bitmap getWaterMarkBitmap() {
        if (!isWaterMarkShow()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), waterMarkRes);
        // Before layout the view is 0 by 0, so the decoded image is returned at its own size.
        if (bitmap == null || waterMarkView.getWidth() <= 0 || waterMarkView.getHeight() <= 0) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, waterMarkView.getWidth(), waterMarkView.getHeight(), true);
        // createScaledBitmap can return the same bitmap when the sizes already match; recycling it
        // then would hand back a dead bitmap.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public int getWaterMarkPosX() {
        return waterMarkView == null ? 0 : waterMarkView.getLeft();
    }

    public int getWaterMarkPosY() {
        return waterMarkView == null ? 0 : waterMarkView.getTop();
    }
}
