/*
 * Tells a single tap from a double tap by counting ACTION_DOWN events within a fixed window and
 * reporting the result to a callback. Each down posts a delayed check. The first check to run
 * reports the count, cancels the other pending checks and resets the count to zero.
 */
package ej.easyjoy.easymirror.common;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 镜面点击事件
 */
public class MirrorClickListener implements View.OnTouchListener{
    /**
     * The window is in milliseconds from the first down: two downs inside 260 ms count as a double
     * tap, while three or more report nothing.
     */
    private static int timeout = 260;
    private int clickCount = 0;
    private Handler handler;
    private MyClickCallBack myClickCallBack;
    public MirrorClickListener(MyClickCallBack myClickCallBack){
        this.myClickCallBack = myClickCallBack;
        // Handler() binds to the constructing thread's Looper, so the listener must be created on
        // a thread that has one, and the callbacks run on that thread.
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount += 1;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickCount == 1) {
                        myClickCallBack.oneClick();//单击
                    } else if (clickCount == 2) {
                        myClickCallBack.doubleClick();//双击事件
                    }
                    //清空handler延时
                    handler.removeCallbacksAndMessages(null);
                    //计数清空
                    clickCount = 0;
                }
            }, timeout);
        }
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // sees the gesture.
        return false;
    }

    public interface MyClickCallBack{
        void oneClick();
        void doubleClick();
    }
}
