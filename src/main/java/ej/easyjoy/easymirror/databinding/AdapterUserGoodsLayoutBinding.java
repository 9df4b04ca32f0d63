/*
 * Holds typed references to the views of one subscription row, including its buy button and time
 * group, created by inflating the layout or binding an existing view. Both inflate overloads end
 * in bind, which requires every listed child and throws with the missing id's name otherwise.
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
 * Views of R.layout.adapter_user_goods_layout (a subscription row of the VIP page). The public field
 * rootView is the child with id root_view; getRoot() returns the inflated layout, kept in rootView_.
 */
public final class AdapterUserGoodsLayoutBinding {
  /**
   * The inflated layout returned by getRoot, not the child rootView found by id.
   */
  private final LinearLayout rootView_;

  public final ImageView buyButton;

  public final ImageView goodsIconView;

  public final TextView goodsMessageView;

  public final TextView goodsNameView;

  /**
   * Container around goodsTimeView, so the whole time block can be shown or hidden together.
   */
  public final LinearLayout goodsTimeGroup;

  public final TextView goodsTimeView;

  public final LinearLayout rootView;

  private AdapterUserGoodsLayoutBinding(LinearLayout rootView_, ImageView buyButton, ImageView goodsIconView, TextView goodsMessageView, TextView goodsNameView, LinearLayout goodsTimeGroup, TextView goodsTimeView, LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.buyButton = buyButton;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsTimeGroup = goodsTimeGroup;
    this.goodsTimeView = goodsTimeView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterUserGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching happens manually, so attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_user_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Look-ups run in a fixed order and the first missing view ends the search, so only that one
    // id is reported.
    missingId: {
      id = R.id.buy_button;
      ImageView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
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

      id = R.id.goods_time_group;
      LinearLayout goodsTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsTimeGroup == null) {
        break missingId;
      }

      id = R.id.goods_time_view;
      TextView goodsTimeView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTimeView == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout for this cast to succeed.
      return new AdapterUserGoodsLayoutBinding((LinearLayout) rootView, buyButton, goodsIconView, goodsMessageView, goodsNameView, goodsTimeGroup, goodsTimeView, layout);
    }
    // Builds the exception text from the resource name of the id set just before the failed
    // look-up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
