/*
 * Binds the activity_face_main layout, a LinearLayout root with three buttons. inflate loads the
 * layout and delegates to bind, which looks up btCamera, btCameraRecord and btCapture by id, in
 * that order. The first one not found stops the search and is named in a NullPointerException, so
 * a returned binding holds all three buttons.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCamera;

  @NonNull
  public final Button btCameraRecord;

  @NonNull
  public final Button btCapture;

  private ActivityFaceMainBinding(@NonNull LinearLayout rootView, @NonNull Button btCamera,
      @NonNull Button btCameraRecord, @NonNull Button btCapture) {
    this.rootView = rootView;
    this.btCamera = btCamera;
    this.btCameraRecord = btCameraRecord;
    this.btCapture = btCapture;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_face_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing btCamera is reported even if the other two buttons are also absent, since the
      // first failure breaks out of the block.
      Button btCamera = ViewBindings.findChildViewById(rootView, R.id.btCamera);
      if (btCamera == null) {
        id = R.id.btCamera;
        break missingId;
      }

      Button btCameraRecord = ViewBindings.findChildViewById(rootView, R.id.btCameraRecord);
      if (btCameraRecord == null) {
        id = R.id.btCameraRecord;
        break missingId;
      }

      Button btCapture = ViewBindings.findChildViewById(rootView, R.id.btCapture);
      if (btCapture == null) {
        id = R.id.btCapture;
        break missingId;
      }

      // Reached only when all three buttons were found; the root is cast to LinearLayout here,
      // after the lookups.
      return new ActivityFaceMainBinding((LinearLayout) rootView, btCamera, btCameraRecord,
          btCapture);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
