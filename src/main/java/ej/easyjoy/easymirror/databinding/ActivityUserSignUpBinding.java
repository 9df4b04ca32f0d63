/*
 * Holds typed references to sixteen children of the activity_user_sign_up layout plus its
 * LinearLayout root. The inflate overloads feed the freshly inflated root into bind, which also
 * works on a root inflated elsewhere. bind resolves IDs one after another and throws at the first
 * missing view, so a partially bound object never exists. Related-looking fields such as
 * password1View, password2View, checkPasswordShow1View and checkPasswordShow2View are not tied
 * together here; each is an independent view reference.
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

public final class ActivityUserSignUpBinding {
  private final LinearLayout rootView;

  public final ImageView backView;

  public final ImageView bindModelView;

  public final CheckBox checkPasswordShow1View;

  public final CheckBox checkPasswordShow2View;

  public final ImageView editClearButton;

  public final TextView messageView;

  public final EditText password1View;

  public final EditText password2View;

  public final CheckBox privacyConfirmButton;

  public final ScrollView scrollView;

  /**
   * Typed LinearLayout here, while signUpButton is a TextView; the sign-in binding uses the
   * reverse types for these same two IDs, so code shared between the screens cannot assume one
   * widget class for either.
   */
  public final LinearLayout signInButton;

  public final TextView signUpButton;

  public final TextView skipButton;

  public final EditText telephoneView;

  public final LinearLayout userTipsGroup;

  public final TextView userTipsView;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private ActivityUserSignUpBinding(LinearLayout rootView, ImageView backView,
      ImageView bindModelView, CheckBox checkPasswordShow1View, CheckBox checkPasswordShow2View,
      ImageView editClearButton, TextView messageView, EditText password1View,
      EditText password2View, CheckBox privacyConfirmButton, ScrollView scrollView,
      LinearLayout signInButton, TextView signUpButton, TextView skipButton,
      EditText telephoneView, LinearLayout userTipsGroup, TextView userTipsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bindModelView = bindModelView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.editClearButton = editClearButton;
    this.messageView = messageView;
    this.password1View = password1View;
    this.password2View = password2View;
    this.privacyConfirmButton = privacyConfirmButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.telephoneView = telephoneView;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // attaching, if wanted, is done by hand afterwards, and a given parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_user_sign_up, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID just searched. Worked case: with the first five views present but message_view
    // absent, id is R.id.message_view at the break, the last ten lookups are skipped, and the
    // thrown message names message_view.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bind_model_view;
      ImageView bindModelView = ViewBindings.findChildViewById(rootView, id);
      if (bindModelView == null) {
        break missingId;
      }

      id = R.id.check_password_show1_view;
      CheckBox checkPasswordShow1View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      id = R.id.check_password_show2_view;
      CheckBox checkPasswordShow2View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      id = R.id.edit_clear_button;
      ImageView editClearButton = ViewBindings.findChildViewById(rootView, id);
      if (editClearButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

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

      id = R.id.privacy_confirm_button;
      CheckBox privacyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      LinearLayout signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      EditText telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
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

      // All sixteen children are non-null here; the cast to LinearLayout throws ClassCastException
      // for any other root type.
      return new ActivityUserSignUpBinding((LinearLayout) rootView, backView, bindModelView,
          checkPasswordShow1View, checkPasswordShow2View, editClearButton, messageView,
          password1View, password2View, privacyConfirmButton, scrollView, signInButton,
          signUpButton, skipButton, telephoneView, userTipsGroup, userTipsView);
    }
    // Resolves the integer ID to its resource name for the message; the local variable and the
    // label share a name legally because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
