/*
 * Wraps the inflated camera preview screen so callers reach its sixteen child views through typed
 * fields instead of repeated lookups. Both inflate methods build the view tree from
 * R.layout.recording_camera_preview_layout and pass it to bind. bind looks up every required child
 * by id and either returns a fully populated instance or throws if one is absent. The fields are
 * final, so an instance stays tied to one view tree and a new tree needs a new binding.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the private constructor, so an instance can only be
 * obtained through bind or the inflate methods that end in it.
 */
public final class RecordingCameraPreviewLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView ageButton;

  public final ImageView closeButton;

  public final ImageView closePictureShowButton;

  public final ImageView dividerButton;

  public final ImageView faceButton;

  public final ImageView mainButton;

  public final FrameLayout mainDividerView;

  public final ImageView moreButton;

  public final LinearLayout ourWaterView;

  public final ImageView pauseButton;

  public final FrameLayout pictureShowGroup;

  public final ImageView pictureShowView;

  public final ImageView scaleButton;

  public final TextureView surfaceView;

  public final ImageView takePictureButton;

  public final TextView timeView;

  /**
   * Private so that no instance exists without bind having checked each child first; it only
   * stores the references it is given.
   */
  private RecordingCameraPreviewLayoutBinding(FrameLayout rootView, ImageView ageButton,
      ImageView closeButton, ImageView closePictureShowButton, ImageView dividerButton,
      ImageView faceButton, ImageView mainButton, FrameLayout mainDividerView, ImageView moreButton,
      LinearLayout ourWaterView, ImageView pauseButton, FrameLayout pictureShowGroup,
      ImageView pictureShowView, ImageView scaleButton, TextureView surfaceView,
      ImageView takePictureButton, TextView timeView) {
    this.rootView = rootView;
    this.ageButton = ageButton;
    this.closeButton = closeButton;
    this.closePictureShowButton = closePictureShowButton;
    this.dividerButton = dividerButton;
    this.faceButton = faceButton;
    this.mainButton = mainButton;
    this.mainDividerView = mainDividerView;
    this.moreButton = moreButton;
    this.ourWaterView = ourWaterView;
    this.pauseButton = pauseButton;
    this.pictureShowGroup = pictureShowGroup;
    this.pictureShowView = pictureShowView;
    this.scaleButton = scaleButton;
    this.surfaceView = surfaceView;
    this.takePictureButton = takePictureButton;
    this.timeView = timeView;
  }

  /**
   * Returns the same FrameLayout that bind received; no lookup or copy is made.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
   * to build layout params from.
   */
  @NonNull
  public static RecordingCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToRoot false, then attaches by hand when asked;
   * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static RecordingCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even unattached, lets the inflater build layout params for the root
    // from its layout_ attributes.
    View root = inflater.inflate(R.layout.recording_camera_preview_layout, parent, false);
    // Adding the view by hand keeps the inflater's return value equal to the layout root, which
    // bind needs; with attachToRoot true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the sixteen lookups in a fixed order and builds the binding only when all succeed; it
   * inflates nothing itself, so it also works on a tree inflated some other way.
   */
  @NonNull
  public static RecordingCameraPreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Any break leaves this labeled block with id still holding the id of the lookup that failed,
    // skipping the return and reaching the error path below; for example, if close_button and
    // timeView are both absent, the break after close_button fires first and the message names
    // close_button.
    missingId: {
      id = R.id.ageButton;
      ImageView ageButton = ViewBindings.findChildViewById(rootView, id);
      if (ageButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_picture_show_button;
      ImageView closePictureShowButton = ViewBindings.findChildViewById(rootView, id);
      if (closePictureShowButton == null) {
        break missingId;
      }

      id = R.id.dividerButton;
      ImageView dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.faceButton;
      ImageView faceButton = ViewBindings.findChildViewById(rootView, id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.main_button;
      ImageView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.mainDividerView;
      FrameLayout mainDividerView = ViewBindings.findChildViewById(rootView, id);
      if (mainDividerView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ourWaterView;
      LinearLayout ourWaterView = ViewBindings.findChildViewById(rootView, id);
      if (ourWaterView == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.picture_show_group;
      FrameLayout pictureShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (pictureShowGroup == null) {
        break missingId;
      }

      id = R.id.picture_show_view;
      ImageView pictureShowView = ViewBindings.findChildViewById(rootView, id);
      if (pictureShowView == null) {
        break missingId;
      }

      id = R.id.scale_button;
      ImageView scaleButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleButton == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.take_picture_button;
      ImageView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, so every field of the new instance
      // is non-null.
      return new RecordingCameraPreviewLayoutBinding((FrameLayout) rootView, ageButton, closeButton,
          closePictureShowButton, dividerButton, faceButton, mainButton, mainDividerView, moreButton,
          ourWaterView, pauseButton, pictureShowGroup, pictureShowView, scaleButton, surfaceView,
          takePictureButton, timeView);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry for the
    // message; an id with no resource entry makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
