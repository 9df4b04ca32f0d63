/*
 * Binds R.layout.setting_rate_easynote, whose LinearLayout root is the only view it exposes, under
 * both getRoot and rateEasynote. bind does no lookups: it rejects null, casts and stores.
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

public final class SettingRateEasynoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rateEasynote;

  private SettingRateEasynoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rateEasynote) {
    this.rootView = rootView;
    this.rateEasynote = rateEasynote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRateEasynoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRateEasynoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.setting_rate_easynote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRateEasynoteBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a null root would produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout rateEasynote = (LinearLayout) rootView;

    return new SettingRateEasynoteBinding((LinearLayout) rootView, rateEasynote);
  }
}
