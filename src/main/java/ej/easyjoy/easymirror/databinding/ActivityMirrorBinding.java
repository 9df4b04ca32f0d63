/*
 * Gives typed access to the views of the activity_mirror layout under a LinearLayout root: the
 * mirror area with its face overlay, light and distance seek bars, top and bottom control areas
 * with their buttons, a frame list, tip and banner views, and an included divider layout. Either
 * inflate overload ends in bind, which looks up each child by id in field-name order and passes
 * them to the private constructor. The included divider is not stored as a view but wrapped in its
 * own MainDividerLayoutBinding, so its children are reached through that nested object. A binding
 * exists only when every lookup succeeds; otherwise bind throws for the first missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.FaceView;
import ej.easyjoy.easymirror.view.MirrorFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ageButton;

  @NonNull
  public final TextView ageStateTipsView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView dividerButton;

  /**
   * Not a separate child: holds the same LinearLayout as rootView, so getRoot and this field
   * return one object.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView faceButton;

  /**
   * App-specific view class; face_view must be declared with this class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FaceView faceView;

  @NonNull
  public final ImageView frameButton;

  @NonNull
  public final RecyclerView frameRecyclerView;

  @NonNull
  public final ImageView mainAppUpdateTipsView;

  /**
   * Holds a nested binding for the included divider layout rather than a View; its root is the
   * view found under main_divider_view.
   */
  @NonNull
  public final MainDividerLayoutBinding mainDividerView;

  @NonNull
  public final ImageView mainUserSubscribeEndTipsView;

  @NonNull
  public final MirrorFrameLayout mirrorLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout ourWaterView;

  @NonNull
  public final FrameLayout previewPauseGroup;

  @NonNull
  public final ImageView previewPauseStart;

  @NonNull
  public final LinearLayout rightSeekBarGroup;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SeekBar seekbarDistance;

  /**
   * Declared as the library VerticalSeekBar, so the view under seekbar_light must be that class,
   * while seekbar_distance uses the platform SeekBar.
   */
  @NonNull
  public final VerticalSeekBar seekbarLight;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final ImageView takePic;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final FrameLayout tipsView;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final FrameLayout userButton;

  @NonNull
  public final ImageView userHeadView;

  /**
   * Takes thirty arguments by position and ten of them are ImageViews, so a reordered call in bind
   * would still compile yet wire the wrong buttons.
   */
  private ActivityMirrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ageButton,
      @NonNull TextView ageStateTipsView, @NonNull LinearLayout bannerGroup,
      @NonNull LinearLayout bottomArea, @NonNull ImageView dividerButton,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView faceButton,
      @NonNull FaceView faceView, @NonNull ImageView frameButton,
      @NonNull RecyclerView frameRecyclerView, @NonNull ImageView mainAppUpdateTipsView,
      @NonNull MainDividerLayoutBinding mainDividerView,
      @NonNull ImageView mainUserSubscribeEndTipsView, @NonNull MirrorFrameLayout mirrorLayout,
      @NonNull ImageView moreButton, @NonNull LinearLayout ourWaterView,
      @NonNull FrameLayout previewPauseGroup, @NonNull ImageView previewPauseStart,
      @NonNull LinearLayout rightSeekBarGroup, @NonNull FrameLayout rootLayout,
      @NonNull SeekBar seekbarDistance, @NonNull VerticalSeekBar seekbarLight,
      @NonNull TextView startButton, @NonNull ImageView takePic, @NonNull TextView timeView,
      @NonNull FrameLayout tipsView, @NonNull LinearLayout topArea,
      @NonNull FrameLayout userButton, @NonNull ImageView userHeadView) {
    // Assignments only; no view is looked up or checked here, so the constructor relies on bind
    // having rejected nulls.
    this.rootView = rootView;
    this.ageButton = ageButton;
    this.ageStateTipsView = ageStateTipsView;
    this.bannerGroup = bannerGroup;
    this.bottomArea = bottomArea;
    this.dividerButton = dividerButton;
    this.drawerLayout = drawerLayout;
    this.faceButton = faceButton;
    this.faceView = faceView;
    this.frameButton = frameButton;
    this.frameRecyclerView = frameRecyclerView;
    this.mainAppUpdateTipsView = mainAppUpdateTipsView;
    this.mainDividerView = mainDividerView;
    this.mainUserSubscribeEndTipsView = mainUserSubscribeEndTipsView;
    this.mirrorLayout = mirrorLayout;
    this.moreButton = moreButton;
    this.ourWaterView = ourWaterView;
    this.previewPauseGroup = previewPauseGroup;
    this.previewPauseStart = previewPauseStart;
    this.rightSeekBarGroup = rightSeekBarGroup;
    this.rootLayout = rootLayout;
    this.seekbarDistance = seekbarDistance;
    this.seekbarLight = seekbarLight;
    this.startButton = startButton;
    this.takePic = takePic;
    this.timeView = timeView;
    this.tipsView = tipsView;
    this.topArea = topArea;
    this.userButton = userButton;
    this.userHeadView = userHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout attributes that depend on a parent are not applied, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout parameters; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.age_button;
      ImageView ageButton = ViewBindings.findChildViewById(rootView, id);
      if (ageButton == null) {
        break missingId;
      }

      id = R.id.age_state_tips_view;
      TextView ageStateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (ageStateTipsView == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.divider_button;
      ImageView dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      // No lookup: the root itself, cast to LinearLayout; a different root type throws
      // ClassCastException rather than the missing-id message.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.face_button;
      ImageView faceButton = ViewBindings.findChildViewById(rootView, id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.face_view;
      FaceView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.frame_button;
      ImageView frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
        break missingId;
      }

      id = R.id.frame_recycler_view;
      RecyclerView frameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_app_update_tips_view;
      ImageView mainAppUpdateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (mainAppUpdateTipsView == null) {
        break missingId;
      }

      id = R.id.main_divider_view;
      // Fetched as a plain View and null-checked before MainDividerLayoutBinding.bind wraps it, so
      // a missing include is reported as main_divider_view.
      View mainDividerView = ViewBindings.findChildViewById(rootView, id);
      if (mainDividerView == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow, so whatever it throws surfaces ahead
      // of checks such as mirror_layout or user_head_view.
      MainDividerLayoutBinding binding_mainDividerView = MainDividerLayoutBinding.bind(mainDividerView);

      id = R.id.main_user_subscribe_end_tips_view;
      ImageView mainUserSubscribeEndTipsView = ViewBindings.findChildViewById(rootView, id);
      if (mainUserSubscribeEndTipsView == null) {
        break missingId;
      }

      id = R.id.mirror_layout;
      MirrorFrameLayout mirrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mirrorLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.our_water_view;
      LinearLayout ourWaterView = ViewBindings.findChildViewById(rootView, id);
      if (ourWaterView == null) {
        break missingId;
      }

      id = R.id.preview_pause_group;
      FrameLayout previewPauseGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewPauseGroup == null) {
        break missingId;
      }

      // preview_pause_group and preview_pause_start are separate lookups, so the group can be
      // present while its start image is missing, and bind still fails.
      id = R.id.preview_pause_start;
      ImageView previewPauseStart = ViewBindings.findChildViewById(rootView, id);
      if (previewPauseStart == null) {
        break missingId;
      }

      id = R.id.right_seek_bar_group;
      LinearLayout rightSeekBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekBarGroup == null) {
        break missingId;
      }

      // root_layout is a FrameLayout child found by id, distinct from the LinearLayout rootView
      // returned by getRoot.
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      SeekBar seekbarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.seekbar_light;
      VerticalSeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      FrameLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.user_button;
      FrameLayout userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.user_head_view;
      ImageView userHeadView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadView == null) {
        break missingId;
      }

      // Reached only after all twenty-eight id lookups passed; the first argument and drawerLayout
      // are the same cast root.
      return new ActivityMirrorBinding((LinearLayout) rootView, ageButton, ageStateTipsView,
          bannerGroup, bottomArea, dividerButton, drawerLayout, faceButton, faceView, frameButton,
          frameRecyclerView, mainAppUpdateTipsView, binding_mainDividerView,
          mainUserSubscribeEndTipsView, mirrorLayout, moreButton, ourWaterView, previewPauseGroup,
          previewPauseStart, rightSeekBarGroup, rootLayout, seekbarDistance, seekbarLight,
          startButton, takePic, timeView, tipsView, topArea, userButton, userHeadView);
    }
    // Example: if seekbar_light is absent, the lookups through seekbar_distance pass, id stays
    // R.id.seekbar_light, and the message ends with its package:id/seekbar_light name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
