/*
 * Binds the popup_main_module_layout layout, exposing seven child views of its LinearLayout root
 * as public final fields. inflate creates the view tree and defers to bind. bind fetches each
 * child by id in declaration order and stops at the first missing one; otherwise it passes all
 * seven to the private constructor. An instance does not change after construction: callers read
 * the fields directly and reach the root through getRoot.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupMainModuleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the view with ad_divider_view may be of any class and no cast can fail
   * for it.
   */
  @NonNull
  public final View adDividerView;

  @NonNull
  public final TextView adMenu;

  @NonNull
  public final TextView flashMenu;

  @NonNull
  public final LinearLayout imageMenu;

  /**
   * Declared as the framework android.widget.Switch. The layout must use that class or a subclass
   * for image_switch, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch imageSwitch;

  @NonNull
  public final LinearLayout mirrorFloatMenu;

  @NonNull
  public final ImageView mirrorFloatVipView;

  private PopupMainModuleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View adDividerView, @NonNull TextView adMenu, @NonNull TextView flashMenu,
      @NonNull LinearLayout imageMenu, @NonNull Switch imageSwitch,
      @NonNull LinearLayout mirrorFloatMenu, @NonNull ImageView mirrorFloatVipView) {
    this.rootView = rootView;
    this.adDividerView = adDividerView;
    this.adMenu = adMenu;
    this.flashMenu = flashMenu;
    this.imageMenu = imageMenu;
    this.imageSwitch = imageSwitch;
    this.mirrorFloatMenu = mirrorFloatMenu;
    this.mirrorFloatVipView = mirrorFloatVipView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout parameters. Attaching happens through
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_main_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainModuleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup assigns id before searching so that, on failure, id still holds the id that was
    // not found. For example, a layout missing only mirror_float_vip_view passes six checks and
    // reports that one.
    missingId: {
      id = R.id.ad_divider_view;
      View adDividerView = ViewBindings.findChildViewById(rootView, id);
      if (adDividerView == null) {
        break missingId;
      }

      id = R.id.ad_menu;
      TextView adMenu = ViewBindings.findChildViewById(rootView, id);
      if (adMenu == null) {
        break missingId;
      }

      id = R.id.flash_menu;
      TextView flashMenu = ViewBindings.findChildViewById(rootView, id);
      if (flashMenu == null) {
        break missingId;
      }

      id = R.id.image_menu;
      LinearLayout imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_switch;
      Switch imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.mirror_float_menu;
      LinearLayout mirrorFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (mirrorFloatMenu == null) {
        break missingId;
      }

      id = R.id.mirror_float_vip_view;
      ImageView mirrorFloatVipView = ViewBindings.findChildViewById(rootView, id);
      if (mirrorFloatVipView == null) {
        break missingId;
      }

      return new PopupMainModuleLayoutBinding((LinearLayout) rootView, adDividerView, adMenu,
          flashMenu, imageMenu, imageSwitch, mirrorFloatMenu, mirrorFloatVipView);
    }
    // The failure surfaces as a NullPointerException carrying the resource name rather than as a
    // null field, so every public field of a built instance is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
