/*
 * Exposes the banner area, scrolling content view and title bar of the activity_setting layout
 * under a LinearLayout root. inflate builds the tree and hands the root to bind. bind resolves the
 * three ids in order and returns a binding or throws naming the first absent one.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;
import ej.easyjoy.easymirror.view.ZoomInScrollView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerArea;

  @NonNull
  public final ZoomInScrollView contentView;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerArea, @NonNull ZoomInScrollView contentView,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
    this.contentView = contentView;
    this.titlebar = titlebar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind needs, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // banner_area is checked first, so with banner_area and titlebar both absent the message
      // names banner_area.
      id = R.id.banner_area;
      RelativeLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.content_view;
      ZoomInScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, bannerArea, contentView, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
