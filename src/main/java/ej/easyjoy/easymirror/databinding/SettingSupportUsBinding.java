/*
 * Binds R.layout.setting_support_us, holding the LinearLayout root under both getRoot and
 * supportUs plus a TextView found by support_us_text. Inflation happens in the inflate methods,
 * and bind resolves the views. A missing text view makes bind throw a NullPointerException naming
 * its id.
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

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingSupportUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout supportUs;

  @NonNull
  public final TextView supportUsText;

  private SettingSupportUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout supportUs,
      @NonNull TextView supportUsText) {
    this.rootView = rootView;
    this.supportUs = supportUs;
    this.supportUsText = supportUsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.setting_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSupportUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The root is reused as supportUs rather than looked up, and the cast runs before the
      // lookup.
      LinearLayout supportUs = (LinearLayout) rootView;

      id = R.id.support_us_text;
      TextView supportUsText = ViewBindings.findChildViewById(rootView, id);
      // When this break is taken, id is support_us_text, so that is the name in the message.
      if (supportUsText == null) {
        break missingId;
      }

      // supportUs and rootView are passed the same instance.
      return new SettingSupportUsBinding((LinearLayout) rootView, supportUs, supportUsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
