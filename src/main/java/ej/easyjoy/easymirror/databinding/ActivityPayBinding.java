/*
 * Holds the eight views of the activity_pay layout under a LinearLayout root. A binding is made
 * only through inflate or bind: inflate builds the tree from the layout and passes its root to
 * bind. bind finds each required child by id in declaration order and fails on the first one
 * absent; otherwise it stores them all in final fields.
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

public final class ActivityPayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliButton;

  @NonNull
  public final ImageView aliStateView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout weChatButton;

  @NonNull
  public final ImageView weChatStateView;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliButton,
      @NonNull ImageView aliStateView, @NonNull ImageView backView,
      @NonNull TextView goodsNameView, @NonNull TextView goodsPriceView,
      @NonNull TextView payButton, @NonNull LinearLayout weChatButton,
      @NonNull ImageView weChatStateView) {
    this.rootView = rootView;
    this.aliButton = aliButton;
    this.aliStateView = aliStateView;
    this.backView = backView;
    this.goodsNameView = goodsNameView;
    this.goodsPriceView = goodsPriceView;
    this.payButton = payButton;
    this.weChatButton = weChatButton;
    this.weChatStateView = weChatStateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attach is false; bind depends on getting
    // that root.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if ali_button and pay_button were both absent, the
      // exception names ali_button alone.
      id = R.id.ali_button;
      LinearLayout aliButton = ViewBindings.findChildViewById(rootView, id);
      if (aliButton == null) {
        break missingId;
      }

      id = R.id.ali_state_view;
      ImageView aliStateView = ViewBindings.findChildViewById(rootView, id);
      if (aliStateView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_price_view;
      TextView goodsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.weChat_button;
      LinearLayout weChatButton = ViewBindings.findChildViewById(rootView, id);
      if (weChatButton == null) {
        break missingId;
      }

      id = R.id.weChat_state_view;
      ImageView weChatStateView = ViewBindings.findChildViewById(rootView, id);
      if (weChatStateView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, aliButton, aliStateView, backView,
          goodsNameView, goodsPriceView, payButton, weChatButton, weChatStateView);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
