/*
 * Wraps a PopupWindow whose content a subclass supplies. The constructor asks createDialogView for
 * the view, builds the window at the given size, and hooks dismissal so that onDismissDialog runs
 * before the ShowCallback's onDismiss. Callers set options such as setOutSideDismiss or
 * setBackBtnDismiss, then call showDialogAtBottom, which also fires onShow.
 */
package ej.easyjoy.easymirror.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper: subclasses build the content, the base shows it over the activity window.
 */
public abstract class BasePopup {

    public interface ShowCallback {
        void onShow();

        void onDismiss();
    }

    protected Context mContext;
    private PopupWindow popupWindow;
    private ShowCallback showCallback;

    public BasePopup(Context context, int width, int height) {
        mContext = context;
        // createDialogView runs inside this constructor, so any field a subclass sets in its own
        // constructor is still unset when it is called.
        View view = createDialogView(context, LayoutInflater.from(context));
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissDialog();
                if (showCallback != null) {
                    showCallback.onDismiss();
                }
            }
        });
    }

    protected abstract View createDialogView(Context context, LayoutInflater inflater);

    protected abstract void onDismissDialog();

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void setBackBtnDismiss() {
        popupWindow.setFocusable(true);
    }

    public void setOutSideDismiss() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void showDialogAtBottom(int animStyle) {
        popupWindow.setAnimationStyle(animStyle);
        // The context must be an Activity; anything else throws ClassCastException at this cast.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    public void dismissDialog() {
        // The isShowing check makes repeated calls harmless, so the dismiss listener fires only
        // once.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
