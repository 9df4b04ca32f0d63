/*
 * A self-dismissing PopupWindow that shows a picture, a short countdown and a share icon.
 * showDialog shows the window, sets the counter to 2, schedules the first tick at 1.4 s and the
 * dismissal at 2.6 s, and all of these go to one main-looper handler. Each tick decrements the
 * shown number and schedules the next one a second later, so ticks keep running until
 * removeHideRunnable clears the handler. Trace: 2 at show, 1 at 1.4 s, 0 at 2.4 s, dismissed at
 * 2.6 s.
 */
package ej.easyjoy.easymirror.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

public class ShareShowPopup{

    private PopupWindow popupWindow;
    private View view;
    private ImageView sharePic;
    private TextView showSecond;

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // If the counter text is not an integer, the exception is printed and the next
                // tick is still scheduled.
                int i = Integer.valueOf(showSecond.getText().toString());
                showSecond.setText(String.valueOf((i - 1)));
            }catch (Exception e){
                e.printStackTrace();
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
        }
    };

    public ShareShowPopup(Context context){
        LayoutInflater inflater= LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popup_share, null, false);
        //测量View的宽高
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);//添加视图
        //让窗体能够获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        //设置要展现的动画
        popupWindow.setAnimationStyle(R.style.dialog_anim_center);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        sharePic = view.findViewById(R.id.share_pic_imageview);
        showSecond = view.findViewById(R.id.show_second);
    }

    public void showDialog(String path){
        // The window is shown before decoding, so a file that cannot be decoded leaves the image
        // the view already had.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap != null) {
            sharePic.setImageBitmap(bitmap);
        }
        showSecond.setText(String.valueOf(2));
        handler.sendEmptyMessageDelayed(0, 1400);
        handler.postDelayed(runnable, 2600);
    }

    public void setShareClickListener(View.OnClickListener listener) {
        view.findViewById(R.id.share_click_icon).setOnClickListener(listener);
    }

    /**
     * This replaces the empty dismiss listener set in the constructor.
     */
    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        if(popupWindow != null){
            popupWindow.setOnDismissListener(listener);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void removeHideRunnable() {
        // A null token removes every pending tick and the pending dismissal, since both were
        // posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void dismissDialog() {
        // The showing check makes repeated calls harmless, for example when the timed dismissal
        // fires after a manual dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
