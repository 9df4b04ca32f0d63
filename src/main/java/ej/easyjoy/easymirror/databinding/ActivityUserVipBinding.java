/*
 * Binds the activity_user_vip layout, whose LinearLayout root holds a back image, two
 * RecyclerViews and two text views. Inflation passes through to bind, which checks the five IDs in
 * order and throws on the first absent one, so a returned object has every field set. The lists
 * are only referenced here; this class sets no adapter or layout manager on them.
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
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserVipBinding {
  private final LinearLayout rootView;

  public final ImageView backView;

  /**
   * A RecyclerView shows nothing until the holder of this binding supplies both an adapter and a
   * layout manager.
   */
  public final RecyclerView goodsRecyclerView;

  public final TextView payAgreementButton;

  public final TextView userGoodsNoTipsView;

  public final RecyclerView userGoodsRecyclerView;

  private ActivityUserVipBinding(LinearLayout rootView, ImageView backView,
      RecyclerView goodsRecyclerView, TextView payAgreementButton, TextView userGoodsNoTipsView,
      RecyclerView userGoodsRecyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.payAgreementButton = payAgreementButton;
    this.userGoodsNoTipsView = userGoodsNoTipsView;
    this.userGoodsRecyclerView = userGoodsRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated layout root rather than the parent; attachment,
    // when asked for, follows through addView.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    int id;
    // id is refreshed before each search so the error path knows which view was missing; if only
    // goods_recycler_view is absent, id is R.id.goods_recycler_view when the block is left and the
    // last three IDs are never searched.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.goods_recycler_view;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_agreement_button;
      TextView payAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementButton == null) {
        break missingId;
      }

      id = R.id.user_goods_no_tips_view;
      TextView userGoodsNoTipsView = ViewBindings.findChildViewById(rootView, id);
      if (userGoodsNoTipsView == null) {
        break missingId;
      }

      id = R.id.user_goods_recycler_view;
      RecyclerView userGoodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userGoodsRecyclerView == null) {
        break missingId;
      }

      return new ActivityUserVipBinding((LinearLayout) rootView, backView, goodsRecyclerView,
          payAgreementButton, userGoodsNoTipsView, userGoodsRecyclerView);
    }
    // Maps the ID to its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
