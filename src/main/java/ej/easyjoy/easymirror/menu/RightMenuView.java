/*
 * Right drawer panel showing six frame thumbnails in a three-column grid, along with ad
 * containers. Tapping a thumbnail marks it selected in the adapter and reports the tap to the
 * MenuListener; the exit button calls MenuListener.exit.
 */
package ej.easyjoy.easymirror.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.adapter.FrameAdapter;

import java.util.ArrayList;
import java.util.List;

public class RightMenuView extends BaseMenuView {

    /**
     * Created once in init. It holds the thumbnail values and the current selection.
     */
    private FrameAdapter frameAdapter;
    private View view;
    private Context context;
    private LinearLayout adContainer;
    private LinearLayout bannerView;
    private AdManager adManager;
    public RightMenuView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public RightMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(context);
    }

    /**
     * Runs from both constructors. It inflates the layout into this view, wires the exit button,
     * then builds the grid.
     */
    private void init(final Context context) {
        adManager = AdManager.Companion.getInstance();
        view = LayoutInflater.from(context).inflate(R.layout.menu_mirror_right, this);
        view.findViewById(R.id.right_menu_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuListener) {
                    menuListener.exit();
                }
            }
        });
        if (null == frameAdapter) {
            RecyclerView recyclerView = view.findViewById(R.id.frame_list);
            // GridLayoutManager with three columns and vertical orientation, so the six thumbnails
            // form two rows of three.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // The list holds the six values menu_frame_a + 0 through menu_frame_a + 5, which the
            // adapter receives as its items.
            List<Integer> list = new ArrayList<>();
            int imageRes = R.mipmap.menu_frame_a;
            for (int i = 0; i < 6; i++) {
                list.add((imageRes + i));
            }
            frameAdapter = new FrameAdapter(context, list);
            recyclerView.setAdapter(frameAdapter);
            frameAdapter.setClickListener(new FrameAdapter.ClickListener() {
                @Override
                public void onClick(int position, int id) {
                    // The selection is updated only when a MenuListener is set; without one, a tap
                    // neither highlights nor reports. The adapter selection is changed before the
                    // listener is called, so the listener sees the new selection already in place.
                    if (null != menuListener) {
                        frameAdapter.setSelectIndex(id);
                        menuListener.clickItem(id, position);
                    }
                }
            });
        }
        adContainer = view.findViewById(R.id.ad_view);
        bannerView = view.findViewById(R.id.banner_area);
    }

}
