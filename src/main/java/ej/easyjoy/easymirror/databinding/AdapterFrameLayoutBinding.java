/*
 * Binds the adapter_frame_layout layout: a LinearLayout root holding a divider and an image. The
 * inflate overloads hand the new root to bind, which finds the two children by ID in order and
 * throws naming the first missing one, so a built object never holds a null field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFrameLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Plain View type, so any view carrying divider_view satisfies the lookup.
   */
  public final View dividerView;

  public final ImageView frameView;

  private AdapterFrameLayoutBinding(LinearLayout rootView, View dividerView, ImageView frameView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frameView = frameView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout params and the
    // caller decides when to add the view.
    View root = inflater.inflate(R.layout.adapter_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFrameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If divider_view is absent, id stays R.id.divider_view at the break and frame_view is never
    // searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      ImageView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      return new AdapterFrameLayoutBinding((LinearLayout) rootView, dividerView, frameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
