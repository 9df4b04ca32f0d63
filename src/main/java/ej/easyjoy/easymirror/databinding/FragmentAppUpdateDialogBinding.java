/*
 * Binds a layout with a LinearLayout root and twelve children: two LinearLayout groups, a
 * CheckBox, a ScrollView and eight TextViews. inflate builds the tree and always passes its root
 * to bind. bind looks up the children one by one in the order of their ids and hands all twelve to
 * the private constructor. Every field is final and non-null once a binding exists, so code using
 * these views needs no null checks or further lookups.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAppUpdateDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Because this field is typed as CheckBox, the view with id no_again_check_button must be a
   * CheckBox or a subclass. Otherwise the assignment from findChildViewById's generic result
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox noAgainCheckButton;

  @NonNull
  public final LinearLayout noAgainGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateTimeView;

  @NonNull
  public final TextView updateTipsView;

  @NonNull
  public final TextView versionNameView;

  private FragmentAppUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull CheckBox noAgainCheckButton, @NonNull LinearLayout noAgainGroup,
      @NonNull ScrollView scrollView, @NonNull TextView titleView,
      @NonNull TextView updateButton, @NonNull TextView updateTimeView,
      @NonNull TextView updateTipsView, @NonNull TextView versionNameView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.noAgainCheckButton = noAgainCheckButton;
    this.noAgainGroup = noAgainGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.updateButton = updateButton;
    this.updateTimeView = updateTimeView;
    this.updateTipsView = updateTipsView;
    this.versionNameView = versionNameView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. Whoever
    // uses this overload must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from parent
    // while still returning the layout root, which bind requires. The manual addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.fragment_app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first child that is not found. id still holds that
    // child's resource id for the message after the block. Example: with scroll_view missing, the
    // six views found before it are discarded and the exception names scroll_view.
    missingId: {
      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.no_again_check_button;
      CheckBox noAgainCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (noAgainCheckButton == null) {
        break missingId;
      }

      id = R.id.no_again_group;
      LinearLayout noAgainGroup = ViewBindings.findChildViewById(rootView, id);
      if (noAgainGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_time_view;
      TextView updateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeView == null) {
        break missingId;
      }

      id = R.id.update_tips_view;
      TextView updateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (updateTipsView == null) {
        break missingId;
      }

      id = R.id.version_name_view;
      TextView versionNameView = ViewBindings.findChildViewById(rootView, id);
      if (versionNameView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of the root to LinearLayout can
      // still throw ClassCastException here.
      return new FragmentAppUpdateDialogBinding((LinearLayout) rootView, buttonGroup, cancelButton,
          confirmButton, messageView, noAgainCheckButton, noAgainGroup, scrollView, titleView,
          updateButton, updateTimeView, updateTipsView, versionNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name in
    // the package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
