/*
 * Left drawer panel that lists six feature toggles in a three-column grid and hosts a native ad
 * and a banner area. init inflates the layout and builds one LeftMenuItem per MENU_ constant,
 * choosing each icon from the current application state or the presence of an accelerometer. It
 * also forwards item clicks and the exit button to the MenuListener inherited from BaseMenuView.
 * checkAllState re-reads that state to refresh every icon and then loads ads, while
 * setListItemFocus sets a single item's icon from a flag the caller supplies. Both edit the
 * adapter's own item list in place and then call notifyDataSetChanged to redraw.
 */
package ej.easyjoy.easymirror.menu;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.common.newAd.BannerAd;
import ej.easyjoy.common.newAd.NativeAd;
import ej.easyjoy.easymirror.MirrorApplication;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.adapter.FrameAdapter;
import ej.easyjoy.easymirror.adapter.FunAdapter;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.frame.FrameInterface;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuView extends BaseMenuView {

    /**
     * Item ids. Each one also selects which icon pair checkAllState and setListItemFocus apply.
     * MENU_SUPPORT_US has no pair, so its icon never changes after init.
     */
    public static final int MENU_FACE_CHECK = 0;
    public static final int MENU_AGE_CHECK = 1;
    public static final int MENU_SHAKE_CHECK = 2;
    public static final int MENU_FRAME_CHECK = 3;
    public static final int MENU_WATER_MARK = 4;
    public static final int MENU_SUPPORT_US = 5;

    /**
     * Built once in init. checkAllState and setListItemFocus read its list directly, which works
     * because both constructors call init first.
     */
    private FunAdapter funAdapter;
    private Context context;
    private LinearLayout adContainer;
    private LinearLayout bannerView;
    /**
     * Handles returned by AdManager, replaced on every showAd call.
     */
    private NativeAd nativeAD = null;
    private BannerAd bannerAd = null;
    private AdManager adManager;
    public LeftMenuView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public LeftMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        adManager = AdManager.Companion.getInstance();
        // Inflating with this view as root attaches the menu layout directly under it.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_mirror_left, this);
        view.findViewById(R.id.left_menu_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuListener) {
                    menuListener.exit();
                }
            }
        });
        // Always passes, because init runs once from a constructor before funAdapter is assigned.
        if (null == funAdapter) {
            RecyclerView recyclerView = view.findViewById(R.id.fun_list);
            // GridLayoutManager extends LinearLayoutManager, so the grid fits this declared type.
            // With vertical orientation the items fill three per row and the list scrolls
            // downward.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            List<LeftMenuItem> list = new ArrayList<>();
            // Each toggle starts with its off icon (suffix _n) and switches to the on icon when
            // the application reports the feature enabled.
            LeftMenuItem menuItem = new LeftMenuItem(MENU_FACE_CHECK, R.mipmap.menu_face_check_n, context.getResources().getString(R.string.face_check_state));
            if (MirrorApplication.Companion.getInstance().isFaceCheck()) {
                menuItem.imageRes = R.mipmap.menu_face_check_f;
            }
            list.add(menuItem);
            menuItem = new LeftMenuItem(MENU_AGE_CHECK, R.mipmap.menu_face_age_check_n, context.getResources().getString(R.string.face_age_check_state));
            if (MirrorApplication.Companion.getInstance().isAgeCheck()) {
                menuItem.imageRes = R.mipmap.menu_face_age_check_f;
            }
            list.add(menuItem);
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            menuItem = new LeftMenuItem(MENU_SHAKE_CHECK, R.mipmap.btn_menu_shake_n, context.getResources().getString(R.string.shake_setting));
            // With no accelerometer, the shake item shows the unavailable icon whatever the
            // setting is; checkAllState later leaves that icon alone.
            if (sensor == null) {
                menuItem.imageRes = R.mipmap.btn_menu_shake_no;
                if (MirrorApplication.Companion.getInstance().isShakeOn()) {
                    Utils.put(context, "face_check_open_state", "off");
                }
            } else if (MirrorApplication.Companion.getInstance().isShakeOn()) {
                menuItem.imageRes = R.mipmap.btn_menu_shake_p;
            }
            list.add(menuItem);
            // The frame item always starts off here. checkAllState later chooses on or off from
            // the current frame id.
            menuItem = new LeftMenuItem(MENU_FRAME_CHECK, R.mipmap.btn_menu_frame_n, context.getResources().getString(R.string.frame_switch));
            list.add(menuItem);

            menuItem = new LeftMenuItem(MENU_WATER_MARK, R.mipmap.menu_water_mark_n, context.getResources().getString(R.string.water_mark_state));
            if (MirrorApplication.Companion.getInstance().isEasyJoyWaterMarkOpen()) {
                menuItem.imageRes = R.mipmap.menu_water_mark_p;
            }
            list.add(menuItem);
            // Uses a drawable instead of a mipmap and is never updated afterwards.
            menuItem = new LeftMenuItem(MENU_SUPPORT_US, R.drawable.left_menu_support_us, context.getResources().getString(R.string.support_us));
            list.add(menuItem);
            funAdapter = new FunAdapter(context, list);
            recyclerView.setAdapter(funAdapter);
            funAdapter.setClickListener(new FrameAdapter.ClickListener() {
                @Override
                public void onClick(int position, int id) {
                    // Clicks are dropped while no MenuListener is set.
                    if (null != menuListener) {
                        menuListener.clickItem(id, position);
                    }
                }
            });
        }
        // Containers that showAd fills. They are looked up here so they exist before checkAllState
        // triggers the ad requests.
        adContainer = view.findViewById(R.id.ad_view);
        bannerView = view.findViewById(R.id.banner_area);
    }

    /**
     * Requests a native ad into adContainer and a banner into bannerView. context is cast to
     * Activity for both calls, so the view must be created with an Activity context. The listener
     * callbacks are empty, so show, close, error and click events are ignored. Each call
     * overwrites the handles from the previous call.
     */
    private void showAd() {
        nativeAD = adManager.showNativeAd((Activity)context, adContainer, "YOUR_NATIVE_AD_ID", new AdListener() {
            @Override
            public void adShow() {

            }

            @Override
            public void adClose() {

            }

            @Override
            public void adError(String code) {

            }

            @Override
            public void adClick() {

            }
        });
        bannerAd = adManager.showBannerAd((Activity)context, bannerView, "YOUR_BANNER_AD_ID", new AdListener() {
            @Override
            public void adShow() {

            }

            @Override
            public void adClose() {

            }

            @Override
            public void adError(String code) {

            }

            @Override
            public void adClick() {

            }
        });
    }

    /**
     * Brings every icon in line with current state. For example, if face check was turned on
     * elsewhere, MENU_FACE_CHECK switches to menu_face_check_f. The frame icon shows as on for any
     * id other than NONE and is left untouched when frameInterface is null. The method ends by
     * loading ads, so each refresh issues new ad requests.
     */
    public void checkAllState(FrameInterface frameInterface) {
        List<LeftMenuItem> list = funAdapter.getmRes();
        for (LeftMenuItem item : list) {
            if (item.id == MENU_FACE_CHECK) {
                item.imageRes = MirrorApplication.Companion.getInstance().isFaceCheck() ? R.mipmap.menu_face_check_f : R.mipmap.menu_face_check_n;
            } else if (item.id == MENU_AGE_CHECK) {
                item.imageRes = MirrorApplication.Companion.getInstance().isAgeCheck() ? R.mipmap.menu_face_age_check_f : R.mipmap.menu_face_age_check_n;
            } else if (item.id == MENU_SHAKE_CHECK && item.imageRes != R.mipmap.btn_menu_shake_no) {
                // The unavailable shake icon set in init (no accelerometer) is kept.
                item.imageRes = MirrorApplication.Companion.getInstance().isShakeOn() ? R.mipmap.btn_menu_shake_p : R.mipmap.btn_menu_shake_n;
            } else if (item.id == MENU_FRAME_CHECK) {
                if (null != frameInterface)
                    item.imageRes = frameInterface.getCurFrameId() == FrameInterface.NONE ? R.mipmap.btn_menu_frame_n : R.mipmap.btn_menu_frame_p;
            } else if (item.id == MENU_WATER_MARK) {
                if (MirrorApplication.Companion.getInstance().isEasyJoyWaterMarkOpen()) {
                    item.imageRes = R.mipmap.menu_water_mark_p;
                } else {
                    item.imageRes = R.mipmap.menu_water_mark_n;
                }
            }
        }
        funAdapter.notifyDataSetChanged();
        showAd();
    }

    /**
     * Sets one item's icon from bool instead of reading state, stopping at the first item whose id
     * matches. An id with no matching item, or MENU_SUPPORT_US, changes nothing but still triggers
     * a full redraw. Unlike checkAllState, calling it with MENU_SHAKE_CHECK replaces the
     * unavailable shake icon as well.
     */
    public void setListItemFocus(int id, boolean bool) {
        List<LeftMenuItem> list = funAdapter.getmRes();
        for (LeftMenuItem item : list) {
            if (item.id == id) {
                if (id == MENU_FACE_CHECK) {
                    item.imageRes = bool ? R.mipmap.menu_face_check_f : R.mipmap.menu_face_check_n;
                } else if (id == MENU_AGE_CHECK) {
                    item.imageRes = bool ? R.mipmap.menu_face_age_check_f : R.mipmap.menu_face_age_check_n;
                } else if (id == MENU_SHAKE_CHECK) {
                    item.imageRes = bool ? R.mipmap.btn_menu_shake_p : R.mipmap.btn_menu_shake_n;
                } else if (id == MENU_FRAME_CHECK) {
                    item.imageRes = bool ? R.mipmap.btn_menu_frame_p : R.mipmap.btn_menu_frame_n;
                } else if (id == MENU_WATER_MARK) {
                    item.imageRes = bool ? R.mipmap.menu_water_mark_p : R.mipmap.menu_water_mark_n;
                }
                break;
            }
        }
        funAdapter.notifyDataSetChanged();
    }

}
