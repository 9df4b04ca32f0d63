/*
 * Binds the member settings layout, whose LinearLayout root holds two sets of views, one named
 * ad_hide and one named screenshot_water, each with a group, label, image and Switch. The
 * screenshot_water set also has an extra ImageView. Both inflate overloads produce the root view
 * and hand it to bind, so every path runs the same nine id lookups. An instance exists only when
 * all nine were found, which is what lets every public field be non-null and final.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class UserSettingsMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and points at a view inside rootView, so
   * callers change the shown layout directly through it.
   */
  @NonNull
  public final Switch adHideCheck;

  @NonNull
  public final LinearLayout adHideGroup;

  @NonNull
  public final TextView adHideTextView;

  @NonNull
  public final ImageView adHideVipImageView;

  @NonNull
  public final Switch screenshotWaterCheck;

  /**
   * An ImageView, not a Switch, although it sits beside screenshotWaterCheck; bind looks it up
   * under id screenshot_water_check_unable.
   */
  @NonNull
  public final ImageView screenshotWaterCheckUnable;

  @NonNull
  public final LinearLayout screenshotWaterGroup;

  @NonNull
  public final TextView screenshotWaterTextView;

  @NonNull
  public final ImageView screenshotWaterVipImageView;

  /**
   * Private, so the only instances come from bind, after every argument has passed its null check.
   */
  private UserSettingsMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Switch adHideCheck, @NonNull LinearLayout adHideGroup,
      @NonNull TextView adHideTextView, @NonNull ImageView adHideVipImageView,
      @NonNull Switch screenshotWaterCheck, @NonNull ImageView screenshotWaterCheckUnable,
      @NonNull LinearLayout screenshotWaterGroup, @NonNull TextView screenshotWaterTextView,
      @NonNull ImageView screenshotWaterVipImageView) {
    this.rootView = rootView;
    this.adHideCheck = adHideCheck;
    this.adHideGroup = adHideGroup;
    this.adHideTextView = adHideTextView;
    this.adHideVipImageView = adHideVipImageView;
    this.screenshotWaterCheck = screenshotWaterCheck;
    this.screenshotWaterCheckUnable = screenshotWaterCheckUnable;
    this.screenshotWaterGroup = screenshotWaterGroup;
    this.screenshotWaterTextView = screenshotWaterTextView;
    this.screenshotWaterVipImageView = screenshotWaterVipImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus the explicit addView below lets parent provide layout params without the
    // inflater attaching the view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_settings_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsMemberLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order from ad_hide_check to screenshot_water_vip_image_view. If both
      // ad_hide_group and screenshot_water_group were absent, the error names ad_hide_group, since
      // the first failure leaves the block.
      id = R.id.ad_hide_check;
      // findChildViewById searches the children of rootView and their descendants, so the assigned
      // type must match the view carrying that id, or a ClassCastException is thrown.
      Switch adHideCheck = ViewBindings.findChildViewById(rootView, id);
      if (adHideCheck == null) {
        break missingId;
      }

      id = R.id.ad_hide_group;
      LinearLayout adHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (adHideGroup == null) {
        break missingId;
      }

      id = R.id.ad_hide_text_view;
      TextView adHideTextView = ViewBindings.findChildViewById(rootView, id);
      if (adHideTextView == null) {
        break missingId;
      }

      id = R.id.ad_hide_vip_image_view;
      ImageView adHideVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (adHideVipImageView == null) {
        break missingId;
      }

      id = R.id.screenshot_water_check;
      Switch screenshotWaterCheck = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterCheck == null) {
        break missingId;
      }

      id = R.id.screenshot_water_check_unable;
      ImageView screenshotWaterCheckUnable = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterCheckUnable == null) {
        break missingId;
      }

      id = R.id.screenshot_water_group;
      LinearLayout screenshotWaterGroup = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterGroup == null) {
        break missingId;
      }

      id = R.id.screenshot_water_text_view;
      TextView screenshotWaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterTextView == null) {
        break missingId;
      }

      id = R.id.screenshot_water_vip_image_view;
      ImageView screenshotWaterVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterVipImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here even
      // after all children were found.
      return new UserSettingsMemberLayoutBinding((LinearLayout) rootView, adHideCheck, adHideGroup,
          adHideTextView, adHideVipImageView, screenshotWaterCheck, screenshotWaterCheckUnable,
          screenshotWaterGroup, screenshotWaterTextView, screenshotWaterVipImageView);
    }
    // The message ends with a resource name of the form package:id/ad_hide_check, built from
    // whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
