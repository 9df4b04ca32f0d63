/*
 * Binds a list-item layout made of a FrameLayout root wrapping one image view. Bind looks up the
 * image by id, treats the root itself as the item layout, and returns both. If the image is
 * absent, it throws with the image's resource name.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class MenuFrameListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frameItemImage;

  /**
   * {@link android.widget.FrameLayout}
   */
  @NonNull
  public final FrameLayout frameItemLayout;

  private MenuFrameListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView frameItemImage, @NonNull FrameLayout frameItemLayout) {
    this.rootView = rootView;
    this.frameItemImage = frameItemImage;
    this.frameItemLayout = frameItemLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFrameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFrameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_frame_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFrameListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // frame_item_image is the only lookup, so the block can only be left with that id.
    missingId: {
      id = R.id.frame_item_image;
      ImageView frameItemImage = ViewBindings.findChildViewById(rootView, id);
      if (frameItemImage == null) {
        break missingId;
      }

      // No lookup is made for the item layout; the root is reused, so frameItemLayout and getRoot
      // return the same FrameLayout object.
      FrameLayout frameItemLayout = (FrameLayout) rootView;

      return new MenuFrameListItemBinding((FrameLayout) rootView, frameItemImage, frameItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
