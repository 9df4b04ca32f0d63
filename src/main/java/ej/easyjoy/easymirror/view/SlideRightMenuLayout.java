/*
 * Slides a full-screen panel in from the right edge by moving its left margin: a leftMargin of
 * screenW means hidden and 0 means fully shown. A caller passes touches first to
 * checkIsReadyInSlideAdMode, which arms a drag near the right edge, then to slideShowHideMenuView
 * on each move, then to slideRightAdViewEnd on release to animate to an end. Two flags carry state
 * across these calls: isReadySlideMenu marks a drag in progress and isRightSlideMenuShow marks an
 * open panel. ShowListener hears each open and close.
 */
package ej.easyjoy.easymirror.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ej.easyjoy.easymirror.common.Utils;

public class SlideRightMenuLayout extends FrameLayout {

    /**
     * Set when a touch lands in the right-edge strip, and cleared on release or when the panel
     * hides.
     */
    private boolean isReadySlideMenu = false;
    private boolean isRightSlideMenuShow = false;
    private int screenW;
    private int screenH;
    private int maxH = 0;
    /**
     * While true, both touch entry points return false and leave the panel alone.
     */
    private boolean isInAdShowTouch = false;
    private ShowListener showListener;

    public SlideRightMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public SlideRightMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //判断是否该朝右滑出侧边栏菜单
    private boolean checkShouldShowRightMenu() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        return (layoutParams.leftMargin < (screenW / 2));
    }

    private void init(Context context) {
        screenW = Utils.getWidth(context);
        screenH = maxH = Utils.getHeight(context);
    }

    /**
     * 广告菜单随手指滑出显示
     */
    private void slideAdViewShow(int distance) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.leftMargin = screenW - distance;
        setLayoutParams(layoutParams);
    }

    /**
     * 判断是否满足显示侧滑菜单
     */
    public boolean checkIsReadyInSlideAdMode(MotionEvent ev) {
        if (isInAdShowTouch) {
            return false;
        }
        if (isRightSlideMenuShow) {
            return true;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (x > screenW - 100 && y > 0 && y < maxH) {
            isReadySlideMenu = true;
            return true;
        }
        return false;
    }

    /**
     * Snaps the panel off-screen with no animation, resets its size to the full screen and
     * notifies the listener.
     */
    public void hide() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.width = screenW;
        layoutParams.leftMargin = screenW;
        layoutParams.height = screenH;
        setLayoutParams(layoutParams);
        isReadySlideMenu = false;
        isRightSlideMenuShow = false;
        if (showListener != null) {
            showListener.isShow(false);
        }
    }

    /**
     * Returns false without doing anything when the panel is closed. The slide always runs from
     * margin 0 to screenW over 120 ms, whatever the current margin, and the flags and listener
     * change at once rather than when the slide ends.
     */
    public boolean hideWithAnim() {
        if (isRightSlideMenuShow) {
            if (showListener != null) {
                showListener.isShow(false);
            }
            ValueAnimator animator = ValueAnimator.ofInt(0, screenW);
            animator.setDuration(120);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();

                    LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                    layoutParams.leftMargin = value;
                    setLayoutParams(layoutParams);
                }
            });
            animator.start();
            isReadySlideMenu = false;
            isRightSlideMenuShow = false;
            return true;
        }
        return false;
    }

    public boolean isRightSlideMenuShow() {
        return isRightSlideMenuShow;
    }

    public void setInAdShowTouch(boolean inAdTouch) {
        this.isInAdShowTouch = inAdTouch;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * 右侧栏滑动结束之后，松开手指之后触发动画
     */
    public void slideRightAdViewEnd(boolean endShow, int touchSlop) {
        if (!isReadySlideMenu && !isRightSlideMenuShow) {
            return;
        }
        isReadySlideMenu = false;
        ValueAnimator animator;
        if (endShow) {
            if (touchSlop > 100) {
                isRightSlideMenuShow = true;
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                animator = ValueAnimator.ofInt(layoutParams.leftMargin, 0);
                if (showListener != null) {
                    showListener.isShow(true);
                }
            } else {
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                animator = ValueAnimator.ofInt(layoutParams.leftMargin, screenW);
            }
        } else {
            if (touchSlop > 100) {
                isReadySlideMenu = false;
                isRightSlideMenuShow = false;
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                animator = ValueAnimator.ofInt(layoutParams.leftMargin, screenW);
                if (showListener != null) {
                    showListener.isShow(false);
                }
            } else {
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                animator = ValueAnimator.ofInt(layoutParams.leftMargin, 0);
            }
        }
        animator.setDuration(60);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.leftMargin = value;
                setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Returns true when the move was used for the panel. An open panel's margin follows the
     * finger's rightward offset from startX; leftward moves are ignored but still consumed.
     */
    public boolean slideShowHideMenuView(int startX, MotionEvent ev) {
        if (isInAdShowTouch) {
            return false;
        }
        if (isRightSlideMenuShow) {
            int curX = (int) ev.getX();
            int deltaX = curX - startX;
            if (deltaX > 0) {
                LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                // A margin past screenW, left by an earlier large drag, is pulled back to screenW
                // on the next move.
                if (layoutParams.leftMargin < screenW) {
                    layoutParams.leftMargin = deltaX;
                } else if (layoutParams.leftMargin > screenW) {
                    layoutParams.leftMargin = screenW;
                }
                setLayoutParams(layoutParams);
            }
            return true;
        }
        if (isReadySlideMenu) {
            Log.i("dispatchTouchEvent", "显示Ad菜单");
            slideAdViewShow(startX - (int) ev.getX());
            return true;
        }
        return false;
    }

    public interface ShowListener {

        void isShow(boolean isShow);
    }
}
