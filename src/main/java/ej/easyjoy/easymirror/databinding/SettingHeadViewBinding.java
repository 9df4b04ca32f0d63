/*
 * Binds R.layout.setting_head_view, giving typed access to an ImageView and a TextView found under
 * its LinearLayout root. The inflate methods build the tree and pass it to bind. bind resolves
 * mirror_icon first and user_name_login second, and throws if either is missing.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mirrorIcon;

  @NonNull
  public final TextView userNameLogin;

  private SettingHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mirrorIcon,
      @NonNull TextView userNameLogin) {
    this.rootView = rootView;
    this.mirrorIcon = mirrorIcon;
    this.userNameLogin = userNameLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.setting_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If both children are missing, only mirror_icon is reported, since its break happens before
    // id is set to user_name_login.
    missingId: {
      id = R.id.mirror_icon;
      ImageView mirrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (mirrorIcon == null) {
        break missingId;
      }

      id = R.id.user_name_login;
      TextView userNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (userNameLogin == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException at this point.
      return new SettingHeadViewBinding((LinearLayout) rootView, mirrorIcon, userNameLogin);
    }
    // Reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
