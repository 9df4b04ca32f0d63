/*
 * Binds the user info popup menu layout to typed fields: a LinearLayout root holding a logout
 * TextView and an update-password TextView. Callers can inflate the layout through either inflate
 * overload, or pass an already inflated root to bind. Both routes end in bind, which looks each
 * child up by id and builds an instance only when all of them are found.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class UserInfoPopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView updatePasswordView;

  private UserInfoPopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logoutView, @NonNull TextView updatePasswordView) {
    this.rootView = rootView;
    this.logoutView = logoutView;
    this.updatePasswordView = updatePasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params during inflation, while attachment is done
    // here by addView; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_info_popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.logout_view;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.update_password_view;
      TextView updatePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordView == null) {
        break missingId;
      }

      return new UserInfoPopupMenuLayoutBinding((LinearLayout) rootView, logoutView,
          updatePasswordView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
