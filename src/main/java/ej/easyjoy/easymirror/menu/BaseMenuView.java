/*
 * Shared base for the drawer menu panels. It holds the MenuListener that subclasses call for item
 * clicks and for the exit button, and can widen the panel to the full physical screen width.
 */
package ej.easyjoy.easymirror.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class BaseMenuView extends LinearLayout {

    protected MenuListener menuListener;

    public BaseMenuView(Context context) {
        super(context);
    }

    public BaseMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Needs this view to be a child of a DrawerLayout with layout params already assigned,
     * otherwise the cast fails. On API 17 and later, getRealSize measures the whole display
     * including system bars, while older versions fall back to getSize. Only the width is changed;
     * the height stays as laid out.
     */
    public void setMenuFullScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(outPoint);
        } else {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) getLayoutParams();
        layoutParams.width = outPoint.x;
        setLayoutParams(layoutParams);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * clickItem reports a list position and an item id. exit is fired by the panel's close button.
     */
    public interface MenuListener {
        void clickItem(int position, int id);

        void exit();
    }
}
