/*
 * Gives typed access to the views of the activity_mirror_four layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up five child views by id in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.camera2.MirrorFour;
import ej.easyjoy.easymirror.camera2.mirrorfour.OverlayView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMirrorFourBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final Button picture;

  @NonNull
  public final MirrorFour texture;

  private ActivityMirrorFourBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout control,
      @NonNull ImageButton info, @NonNull OverlayView overlayView, @NonNull Button picture,
      @NonNull MirrorFour texture) {
    this.rootView = rootView;
    this.control = control;
    this.info = info;
    this.overlayView = overlayView;
    this.picture = picture;
    this.texture = texture;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, which bind expects, while a
    // given parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_mirror_four, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run control, info, overlay_view, picture, texture; with both info and texture
      // absent, the message names only info.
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

      // The cast needs the layout root to be a FrameLayout; any other root throws
      // ClassCastException once all five lookups succeed.
      return new ActivityMirrorFourBinding((FrameLayout) rootView, control, info, overlayView,
          picture, texture);
    }
    // Turns the numeric id into its resource name so the exception message names the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
