/*
 * Holds the confirm button and message text of the fragment_fist_sign_up_dialog layout, obtained
 * through the shared inflate-then-bind path.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFistSignUpDialogBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final TextView messageView;

  private FragmentFistSignUpDialogBinding(LinearLayout rootView, TextView confirmButton,
      TextView messageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFistSignUpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFistSignUpDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the layout read parent's parameters while leaving
    // attachment to the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_fist_sign_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two children are required here. A missing confirm_button is reported before message_view
   * is even searched, and either absence throws a NullPointerException carrying the resource name
   * instead of returning null.
   */
  public static FragmentFistSignUpDialogBinding bind(View rootView) {
    int id;
    missingId: {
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

      // The root is cast to LinearLayout, so any other top-level type throws a ClassCastException
      // here.
      return new FragmentFistSignUpDialogBinding((LinearLayout) rootView, confirmButton,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
