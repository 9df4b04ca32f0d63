/*
 * Gives typed access to seventeen named children of the activity_user_sign_in layout, rooted in a
 * LinearLayout. Control always ends in bind: the one-argument inflate forwards to the
 * three-argument one, which inflates, optionally attaches and then binds. bind looks up each child
 * by ID in declaration order and stops at the first one absent, so any instance that exists
 * carries no null field. The class only holds references; it registers no listeners and reads no
 * text or checked state.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserSignInBinding {
  private final LinearLayout rootView;

  public final EditText accountView;

  public final ImageView aliButton;

  public final ImageView backView;

  public final CheckBox checkPasswordShowView;

  public final ImageView editClearButton;

  public final TextView forgetPasswordButton;

  public final ImageView genButton;

  /**
   * Declared as plain View, so only View methods are available without a cast, and any view type
   * carrying gen_divider_view satisfies the lookup.
   */
  public final View genDividerView;

  public final EditText passwordView;

  public final CheckBox privacyConfirmButton;

  public final ImageView qqButton;

  public final ScrollView scrollView;

  public final TextView signInButton;

  /**
   * A LinearLayout rather than a TextView, so any text inside it has no field here; the sign-up
   * binding types sign_up_button as a TextView and sign_in_button as a LinearLayout, the reverse
   * of this class.
   */
  public final LinearLayout signUpButton;

  public final LinearLayout userTipsGroup;

  public final TextView userTipsView;

  public final ImageView wxButton;

  /**
   * Does no checking of its own; bind is its only caller and passes each child only after
   * confirming it is non-null.
   */
  private ActivityUserSignInBinding(LinearLayout rootView, EditText accountView, ImageView aliButton,
      ImageView backView, CheckBox checkPasswordShowView, ImageView editClearButton,
      TextView forgetPasswordButton, ImageView genButton, View genDividerView,
      EditText passwordView, CheckBox privacyConfirmButton, ImageView qqButton,
      ScrollView scrollView, TextView signInButton, LinearLayout signUpButton,
      LinearLayout userTipsGroup, TextView userTipsView, ImageView wxButton) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.aliButton = aliButton;
    this.backView = backView;
    this.checkPasswordShowView = checkPasswordShowView;
    this.editClearButton = editClearButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.genButton = genButton;
    this.genDividerView = genDividerView;
    this.passwordView = passwordView;
    this.privacyConfirmButton = privacyConfirmButton;
    this.qqButton = qqButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
    this.wxButton = wxButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from returning the parent in place of the inflated view,
    // so root is the layout's top view for bind; a given parent still shapes the layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_user_sign_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching, so a null result leaves the labeled block with id
      // naming the absent view. For example, if account_view, ali_button and back_view are found
      // but check_password_show_view is not, id ends as R.id.check_password_show_view, the
      // remaining thirteen IDs are never searched, and the exception reports that name.
      id = R.id.account_view;
      EditText accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.ali_button;
      ImageView aliButton = ViewBindings.findChildViewById(rootView, id);
      if (aliButton == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.check_password_show_view;
      CheckBox checkPasswordShowView = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShowView == null) {
        break missingId;
      }

      id = R.id.edit_clear_button;
      ImageView editClearButton = ViewBindings.findChildViewById(rootView, id);
      if (editClearButton == null) {
        break missingId;
      }

      id = R.id.forget_password_button;
      TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.gen_button;
      ImageView genButton = ViewBindings.findChildViewById(rootView, id);
      if (genButton == null) {
        break missingId;
      }

      id = R.id.gen_divider_view;
      View genDividerView = ViewBindings.findChildViewById(rootView, id);
      if (genDividerView == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.privacy_confirm_button;
      CheckBox privacyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      id = R.id.qq_button;
      ImageView qqButton = ViewBindings.findChildViewById(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      LinearLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.user_tips_group;
      LinearLayout userTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (userTipsGroup == null) {
        break missingId;
      }

      id = R.id.user_tips_view;
      TextView userTipsView = ViewBindings.findChildViewById(rootView, id);
      if (userTipsView == null) {
        break missingId;
      }

      id = R.id.wx_button;
      ImageView wxButton = ViewBindings.findChildViewById(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups succeed; a root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new ActivityUserSignInBinding((LinearLayout) rootView, accountView, aliButton,
          backView, checkPasswordShowView, editClearButton, forgetPasswordButton, genButton,
          genDividerView, passwordView, privacyConfirmButton, qqButton, scrollView, signInButton,
          signUpButton, userTipsGroup, userTipsView, wxButton);
    }
    // getResourceName yields the full package:type/entry name, so the NullPointerException message
    // says which ID is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
