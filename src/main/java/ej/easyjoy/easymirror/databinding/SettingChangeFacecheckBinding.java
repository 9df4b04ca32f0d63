/*
 * Binds R.layout.setting_change_facecheck, holding the LinearLayout root twice, as rootView and
 * faceCheckLayout, plus a SwitchButton looked up under the root. bind is where the views are
 * resolved, and both inflate methods reach it after inflating the layout. A missing switch ends in
 * a NullPointerException naming its id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class SettingChangeFacecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faceCheckLayout;

  @NonNull
  public final SwitchButton faceSwitch;

  private SettingChangeFacecheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faceCheckLayout, @NonNull SwitchButton faceSwitch) {
    this.rootView = rootView;
    this.faceCheckLayout = faceCheckLayout;
    this.faceSwitch = faceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChangeFacecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChangeFacecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.setting_change_facecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChangeFacecheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before the switch is searched for.
      LinearLayout faceCheckLayout = (LinearLayout) rootView;

      id = R.id.face_switch;
      SwitchButton faceSwitch = ViewBindings.findChildViewById(rootView, id);
      // This is the only route to the error path, and id is face_switch whenever it is taken.
      if (faceSwitch == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same instance, so faceCheckLayout and getRoot refer to
      // one view.
      return new SettingChangeFacecheckBinding((LinearLayout) rootView, faceCheckLayout, faceSwitch);
    }
    // Builds the message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
