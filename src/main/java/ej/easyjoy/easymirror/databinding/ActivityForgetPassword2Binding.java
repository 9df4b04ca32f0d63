/*
 * Gives typed access to the views of the activity_forget_password_2 layout under a LinearLayout
 * root: an account display with its check mark, a code field with its image and tips text, two
 * password fields each with a show-password checkbox, and a commit button. Either inflate overload
 * ends in bind, which resolves every child by id in a fixed order and hands them to the private
 * constructor. A binding exists only when all ten lookups succeed, so callers may use every field
 * without null checks; otherwise bind throws for the first id not found.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountCheckedView;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final TextView codeTipsView;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout forgetPassword2Group;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  /**
   * Private, so instances come only from bind; forgetPassword2Group receives the same object as
   * rootView.
   */
  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountCheckedView, @NonNull TextView accountView,
      @NonNull CheckBox checkPasswordShow1View, @NonNull CheckBox checkPasswordShow2View,
      @NonNull ImageView codeImageView, @NonNull TextView codeTipsView, @NonNull EditText codeView,
      @NonNull TextView commitButton, @NonNull LinearLayout forgetPassword2Group,
      @NonNull EditText password1View, @NonNull EditText password2View) {
    this.rootView = rootView;
    this.accountCheckedView = accountCheckedView;
    this.accountView = accountView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.codeImageView = codeImageView;
    this.codeTipsView = codeTipsView;
    this.codeView = codeView;
    this.commitButton = commitButton;
    this.forgetPassword2Group = forgetPassword2Group;
    this.password1View = password1View;
    this.password2View = password2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read against it without attaching;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order and stop at the first null, so a later missing view is
    // reported only once every earlier one is present.
    missingId: {
      id = R.id.account_checked_view;
      ImageView accountCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (accountCheckedView == null) {
        break missingId;
      }

      id = R.id.account_view;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view found under this id that is not a CheckBox fails
      // with ClassCastException here, not with the missing-id message.
      id = R.id.check_password_show_1_view;
      CheckBox checkPasswordShow1View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      id = R.id.check_password_show_2_view;
      CheckBox checkPasswordShow2View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      id = R.id.code_image_view;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.code_tips_view;
      TextView codeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (codeTipsView == null) {
        break missingId;
      }

      id = R.id.code_view;
      EditText codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.commit_button;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      // No lookup: the root itself is the group, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout forgetPassword2Group = (LinearLayout) rootView;

      id = R.id.password1_view;
      EditText password1View = ViewBindings.findChildViewById(rootView, id);
      if (password1View == null) {
        break missingId;
      }

      id = R.id.password2_view;
      EditText password2View = ViewBindings.findChildViewById(rootView, id);
      if (password2View == null) {
        break missingId;
      }

      return new ActivityForgetPassword2Binding((LinearLayout) rootView, accountCheckedView,
          accountView, checkPasswordShow1View, checkPasswordShow2View, codeImageView, codeTipsView,
          codeView, commitButton, forgetPassword2Group, password1View, password2View);
    }
    // Example: with code_view absent, the first six lookups pass, id is left at R.id.code_view,
    // and getResourceName turns it into a package:id/code_view name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
