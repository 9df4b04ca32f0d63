/*
 * Binds the other-settings layout, a LinearLayout root with nine required children. These are an
 * update-tips ImageView, an about-us LinearLayout, a plain View and six FrameLayouts. Inflation
 * through either overload and direct binding of an existing root both end in bind, which resolves
 * the children by id in a fixed order. It returns an instance only if none is missing; otherwise
 * it throws with the name of the first missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class UserSettingsOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so a binding always refers to the
   * views found when bind ran.
   */
  @NonNull
  public final ImageView appUpdateTipsView;

  @NonNull
  public final LinearLayout settingsAboutUsView;

  @NonNull
  public final FrameLayout settingsCommentOnView;

  @NonNull
  public final FrameLayout settingsFeedbackView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries
   * settings_more_ad_divider_view, and callers get only View methods without casting.
   */
  @NonNull
  public final View settingsMoreAdDividerView;

  @NonNull
  public final FrameLayout settingsMoreAdView;

  @NonNull
  public final FrameLayout settingsMoreProductView;

  @NonNull
  public final FrameLayout settingsShareFriendView;

  @NonNull
  public final FrameLayout settingsWechatSubscribeView;

  /**
   * Private; bind is the single entry point and passes only non-null views.
   */
  private UserSettingsOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appUpdateTipsView, @NonNull LinearLayout settingsAboutUsView,
      @NonNull FrameLayout settingsCommentOnView, @NonNull FrameLayout settingsFeedbackView,
      @NonNull View settingsMoreAdDividerView, @NonNull FrameLayout settingsMoreAdView,
      @NonNull FrameLayout settingsMoreProductView, @NonNull FrameLayout settingsShareFriendView,
      @NonNull FrameLayout settingsWechatSubscribeView) {
    this.rootView = rootView;
    this.appUpdateTipsView = appUpdateTipsView;
    this.settingsAboutUsView = settingsAboutUsView;
    this.settingsCommentOnView = settingsCommentOnView;
    this.settingsFeedbackView = settingsFeedbackView;
    this.settingsMoreAdDividerView = settingsMoreAdDividerView;
    this.settingsMoreAdView = settingsMoreAdView;
    this.settingsMoreProductView = settingsMoreProductView;
    this.settingsShareFriendView = settingsShareFriendView;
    this.settingsWechatSubscribeView = settingsWechatSubscribeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only gives the root matching layout params, and
    // addView below performs any attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_settings_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsOtherLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups go in field order, app_update_tips_view first and settings_wechat_subscribe_view
      // last. A layout missing only settings_feedback_view passes the first three checks and fails
      // on the fourth, so that is the id reported.
      id = R.id.app_update_tips_view;
      ImageView appUpdateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateTipsView == null) {
        break missingId;
      }

      id = R.id.settings_about_us_view;
      LinearLayout settingsAboutUsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutUsView == null) {
        break missingId;
      }

      id = R.id.settings_comment_on_view;
      FrameLayout settingsCommentOnView = ViewBindings.findChildViewById(rootView, id);
      if (settingsCommentOnView == null) {
        break missingId;
      }

      id = R.id.settings_feedback_view;
      FrameLayout settingsFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedbackView == null) {
        break missingId;
      }

      id = R.id.settings_more_ad_divider_view;
      // Search covers descendants of rootView, not rootView itself, so a root carrying this id
      // would not satisfy it.
      View settingsMoreAdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMoreAdDividerView == null) {
        break missingId;
      }

      id = R.id.settings_more_ad_view;
      FrameLayout settingsMoreAdView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMoreAdView == null) {
        break missingId;
      }

      id = R.id.settings_more_product_view;
      FrameLayout settingsMoreProductView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMoreProductView == null) {
        break missingId;
      }

      id = R.id.settings_share_friend_view;
      FrameLayout settingsShareFriendView = ViewBindings.findChildViewById(rootView, id);
      if (settingsShareFriendView == null) {
        break missingId;
      }

      id = R.id.settings_wechat_subscribe_view;
      FrameLayout settingsWechatSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (settingsWechatSubscribeView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new UserSettingsOtherLayoutBinding((LinearLayout) rootView, appUpdateTipsView,
          settingsAboutUsView, settingsCommentOnView, settingsFeedbackView,
          settingsMoreAdDividerView, settingsMoreAdView, settingsMoreProductView,
          settingsShareFriendView, settingsWechatSubscribeView);
    }
    // id was overwritten before each lookup, so here it names exactly the lookup that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
