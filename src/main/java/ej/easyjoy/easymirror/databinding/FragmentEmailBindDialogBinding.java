/*
 * Wraps the inflated email-bind dialog layout and holds typed references to its two text inputs,
 * two text buttons, one checkbox and two images, so callers need no lookups of their own. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves every required child before
 * building the holder, so a holder exists only once all seven references are non-null.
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

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailBindDialogBinding {
  /**
   * Private and exposed through getRoot. bind casts the passed view to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final CheckBox checkPasswordShow1View;

  public final TextView confirmButton;

  public final EditText emailView;

  public final ImageView passwordCheckedView;

  public final ImageView passwordImageView;

  public final EditText passwordView;

  private FragmentEmailBindDialogBinding(LinearLayout rootView, TextView cancelButton,
      CheckBox checkPasswordShow1View, TextView confirmButton, EditText emailView,
      ImageView passwordCheckedView, ImageView passwordImageView, EditText passwordView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.confirmButton = confirmButton;
    this.emailView = emailView;
    this.passwordCheckedView = passwordCheckedView;
    this.passwordImageView = passwordImageView;
    this.passwordView = passwordView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEmailBindDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching turned off and then adds the view by hand, so parent only supplies
   * layout parameters unless attachToParent is set. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  public static FragmentEmailBindDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmailBindDialogBinding bind(View rootView) {
    // id is set before each lookup so that, when a lookup fails and control breaks out of the
    // labeled block, id still holds the first missing view; later lookups are never tried.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_password_show_1_view;
      CheckBox checkPasswordShow1View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.email_view;
      EditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.password_checked_view;
      ImageView passwordCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckedView == null) {
        break missingId;
      }

      id = R.id.password_image_view;
      ImageView passwordImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      return new FragmentEmailBindDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, confirmButton, emailView, passwordCheckedView, passwordImageView,
          passwordView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
