/*
 * Binds the popup_ad_layout layout: a FrameLayout root holding the close TextView and the popup_ad
 * ImageView. Inflation goes through bind, which looks both up by id and fails with a
 * NullPointerException naming the first absent one.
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

public final class PopupAdLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView popupAd;

  private PopupAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
      @NonNull ImageView popupAd) {
    this.rootView = rootView;
    this.close = close;
    this.popupAd = popupAd;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's XML layout parameters are not applied and the view is left
   * detached.
   */
  @NonNull
  public static PopupAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // close is checked before popup_ad, so when both are missing the message reports close.
      // getResourceName below turns the int id back into its package:type/entry name.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popup_ad;
      ImageView popupAd = ViewBindings.findChildViewById(rootView, id);
      if (popupAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new PopupAdLayoutBinding((FrameLayout) rootView, close, popupAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
