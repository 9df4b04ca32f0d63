/*
 * Binds the pay dialog layout: the goods name, description, message, image and two price texts,
 * plus two LinearLayout rows named as pay buttons, two matching ImageViews and a pay-agreement
 * text view. The holder is built only by bind, reached either directly or through the inflate
 * overloads. bind builds it only after all eleven children have been found under the root.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPayDialogLayoutBinding {
  private final LinearLayout rootView;

  /**
   * A LinearLayout, not a text or image widget, so it is used through View and LinearLayout
   * methods. wechatPayButton is declared the same way.
   */
  public final LinearLayout aliPayButton;

  public final ImageView aliPayImageButton;

  /**
   * goodsCostPriceView and goodsRealPriceView are both plain TextViews. Nothing in this class
   * formats or compares the two prices; that is left to the code that fills them.
   */
  public final TextView goodsCostPriceView;

  public final TextView goodsDescView;

  public final ImageView goodsImageView;

  public final TextView goodsMessageView;

  public final TextView goodsNameView;

  public final TextView goodsRealPriceView;

  public final TextView payAgreementButton;

  public final LinearLayout wechatPayButton;

  public final ImageView wechatPayImageButton;

  /**
   * Arguments follow the alphabetical order of the layout ids. With six TextViews, three
   * ImageViews and two LinearLayouts among them, a swap between arguments of the same type would
   * compile and mis-assign fields.
   */
  private FragmentPayDialogLayoutBinding(LinearLayout rootView, LinearLayout aliPayButton,
      ImageView aliPayImageButton, TextView goodsCostPriceView, TextView goodsDescView,
      ImageView goodsImageView, TextView goodsMessageView, TextView goodsNameView,
      TextView goodsRealPriceView, TextView payAgreementButton, LinearLayout wechatPayButton,
      ImageView wechatPayImageButton) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.aliPayImageButton = aliPayImageButton;
    this.goodsCostPriceView = goodsCostPriceView;
    this.goodsDescView = goodsDescView;
    this.goodsImageView = goodsImageView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsRealPriceView = goodsRealPriceView;
    this.payAgreementButton = payAgreementButton;
    this.wechatPayButton = wechatPayButton;
    this.wechatPayImageButton = wechatPayImageButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPayDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated view is added to parent only when attachToParent is true, and parent must then be
   * non-null.
   */
  public static FragmentPayDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayDialogLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in the same alphabetical order as the fields. The first missing id ends the
    // search and is the only one reported; for example, a missing ali_pay_button is reported
    // before anything else is checked.
    missingId: {
      id = R.id.ali_pay_button;
      LinearLayout aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.ali_pay_image_button;
      ImageView aliPayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayImageButton == null) {
        break missingId;
      }

      id = R.id.goods_cost_price_view;
      TextView goodsCostPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCostPriceView == null) {
        break missingId;
      }

      id = R.id.goods_desc_view;
      TextView goodsDescView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescView == null) {
        break missingId;
      }

      id = R.id.goods_image_view;
      ImageView goodsImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageView == null) {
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

      id = R.id.pay_agreement_button;
      TextView payAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (payAgreementButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_button;
      LinearLayout wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_image_button;
      ImageView wechatPayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayImageButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout.
      return new FragmentPayDialogLayoutBinding((LinearLayout) rootView, aliPayButton,
          aliPayImageButton, goodsCostPriceView, goodsDescView, goodsImageView, goodsMessageView,
          goodsNameView, goodsRealPriceView, payAgreementButton, wechatPayButton,
          wechatPayImageButton);
    }
    // Turns the saved id into its resource name for the exception text, so a layout edit that
    // drops a view shows up as an immediate, named crash at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
