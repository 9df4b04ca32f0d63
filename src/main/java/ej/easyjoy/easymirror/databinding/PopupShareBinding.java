/*
 * Binds the popup_share layout, whose FrameLayout root contains two ImageViews, share_click_icon
 * and share_pic_imageview, and a TextView, show_second. bind resolves them by id in that order and
 * throws on the first absent one. Both inflate overloads route through bind, so every instance
 * they return has all three views.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupShareBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shareClickIcon;

  @NonNull
  public final ImageView sharePicImageview;

  @NonNull
  public final TextView showSecond;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private PopupShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView shareClickIcon,
      @NonNull ImageView sharePicImageview, @NonNull TextView showSecond) {
    this.rootView = rootView;
    this.shareClickIcon = shareClickIcon;
    this.sharePicImageview = sharePicImageview;
    this.showSecond = showSecond;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent's addView call then
    // attaches the view, so a null parent with attachToParent set throws.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.share_click_icon;
      ImageView shareClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareClickIcon == null) {
        break missingId;
      }

      id = R.id.share_pic_imageview;
      ImageView sharePicImageview = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImageview == null) {
        break missingId;
      }

      id = R.id.show_second;
      TextView showSecond = ViewBindings.findChildViewById(rootView, id);
      if (showSecond == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new PopupShareBinding((FrameLayout) rootView, shareClickIcon, sharePicImageview,
          showSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
