/*
 * Binds the popup_share_menu layout and resolves six children of its FrameLayout root. These are
 * two LinearLayouts, ad_container and ad_root; two FrameLayouts, cancel_view and share_pic_layout;
 * and two ImageViews, share_button and share_pic_imageview. Construction is private and reachable
 * only through bind, which both inflate overloads call after inflating. bind checks the ids in
 * declaration order and turns the first missing one into a NullPointerException naming it, so a
 * returned instance never has an absent field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupShareMenuBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final FrameLayout cancelView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView sharePicImageview;

  @NonNull
  public final FrameLayout sharePicLayout;

  private PopupShareMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull LinearLayout adRoot,
      @NonNull FrameLayout cancelView, @NonNull ImageView shareButton,
      @NonNull ImageView sharePicImageview, @NonNull FrameLayout sharePicLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adRoot = adRoot;
    this.cancelView = cancelView;
    this.shareButton = shareButton;
    this.sharePicImageview = sharePicImageview;
    this.sharePicLayout = sharePicLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation yields a detached tree whose root XML layout parameters are ignored.
   */
  @NonNull
  public static PopupShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added below by a separate addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // There are six checks in sequence: if share_button and share_pic_layout are both missing, the
    // fourth check breaks first and the message names share_button.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      FrameLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_pic_imageview;
      ImageView sharePicImageview = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImageview == null) {
        break missingId;
      }

      id = R.id.share_pic_layout;
      FrameLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePicLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new PopupShareMenuBinding((FrameLayout) rootView, adContainer, adRoot, cancelView,
          shareButton, sharePicImageview, sharePicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
