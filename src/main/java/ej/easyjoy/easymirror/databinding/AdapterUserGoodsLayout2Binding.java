/*
 * Holds typed references to the views of one user goods row and implements ViewBinding so adapters
 * can treat it generically. inflate always passes through bind, which finds every required child
 * by id and throws with that id's resource name when one is absent.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of R.layout.adapter_user_goods_layout_2, one row of UserGoodsAdapter2. The public field
 * rootView is the child with id root_view, not the binding root.
 */
public final class AdapterUserGoodsLayout2Binding implements ViewBinding {
    /**
     * The view returned by getRoot; it differs from rootView, the child whose id is root_view.
     */
    private final LinearLayout root;

    public final ImageView goodsIconView;

    public final TextView goodsMessageView;

    public final TextView goodsNameView;

    public final TextView goodsTimeView;

    public final LinearLayout rootView;

    private AdapterUserGoodsLayout2Binding(LinearLayout root, ImageView goodsIconView,
            TextView goodsMessageView, TextView goodsNameView, TextView goodsTimeView,
            LinearLayout rootView) {
        this.root = root;
        this.goodsIconView = goodsIconView;
        this.goodsMessageView = goodsMessageView;
        this.goodsNameView = goodsNameView;
        this.goodsTimeView = goodsTimeView;
        this.rootView = rootView;
    }

    /**
     * Fulfils ViewBinding, so code holding only the interface still reaches the inflated row.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * There is no one-argument overload here; callers always pass a parent and the attach flag,
     * and parent must be non-null when attaching.
     */
    public static AdapterUserGoodsLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.adapter_user_goods_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AdapterUserGoodsLayout2Binding bind(View view) {
        int id;
        // The labeled block lets any failed look-up jump straight to the error path with id still
        // set to the missing view.
        missingId: {
            id = R.id.goods_icon_view;
            ImageView goodsIconView = ViewBindings.findChildViewById(view, id);
            if (goodsIconView == null) {
                break missingId;
            }
            id = R.id.goods_message_view;
            TextView goodsMessageView = ViewBindings.findChildViewById(view, id);
            if (goodsMessageView == null) {
                break missingId;
            }
            id = R.id.goods_name_view;
            TextView goodsNameView = ViewBindings.findChildViewById(view, id);
            if (goodsNameView == null) {
                break missingId;
            }
            id = R.id.goods_time_view;
            TextView goodsTimeView = ViewBindings.findChildViewById(view, id);
            if (goodsTimeView == null) {
                break missingId;
            }
            id = R.id.root_view;
            LinearLayout rootView = ViewBindings.findChildViewById(view, id);
            if (rootView == null) {
                break missingId;
            }
            // Fails with ClassCastException when the bound view is not a LinearLayout.
            return new AdapterUserGoodsLayout2Binding((LinearLayout) view, goodsIconView,
                    goodsMessageView, goodsNameView, goodsTimeView, rootView);
        }
        // getResourceName turns the missing id into a readable name such as
        // "ej.easyjoy.easymirror:id/goods_time_view".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
