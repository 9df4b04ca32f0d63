/*
 * A button that grows while pressed and shrinks back on release, by animating its own width and
 * height between two dimension resources over 200 ms. onTouch starts the grow on ACTION_DOWN and
 * the shrink on ACTION_UP or ACTION_CANCEL. Each time it replaces the single animator field, so
 * only one size animation is tracked. Because onTouch returns false, the button keeps its normal
 * click handling.
 */
package ej.easyjoy.easymirror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ej.easyjoy.easymirror.R;

public class SupportUsButtonView extends Button implements View.OnTouchListener{

    /**
     * Kept so the click_support_us dimensions can be read on each touch.
     */
    private Context context;
    private ValueAnimator animator;
    public SupportUsButtonView(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
    }

    public SupportUsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnTouchListener(this);
    }

    public void cancelAnimator(){
        if(animator!=null)
            if (animator.isRunning()){
                animator.cancel();
            }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            Log.i("onTouch", "down--------------");
            // Cancelling first stops two animators from writing the layout params at once.
            cancelAnimator();
            animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.click_support_us_n), context.getResources().getDimension(R.dimen.click_support_us_p));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float h = (float) animation.getAnimatedValue();
                    // This cast requires the parent to be a FrameLayout. Width and height get the
                    // same value, so the button stays square.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = (int) h;
                    layoutParams.height = (int) h;
                    setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            Log.i("onTouch", "up-----------");
            // A release or cancel during the 200 ms grow stops it and shrinks back.
            if(animator!=null)
                if (animator.isRunning()){
                    animator.cancel();
                }
            // The shrink always starts from the full pressed size, even if the grow was cut short.
            animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.click_support_us_p), context.getResources().getDimension(R.dimen.click_support_us_n));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float h = (float) animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = (int) h;
                    layoutParams.height = (int) h;
                    setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }
        // Returning false passes the event on to the button's own touch and click handling.
        return false;
    }
}
