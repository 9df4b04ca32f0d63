/*
 * Wraps the about_us_contact_us layout, whose root is itself a LinearLayout, and exposes that root
 * twice: through getRoot() and as the contactUs field. Callers either inflate the layout with
 * inflate, which always ends in bind, or pass an already inflated view straight to bind. No child
 * views are looked up.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public final class AboutUsContactUsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactUs;

  private AboutUsContactUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactUs) {
    this.rootView = rootView;
    this.contactUs = contactUs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.about_us_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsContactUsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the contactUs view, so both fields refer to one object; a root of any other type
    // fails here with ClassCastException.
    LinearLayout contactUs = (LinearLayout) rootView;

    return new AboutUsContactUsBinding((LinearLayout) rootView, contactUs);
  }
}
