/*
 * Binds the popup_shake_hint_layout layout, giving typed access to three ImageView children of its
 * LinearLayout root: shake_hint_image, shake_hint_ok and shake_setting. Inflation and binding are
 * split, so a caller that already holds the inflated view can call bind directly. inflate produces
 * the tree and then runs the same checks.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupShakeHintLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shakeHintImage;

  @NonNull
  public final ImageView shakeHintOk;

  @NonNull
  public final ImageView shakeSetting;

  private PopupShakeHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shakeHintImage, @NonNull ImageView shakeHintOk,
      @NonNull ImageView shakeSetting) {
    this.rootView = rootView;
    this.shakeHintImage = shakeHintImage;
    this.shakeHintOk = shakeHintOk;
    this.shakeSetting = shakeSetting;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is detached and its root's XML layout
   * parameters are not applied, so the caller must attach it with suitable parameters.
   */
  @NonNull
  public static PopupShakeHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShakeHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_shake_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShakeHintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // All three fields share the ImageView type, so a missing view is reported by id alone. For a
    // layout lacking both shake_hint_ok and shake_setting, the break fires at shake_hint_ok and
    // shake_setting is never looked up.
    missingId: {
      id = R.id.shake_hint_image;
      ImageView shakeHintImage = ViewBindings.findChildViewById(rootView, id);
      if (shakeHintImage == null) {
        break missingId;
      }

      id = R.id.shake_hint_ok;
      ImageView shakeHintOk = ViewBindings.findChildViewById(rootView, id);
      if (shakeHintOk == null) {
        break missingId;
      }

      id = R.id.shake_setting;
      ImageView shakeSetting = ViewBindings.findChildViewById(rootView, id);
      if (shakeSetting == null) {
        break missingId;
      }

      return new PopupShakeHintLayoutBinding((LinearLayout) rootView, shakeHintImage, shakeHintOk,
          shakeSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
