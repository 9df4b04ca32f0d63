/*
 * A full-screen popup with a rotating image. setRotateAnim starts the rotation and dismissal stops
 * it. Both rely on the rotateAnimView that createDialogView looks up, so they need that view to
 * exist.
 */
package ej.easyjoy.easymirror.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.RotateAnimView;

public class SupportUsPopup extends BasePopup{

    private View view;
    private RotateAnimView rotateAnimView;

    public SupportUsPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(Context context, LayoutInflater inflater) {
        view = inflater.inflate(R.layout.popup_support_us, null);
        rotateAnimView = view.findViewById(R.id.support_us_rotate_anim);
        rotateAnimView.setImageResource(R.mipmap.rotate_anim_img);
        return view;
    }

    /**
     * This needs createDialogView to have run first, or rotateAnimView is still null.
     */
    public void setRotateAnim(){
        rotateAnimView.startRotateAnim();
    }

    @Override
    protected void onDismissDialog() {
        rotateAnimView.stopRotateAnim();
    }
}
