/*
 * Binds the thirteen views of the activity_permission layout under a LinearLayout root: a back
 * view, title and message texts, and five pairs of a setting group with its choose image. inflate
 * builds the tree and hands its root to bind. bind resolves each id in the order the fields are
 * declared, stops at the first one that finds nothing, and otherwise passes all thirteen views to
 * the private constructor. Fields are final, so a binding keeps referring to the views it was
 * built with.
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

public final class ActivityPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView backgroundEjectChooseView;

  @NonNull
  public final LinearLayout backgroundEjectSettingGroup;

  @NonNull
  public final ImageView batteryChooseView;

  @NonNull
  public final LinearLayout batterySettingGroup;

  @NonNull
  public final ImageView floatWindowChooseView;

  @NonNull
  public final LinearLayout floatWindowSettingGroup;

  @NonNull
  public final ImageView lockAppChooseView;

  @NonNull
  public final LinearLayout lockAppGroup;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView notificationChooseView;

  @NonNull
  public final LinearLayout notificationSettingGroup;

  @NonNull
  public final TextView titleView;

  /**
   * Private so a binding can only come from inflate or bind, which reach this point only after
   * every lookup has found a view.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView backgroundEjectChooseView,
      @NonNull LinearLayout backgroundEjectSettingGroup, @NonNull ImageView batteryChooseView,
      @NonNull LinearLayout batterySettingGroup, @NonNull ImageView floatWindowChooseView,
      @NonNull LinearLayout floatWindowSettingGroup, @NonNull ImageView lockAppChooseView,
      @NonNull LinearLayout lockAppGroup, @NonNull TextView messageView,
      @NonNull ImageView notificationChooseView,
      @NonNull LinearLayout notificationSettingGroup, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.backgroundEjectChooseView = backgroundEjectChooseView;
    this.backgroundEjectSettingGroup = backgroundEjectSettingGroup;
    this.batteryChooseView = batteryChooseView;
    this.batterySettingGroup = batterySettingGroup;
    this.floatWindowChooseView = floatWindowChooseView;
    this.floatWindowSettingGroup = floatWindowSettingGroup;
    this.lockAppChooseView = lockAppChooseView;
    this.lockAppGroup = lockAppGroup;
    this.messageView = messageView;
    this.notificationChooseView = notificationChooseView;
    this.notificationSettingGroup = notificationSettingGroup;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than the parent, so bind
    // receives the view it casts to LinearLayout; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Thirteen checks follow in field order, and the first that finds nothing ends the block.
      // With several views absent, only the earliest is reported, for example back_view before
      // title_view.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.background_eject_choose_view;
      ImageView backgroundEjectChooseView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEjectChooseView == null) {
        break missingId;
      }

      id = R.id.background_eject_setting_group;
      LinearLayout backgroundEjectSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEjectSettingGroup == null) {
        break missingId;
      }

      id = R.id.battery_choose_view;
      ImageView batteryChooseView = ViewBindings.findChildViewById(rootView, id);
      if (batteryChooseView == null) {
        break missingId;
      }

      id = R.id.battery_setting_group;
      LinearLayout batterySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (batterySettingGroup == null) {
        break missingId;
      }

      id = R.id.float_window_choose_view;
      ImageView floatWindowChooseView = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowChooseView == null) {
        break missingId;
      }

      id = R.id.float_window_setting_group;
      LinearLayout floatWindowSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowSettingGroup == null) {
        break missingId;
      }

      id = R.id.lock_app_choose_view;
      ImageView lockAppChooseView = ViewBindings.findChildViewById(rootView, id);
      if (lockAppChooseView == null) {
        break missingId;
      }

      id = R.id.lock_app_group;
      LinearLayout lockAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockAppGroup == null) {
        break missingId;
      }

      // The declared local type drives an unchecked cast on the result, so a view of an unrelated
      // class under this id would throw ClassCastException on this line rather than reach the null
      // check.
      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.notification_choose_view;
      ImageView notificationChooseView = ViewBindings.findChildViewById(rootView, id);
      if (notificationChooseView == null) {
        break missingId;
      }

      id = R.id.notification_setting_group;
      LinearLayout notificationSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingGroup == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, backView,
          backgroundEjectChooseView, backgroundEjectSettingGroup, batteryChooseView,
          batterySettingGroup, floatWindowChooseView, floatWindowSettingGroup, lockAppChooseView,
          lockAppGroup, messageView, notificationChooseView, notificationSettingGroup, titleView);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
