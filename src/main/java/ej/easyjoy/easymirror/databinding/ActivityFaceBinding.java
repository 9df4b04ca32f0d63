/*
 * Binds the activity_face layout: a TextureView, a bottom RelativeLayout, and image controls for
 * start, stop, taking a picture, exchange and settings. inflate loads the layout and always
 * finishes in bind, which finds seven children by id in a fixed order. It builds the binding only
 * if all seven are present, and otherwise throws a NullPointerException naming the first id it
 * could not find. Callers that already hold the inflated view can call bind directly.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnStop;

  /**
   * Declared as ImageButton, while the other controls are held as ImageView; bind throws
   * ClassCastException if the layout's view with this id is not an ImageButton.
   */
  @NonNull
  public final ImageButton btnTakePic;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextureView textureView;

  private ActivityFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnStart,
      @NonNull ImageView btnStop, @NonNull ImageButton btnTakePic,
      @NonNull ImageView ivExchange, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlBottom, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnTakePic = btnTakePic;
    this.ivExchange = ivExchange;
    this.ivSetting = ivSetting;
    this.rlBottom = rlBottom;
    this.textureView = textureView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always this layout's own root; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup stores the id and breaks out of the labeled block, so later ids are not
      // searched and the error names this first gap.
      ImageView btnStart = ViewBindings.findChildViewById(rootView, R.id.btnStart);
      if (btnStart == null) {
        id = R.id.btnStart;
        break missingId;
      }

      ImageView btnStop = ViewBindings.findChildViewById(rootView, R.id.btnStop);
      if (btnStop == null) {
        id = R.id.btnStop;
        break missingId;
      }

      ImageButton btnTakePic = ViewBindings.findChildViewById(rootView, R.id.btnTakePic);
      if (btnTakePic == null) {
        id = R.id.btnTakePic;
        break missingId;
      }

      ImageView ivExchange = ViewBindings.findChildViewById(rootView, R.id.ivExchange);
      if (ivExchange == null) {
        id = R.id.ivExchange;
        break missingId;
      }

      ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.ivSetting);
      if (ivSetting == null) {
        id = R.id.ivSetting;
        break missingId;
      }

      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, R.id.rlBottom);
      if (rlBottom == null) {
        id = R.id.rlBottom;
        break missingId;
      }

      // textureView is checked last, so the error names it only when the six earlier ids were all
      // found.
      TextureView textureView = ViewBindings.findChildViewById(rootView, R.id.textureView);
      if (textureView == null) {
        id = R.id.textureView;
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a root of another
      // type throws ClassCastException here.
      return new ActivityFaceBinding((RelativeLayout) rootView, btnStart, btnStop, btnTakePic,
          ivExchange, ivSetting, rlBottom, textureView);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
