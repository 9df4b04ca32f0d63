/*
 * Wraps a window layout that has no id-bound children, so the binding holds only its LinearLayout
 * root; inflate loads the layout, and bind checks the root for null and casts it.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public final class LiveServiceWindowBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveServiceWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveServiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveServiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_service_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveServiceWindowBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored and
    // would only fail later, when some caller used getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveServiceWindowBinding((LinearLayout) rootView);
  }
}
