/*
 * Gives typed access to the views of the activity_forget_password_1 layout, whose root is a
 * LinearLayout holding an account field and a next button. Both inflate overloads end in bind,
 * which looks up each child by id and either returns a complete binding or throws for the first id
 * it cannot find.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEditView;

  @NonNull
  public final LinearLayout forgetPassword1Group;

  @NonNull
  public final TextView nextButton;

  private ActivityForgetPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEditView, @NonNull LinearLayout forgetPassword1Group,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.accountEditView = accountEditView;
    this.forgetPassword1Group = forgetPassword1Group;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here and attaching happens below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_edit_view;
      EditText accountEditView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditView == null) {
        break missingId;
      }

      // The group is the root itself, taken by cast with no id lookup, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-id message.
      LinearLayout forgetPassword1Group = (LinearLayout) rootView;

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ActivityForgetPassword1Binding((LinearLayout) rootView, accountEditView,
          forgetPassword1Group, nextButton);
    }
    // Reached only by a break, with id left at the failed lookup: if next_button is absent, the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
