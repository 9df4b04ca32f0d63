/*
 * Binds a layout with a RelativeLayout root and five children: a FrameLayout control, an
 * ImageButton info, a Button picture, an OverlayView with id overlay_view and a MirrorFour with id
 * texture. inflate produces the tree and hands its root to bind. bind looks each child up and
 * fills the private constructor. The fields are final and set once, so a binding stays tied to the
 * tree it came from.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.camera2.MirrorFour;
import ej.easyjoy.easymirror.camera2.mirrorfour.OverlayView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCamera2BasicBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final Button picture;

  /**
   * Typed as MirrorFour, so the view with id texture must be of that class. Any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MirrorFour texture;

  private FragmentCamera2BasicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout control, @NonNull ImageButton info,
      @NonNull OverlayView overlayView, @NonNull Button picture, @NonNull MirrorFour texture) {
    this.rootView = rootView;
    this.control = control;
    this.info = info;
    this.overlayView = overlayView;
    this.picture = picture;
    this.texture = texture;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and without container layout params. The caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. attachToRoot stays false so the inflater returns the
    // RelativeLayout root, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_camera2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    int id;
    // id advances through control, info, overlay_view, picture and texture. A break at, say,
    // picture leaves id on picture, so the message names that view rather than one found earlier.
    missingId: {
      id = R.id.control;
      FrameLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.picture;
      Button picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.texture;
      MirrorFour texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCamera2BasicBinding((RelativeLayout) rootView, control, info, overlayView,
          picture, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
