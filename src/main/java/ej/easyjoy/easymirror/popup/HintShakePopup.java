/*
 * A full-screen hint popup with a settings image placed near a given on-screen view and an OK
 * button that dismisses it. Pressing OK animates its width from the shake_hint_ok_w_n dimension to
 * shake_hint_ok_w_p over 200 ms, and releasing it animates the width back. Both animations are
 * stored in the single animator field, so a new press cancels whatever is still running.
 * showDialogAtCenter positions the settings image before the popup is shown, so it relies on the
 * views that createDialogView looks up.
 */
package ej.easyjoy.easymirror.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.easymirror.R;

public class HintShakePopup extends BasePopup{

    /**
     * Holds the latest width animation, whether growing or shrinking, so the next press can cancel
     * it.
     */
    private ValueAnimator animator;
    private ImageView shakeHintOk;
    private ImageView shakeSetting;

    public HintShakePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setBackBtnDismiss();
    }

    @Override
    protected View createDialogView(final Context context, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_shake_hint_layout, null);
        ImageView shakeHintImage = view.findViewById(R.id.shake_hint_image);
        shakeSetting = view.findViewById(R.id.shake_setting);
        shakeSetting.setBackgroundResource(R.mipmap.shake_hint_setting);
        context.getResources().getConfiguration().locale.getCountry();
        shakeHintOk = view.findViewById(R.id.shake_hint_ok);
        shakeHintOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        // The listener always returns false, so the view still handles the touch itself and the
        // click listener above runs its dismissal.
        shakeHintOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.i("onTouch", "down--------------");
                    // Cancelling first keeps two animators from writing the button width at the
                    // same time.
                    cancelAnimator();
                    animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.shake_hint_ok_w_n), context.getResources().getDimension(R.dimen.shake_hint_ok_w_p));
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float width = (float)animation.getAnimatedValue();
                            // The cast requires the OK button's parent to be a LinearLayout; any
                            // other parent makes this line throw on the first animation frame.
                            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) shakeHintOk.getLayoutParams();
                            // The animated float is truncated to whole pixels, so 120.7 becomes a
                            // width of 120.
                            p.width = (int) width;
                            shakeHintOk.setLayoutParams(p);
                        }
                    });
                    animator.start();
                }

                if(event.getAction() == MotionEvent.ACTION_UP){
                    Log.i("onTouch", "up-----------");
                    // A release that comes while the press animation is still running starts no
                    // shrink, and the press animation is left to finish.
                    if(animator != null && animator.isRunning()){
                        return false;
                    }
                    animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.shake_hint_ok_w_p), context.getResources().getDimension(R.dimen.shake_hint_ok_w_n));
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float width = (float)animation.getAnimatedValue();
                            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) shakeHintOk.getLayoutParams();
                            p.width = (int) width;
                            shakeHintOk.setLayoutParams(p);
                        }
                    });
                    animator.start();
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Only an animator that is still running is cancelled; a finished or missing one is left
     * alone.
     */
    private void cancelAnimator(){
        if(animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    @Override
    protected void onDismissDialog() {

    }

    /**
     * Places the settings image relative to the target's on-screen position: a target at (200,
     * 300) gives a left margin of 250 and a top margin of 400 pixels. shakeSetting must already be
     * set by createDialogView, and its parent must be a LinearLayout.
     */
    public void showDialogAtCenter(int gravity, View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) shakeSetting.getLayoutParams();
        p.leftMargin = location[0] + 50;
        p.topMargin = location[1] + 100;
        shakeSetting.setLayoutParams(p);
        super.showDialogAtCenter(gravity);
    }
}
