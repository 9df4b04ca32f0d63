/*
 * Holds typed references to the views of one goods row and creates them by inflating the layout or
 * by binding an already inflated view. inflate always ends in bind, which looks up each required
 * child by id and fails fast, naming the id, when any is absent.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

/**
 * Views of R.layout.adapter_goods_layout (a goods row of the VIP page). The public field rootView is
 * the child with id root_view; getRoot() returns the inflated layout, kept in rootView_.
 */
public final class AdapterGoodsLayoutBinding {
  /**
   * The inflated layout itself; it is distinct from the public rootView field, which is a child
   * found by id.
   */
  private final LinearLayout rootView_;

  public final TextView goodsCostPriceView;

  public final ImageView goodsIconView;

  public final TextView goodsMessageView;

  public final TextView goodsNameView;

  public final TextView goodsRealPriceView;

  public final LinearLayout rootView;

  public final ImageView subscribeTipsView;

  private AdapterGoodsLayoutBinding(LinearLayout rootView_, TextView goodsCostPriceView, ImageView goodsIconView, TextView goodsMessageView, TextView goodsNameView, TextView goodsRealPriceView, LinearLayout rootView, ImageView subscribeTipsView) {
    this.rootView_ = rootView_;
    this.goodsCostPriceView = goodsCostPriceView;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsRealPriceView = goodsRealPriceView;
    this.rootView = rootView;
    this.subscribeTipsView = subscribeTipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand below; parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the look-up, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.goods_cost_price_view;
      TextView goodsCostPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCostPriceView == null) {
        break missingId;
      }

      id = R.id.goods_icon_view;
      ImageView goodsIconView = ViewBindings.findChildViewById(rootView, id);
      if (goodsIconView == null) {
        break missingId;
      }

      id = R.id.goods_message_view;
      TextView goodsMessageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsMessageView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_real_price_view;
      TextView goodsRealPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRealPriceView == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subscribe_tips_view;
      ImageView subscribeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTipsView == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterGoodsLayoutBinding((LinearLayout) rootView, goodsCostPriceView, goodsIconView, goodsMessageView, goodsNameView, goodsRealPriceView, layout, subscribeTipsView);
    }
    // Resolves the numeric id to its full name, for example
    // "ej.easyjoy.easymirror:id/goods_icon_view", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
