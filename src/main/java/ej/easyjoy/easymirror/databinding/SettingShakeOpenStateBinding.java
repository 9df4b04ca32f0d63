/*
 * Binds R.layout.setting_shake_open_state: the LinearLayout root, also exposed as shakeLayout, and
 * a SwitchButton looked up by shake_switchbtn. Both inflate methods end in bind. bind produces the
 * binding or throws a NullPointerException naming the missing id.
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

public final class SettingShakeOpenStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shakeLayout;

  @NonNull
  public final SwitchButton shakeSwitchbtn;

  private SettingShakeOpenStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shakeLayout, @NonNull SwitchButton shakeSwitchbtn) {
    this.rootView = rootView;
    this.shakeLayout = shakeLayout;
    this.shakeSwitchbtn = shakeSwitchbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingShakeOpenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingShakeOpenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_shake_open_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingShakeOpenStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The root doubles as shakeLayout and is cast before the lookup, so a wrong root type fails
      // before the switch is searched for.
      LinearLayout shakeLayout = (LinearLayout) rootView;

      id = R.id.shake_switchbtn;
      SwitchButton shakeSwitchbtn = ViewBindings.findChildViewById(rootView, id);
      // The only break in this block, so id is always shake_switchbtn when the error path runs.
      if (shakeSwitchbtn == null) {
        break missingId;
      }

      // rootView and shakeLayout receive the same instance.
      return new SettingShakeOpenStateBinding((LinearLayout) rootView, shakeLayout, shakeSwitchbtn);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
