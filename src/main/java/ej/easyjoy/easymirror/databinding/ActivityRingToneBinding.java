/*
 * Binds the single web view of the activity_ring_tone layout. inflate builds the tree and bind
 * returns a binding holding the LinearLayout root and that web view, or throws if ringtone_view is
 * absent.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRingToneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ringtoneView;

  private ActivityRingToneBinding(@NonNull LinearLayout rootView, @NonNull WebView ringtoneView) {
    this.rootView = rootView;
    this.ringtoneView = ringtoneView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind; a null parent with
    // attachToParent true fails on the next line.
    View root = inflater.inflate(R.layout.activity_ring_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingToneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ringtone_view;
      WebView ringtoneView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityRingToneBinding((LinearLayout) rootView, ringtoneView);
    }
    // With only one lookup, the name reported is always that of ringtone_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
