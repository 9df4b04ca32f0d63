/*
 * Binds the activity_face_capture layout: a ScrollView holding five buttons, an ImageView for a
 * result and a VideoView. inflate loads the layout without attaching, adds it to the parent only
 * on request, and passes it to bind. bind looks up the seven children by id, in the order the
 * fields are declared. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceCaptureBinding {
  /**
   * The layout root, returned by getRoot; it is the view bind receives and searches.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAlbumAndClip;

  @NonNull
  public final Button btnCaptureAndClip;

  @NonNull
  public final Button btnCaptureRaw;

  @NonNull
  public final Button btnCaptureSmall;

  @NonNull
  public final Button btnCaptureVideo;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind after all seven lookups have succeeded, so every argument is non-null.
   */
  private ActivityFaceCaptureBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAlbumAndClip, @NonNull Button btnCaptureAndClip,
      @NonNull Button btnCaptureRaw, @NonNull Button btnCaptureSmall,
      @NonNull Button btnCaptureVideo, @NonNull ImageView ivResult,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnAlbumAndClip = btnAlbumAndClip;
    this.btnCaptureAndClip = btnCaptureAndClip;
    this.btnCaptureRaw = btnCaptureRaw;
    this.btnCaptureSmall = btnCaptureSmall;
    this.btnCaptureVideo = btnCaptureVideo;
    this.ivResult = ivResult;
    this.videoView = videoView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflater returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_face_capture, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCaptureBinding bind(@NonNull View rootView) {
    int id;
    // id stays unassigned on the success path; only a break sets it and reaches the code after
    // this block.
    missingId: {
      // Each lookup searches below the root; the first null one decides the reported id. For
      // example, if btnCaptureRaw and videoView are both absent, btnCaptureRaw is named.
      Button btnAlbumAndClip = ViewBindings.findChildViewById(rootView, R.id.btnAlbumAndClip);
      if (btnAlbumAndClip == null) {
        id = R.id.btnAlbumAndClip;
        break missingId;
      }

      Button btnCaptureAndClip = ViewBindings.findChildViewById(rootView, R.id.btnCaptureAndClip);
      if (btnCaptureAndClip == null) {
        id = R.id.btnCaptureAndClip;
        break missingId;
      }

      Button btnCaptureRaw = ViewBindings.findChildViewById(rootView, R.id.btnCaptureRaw);
      if (btnCaptureRaw == null) {
        id = R.id.btnCaptureRaw;
        break missingId;
      }

      Button btnCaptureSmall = ViewBindings.findChildViewById(rootView, R.id.btnCaptureSmall);
      if (btnCaptureSmall == null) {
        id = R.id.btnCaptureSmall;
        break missingId;
      }

      Button btnCaptureVideo = ViewBindings.findChildViewById(rootView, R.id.btnCaptureVideo);
      if (btnCaptureVideo == null) {
        id = R.id.btnCaptureVideo;
        break missingId;
      }

      ImageView ivResult = ViewBindings.findChildViewById(rootView, R.id.ivResult);
      if (ivResult == null) {
        id = R.id.ivResult;
        break missingId;
      }

      // videoView is checked last, so it appears in the error only when the six other views were
      // found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        id = R.id.videoView;
        break missingId;
      }

      // The root is cast to ScrollView only here; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityFaceCaptureBinding((ScrollView) rootView, btnAlbumAndClip,
          btnCaptureAndClip, btnCaptureRaw, btnCaptureSmall, btnCaptureVideo, ivResult, videoView);
    }
    // getResourceName gives the package:type/entry form of the id, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
