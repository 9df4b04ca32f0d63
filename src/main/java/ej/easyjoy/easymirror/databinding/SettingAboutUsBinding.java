/*
 * Binds a layout whose root is itself the only exposed view. bind checks the given root for null,
 * casts it to LinearLayout and stores it twice, as the root and as aboutUs. The inflate methods
 * create the tree from R.layout.setting_about_us and hand it to bind.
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

public final class SettingAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  private SettingAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUs) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.setting_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutUsBinding bind(@NonNull View rootView) {
    // Casting null never fails in Java, so without this check a null root would slip through and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // aboutUs and rootView are the same object, so changes made through either field affect one
    // view.
    LinearLayout aboutUs = (LinearLayout) rootView;

    return new SettingAboutUsBinding((LinearLayout) rootView, aboutUs);
  }
}
