/*
 * A round capture button that grows while pressed and shrinks when released, by animating its
 * width and height between the take_pic dimensions over 200 ms. onTouch starts the grow on
 * ACTION_DOWN and the shrink on ACTION_UP or ACTION_CANCEL. Each time it reuses the one animator
 * field, so the newer animation replaces the older one. onTouch returns false, so clicks still
 * reach the button.
 */
package ej.easyjoy.easymirror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import ej.easyjoy.easymirror.R;

public class TakPicView extends AppCompatButton implements View.OnTouchListener{

    /**
     * Used to read the take_pic dimensions on every touch.
     */
    private Context context;
    private ValueAnimator animator;
    public TakPicView(Context context) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
    }

    public TakPicView(Context context, AttributeSet attrs) {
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
            // A running shrink is stopped first, so only the new grow writes the layout params.
            cancelAnimator();
            animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.take_pic_n), context.getResources().getDimension(R.dimen.take_pic_p));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float h = (float) animation.getAnimatedValue();
                    // This cast requires the parent to be a LinearLayout. Equal width and height
                    // keep the button square.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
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
            // The shrink starts from the full pressed size, even when the grow was cancelled
            // partway.
            animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.take_pic_p), context.getResources().getDimension(R.dimen.take_pic_n));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float h = (float) animation.getAnimatedValue();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = (int) h;
                    layoutParams.height = (int) h;
                    setLayoutParams(layoutParams);
                }
            });
            animator.start();
        }
        // Returning false keeps the normal button touch and click handling working.
        return false;
    }
}
