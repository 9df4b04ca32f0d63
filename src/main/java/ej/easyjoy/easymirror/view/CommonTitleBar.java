/*
 * Title bar view that inflates its layout into itself and lets screens set the title text and
 * style, the left, right and tag buttons, and whether a title icon or the title text shows.
 * setTitle cross-fades the title: alpha goes from 1 to 0.5 over 200 ms, the new bold text is set
 * when that fade ends, and a second animator brings alpha back to 1 over another 200 ms. Each
 * animation frame reapplies a fixed width and the title_height dimension together with the alpha
 * through setTitleAnim. The title icon and title text are shown and hidden as a pair.
 */
package ej.easyjoy.easymirror.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public class CommonTitleBar extends LinearLayout {
    private Context context;
    private View view;
    private TextView titleText;

    /**
     * The only constructor takes attributes, as used when the bar is declared in XML.
     */
    public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout as children and returns this, so view
        // and this search the same tree.
        view = LayoutInflater.from(context).inflate(R.layout.common_titlebar_view, this);
        titleText = findViewById(R.id.title_text);
    }

    /**
     * Sets size and alpha together; called on every animation frame.
     */
    private void setTitleAnim(float alpha, int width, int height) {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
        titleText.setLayoutParams(layoutParams);
        titleText.setAlpha(alpha);
    }

    public String getTitleText() {
        // During setTitle this still returns the old text until the fade-out ends.
        return this.titleText.getText().toString();
    }

    /**
     * Only shows the tag button; updateViewShowTitleBarBtnWithOutAnim(false) is what hides it
     * again.
     */
    public void setTagButtonVisible(OnClickListener onClickListener) {
        findViewById(R.id.tag_button).setVisibility(View.VISIBLE);
        findViewById(R.id.tag_button).setOnClickListener(onClickListener);
    }

    public void setTitle(final String str) {
        // Makes the text visible and the icon invisible before fading.
        showTitlebarTitleImage(false);
        // getDimension gives pixels as a float; the casts below truncate it.
        final float height = getResources().getDimension(R.dimen.title_height);
        // The width is the title's layout width (wrap_content in the layout), so it holds before
        // the bar is laid out and the new title takes its own width.
        final int width = titleText.getLayoutParams().width;
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        fadeOutAnimator.setDuration(200);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The text changes at the dimmest point, 200 ms after the call; the whole change
                // takes about 400 ms.
                setTitleBold(str);
                ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.5f, 1f);
                fadeInAnimator.setDuration(200);
                fadeInAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Pins the final frame to exactly full opacity.
                        setTitleAnim(1f, width, (int) height);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Float alpha = (Float) valueAnimator.getAnimatedValue();
                        setTitleAnim(alpha, width, (int) height);
                    }
                });
                fadeInAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float alpha = (Float) valueAnimator.getAnimatedValue();
                setTitleAnim(alpha, width, (int) height);
            }
        });
        // Calling setTitle again before this finishes starts a second pair of animators; both
        // write alpha and each sets its own text when its fade-out ends.
        fadeOutAnimator.start();
    }

    public void setTitleBold(String str) {
        // Sizes here are in sp, the default unit of setTextSize(float).
        this.titleText.setTextSize(20);
        this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titleText.setText(str);
        showTitlebarTitleImage(false);
    }

    /**
     * Gives the same result as setTitleBold.
     */
    public void setTitleBoldWithColor(String str) {
        setTitleBold(str);
        showTitlebarTitleImage(false);
    }

    /**
     * imageRes is a drawable resource id. Visibility is left unchanged.
     */
    public void setTitleLeftBtnListener(int imageRes, OnClickListener onClickListener) {
        ((ImageView)view.findViewById(R.id.title_left_btn)).setImageResource(imageRes);
        view.findViewById(R.id.title_left_btn).setOnClickListener(onClickListener);
    }

    /**
     * Sets image and listener but leaves visibility as it is; setTitleRightResource is the one
     * that also shows the button.
     */
    public void setTitleRightBtnListener(int imageRes ,OnClickListener onClickListener) {
        ((ImageView) view.findViewById(R.id.title_right_btn)).setImageResource(imageRes);
        view.findViewById(R.id.title_right_btn).setOnClickListener(onClickListener);
    }

    /**
     * Keeps the current image.
     */
    public void setTitleRightBtnListener(OnClickListener onClickListener) {
        view.findViewById(R.id.title_right_btn).setOnClickListener(onClickListener);
    }

    public void setTitleRightResource(int resId) {
        ImageView imageView = findViewById(R.id.title_right_btn);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resId);
    }

    /**
     * visibility takes a View visibility constant such as View.GONE.
     */
    public void setTitleRightVisible(int visibility) {
        view.findViewById(R.id.title_right_btn).setVisibility(visibility);
    }

    /**
     * Changes only the text, leaving size, typeface and icon visibility as they are, unlike
     * setTitleBold and setTitleThin.
     */
    public void setTitleText(String str) {
        ((TextView)view.findViewById(R.id.title_text)).setText(str);
    }

    /**
     * Takes a View visibility constant.
     */
    public void setTitleTextVisible(int visibility) {
        view.findViewById(R.id.title_text).setVisibility(visibility);
    }

    /**
     * Smaller, regular-weight style: 14 sp normal, against 20 sp bold for setTitleBold.
     */
    public void setTitleThin(String str) {
        this.titleText.setTextSize(14);
        this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.titleText.setText(str);
        showTitlebarTitleImage(false);
    }

    /**
     * Same size as setTitleBold but regular weight.
     */
    public void setTitleThinAndBigWithColor(String str) {
        this.titleText.setTextSize(20);
        this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.titleText.setText(str);
        showTitlebarTitleImage(false);
    }

    /**
     * Exactly one of icon and text is visible after this; the hidden one is INVISIBLE rather than
     * GONE, so it keeps its space and the bar does not reflow.
     */
    public void showTitlebarTitleImage(boolean show) {
        if (show) {
            view.findViewById(R.id.titlebar_title_icon).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_text).setVisibility(View.INVISIBLE);
            return;
        }
        view.findViewById(R.id.titlebar_title_icon).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.title_text).setVisibility(View.VISIBLE);
    }

    /**
     * Hides and disables the three buttons together, or shows and enables them; showing also
     * reveals the tag button even if setTagButtonVisible was never called.
     */
    public void updateViewShowTitleBarBtnWithOutAnim(boolean show) {
        if (!show) {
            view.findViewById(R.id.title_left_btn).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.title_left_btn).setEnabled(false);
            view.findViewById(R.id.title_right_btn).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.title_right_btn).setEnabled(false);
            view.findViewById(R.id.tag_button).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tag_button).setEnabled(false);
        } else {
            view.findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_left_btn).setEnabled(true);
            view.findViewById(R.id.title_right_btn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_right_btn).setEnabled(true);
            view.findViewById(R.id.tag_button).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tag_button).setEnabled(true);
        }
    }
}
