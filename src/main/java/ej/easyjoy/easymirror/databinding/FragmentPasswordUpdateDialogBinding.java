/*
 * Gives typed access to the password-update dialog: three password inputs (old, 1 and 2), three
 * checkboxes, two images named for the old password, confirm and cancel buttons, and a
 * forget-password row. Callers obtain an instance either by inflating the layout or by binding an
 * existing view, and both routes end in bind. bind checks for all eleven children and throws on
 * the first one it cannot find. Every field is final and assigned once, so the references stay
 * fixed to the views of one inflated tree for the holder's lifetime.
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

public final class FragmentPasswordUpdateDialogBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  /**
   * The checkbox and edit fields line up only by name suffix (1, 2, Old). The binding itself does
   * not link them, so any pairing lives in the calling code.
   */
  public final CheckBox checkPasswordShow1View;

  public final CheckBox checkPasswordShow2View;

  public final CheckBox checkPasswordShowOldView;

  public final TextView confirmButton;

  /**
   * Held as a LinearLayout despite its name, so only View and LinearLayout methods apply to it.
   */
  public final LinearLayout forgetPasswordButton;

  public final EditText password1View;

  public final EditText password2View;

  public final ImageView passwordOldCheckedView;

  public final ImageView passwordOldImageView;

  public final EditText passwordOldView;

  /**
   * Parameters arrive in alphabetical id order, the same order bind resolves them. Swapping two
   * arguments of the same type, such as password1View and password2View, would still compile and
   * silently mis-wire the fields.
   */
  private FragmentPasswordUpdateDialogBinding(LinearLayout rootView, TextView cancelButton,
      CheckBox checkPasswordShow1View, CheckBox checkPasswordShow2View,
      CheckBox checkPasswordShowOldView, TextView confirmButton,
      LinearLayout forgetPasswordButton, EditText password1View, EditText password2View,
      ImageView passwordOldCheckedView, ImageView passwordOldImageView, EditText passwordOldView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.checkPasswordShowOldView = checkPasswordShowOldView;
    this.confirmButton = confirmButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.password1View = password1View;
    this.password2View = password2View;
    this.passwordOldCheckedView = passwordOldCheckedView;
    this.passwordOldImageView = passwordOldImageView;
    this.passwordOldView = passwordOldView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPasswordUpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only if asked. A null parent with
   * attachToParent true throws on addView.
   */
  public static FragmentPasswordUpdateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPasswordUpdateDialogBinding bind(View rootView) {
    int id;
    // With eleven lookups, a layout that lacks both password_2_view and password_old_view reports
    // only password_2_view, because the search stops at the first null in the order below.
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

      id = R.id.check_password_show_2_view;
      CheckBox checkPasswordShow2View = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      id = R.id.check_password_show_old_view;
      CheckBox checkPasswordShowOldView = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordShowOldView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.forget_password_button;
      LinearLayout forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.password_1_view;
      EditText password1View = ViewBindings.findChildViewById(rootView, id);
      if (password1View == null) {
        break missingId;
      }

      id = R.id.password_2_view;
      EditText password2View = ViewBindings.findChildViewById(rootView, id);
      if (password2View == null) {
        break missingId;
      }

      id = R.id.password_old_checked_view;
      ImageView passwordOldCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldCheckedView == null) {
        break missingId;
      }

      id = R.id.password_old_image_view;
      ImageView passwordOldImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldImageView == null) {
        break missingId;
      }

      id = R.id.password_old_view;
      EditText passwordOldView = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldView == null) {
        break missingId;
      }

      return new FragmentPasswordUpdateDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, checkPasswordShow2View, checkPasswordShowOldView, confirmButton,
          forgetPasswordButton, password1View, password2View, passwordOldCheckedView,
          passwordOldImageView, passwordOldView);
    }
    // The message joins a fixed prefix with the full resource name from getResourceName, and the
    // error is thrown as a NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
