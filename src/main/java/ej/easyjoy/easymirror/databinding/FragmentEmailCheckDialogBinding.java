/*
 * Binds the email-check dialog layout's title, message and confirm button to typed fields. It uses
 * the same inflate-then-bind path and fails at once on the first view it cannot find.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmailCheckDialogBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final TextView messageView;

  public final TextView titleView;

  private FragmentEmailCheckDialogBinding(LinearLayout rootView, TextView confirmButton,
      TextView messageView, TextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEmailCheckDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEmailCheckDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is turned off here so the optional addView below is the only place the view joins
    // parent. Passing true for attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_email_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmailCheckDialogBinding bind(View rootView) {
    int id;
    // Leaving this block through a break means a lookup returned null. The break skips
    // construction and leaves id on the missing view for the error message.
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

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new FragmentEmailCheckDialogBinding((LinearLayout) rootView, confirmButton,
          messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
