/*
 * Binds R.layout.setting_change_face_age_check, exposing a SwitchButton found by id and the
 * LinearLayout root under a second name. Either inflate method builds the tree and calls bind.
 * bind fails with a NullPointerException naming the switch's id when it cannot be found.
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

public final class SettingChangeFaceAgeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton faceAgeSwitch;

  @NonNull
  public final LinearLayout faceCheckAgeLayout;

  private SettingChangeFaceAgeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton faceAgeSwitch, @NonNull LinearLayout faceCheckAgeLayout) {
    this.rootView = rootView;
    this.faceAgeSwitch = faceAgeSwitch;
    this.faceCheckAgeLayout = faceCheckAgeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that the layout root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.setting_change_face_age_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingChangeFaceAgeCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Breaking out skips the constructor call and goes to the message built from id, which in this
    // method can only be face_age_switch.
    missingId: {
      id = R.id.face_age_switch;
      SwitchButton faceAgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (faceAgeSwitch == null) {
        break missingId;
      }

      // No lookup is done: the root itself serves as faceCheckAgeLayout, so this field and getRoot
      // return the same object, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout faceCheckAgeLayout = (LinearLayout) rootView;

      return new SettingChangeFaceAgeCheckBinding((LinearLayout) rootView, faceAgeSwitch,
          faceCheckAgeLayout);
    }
    // The resource name makes the exception say which id is absent from the inflated layout rather
    // than only its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
