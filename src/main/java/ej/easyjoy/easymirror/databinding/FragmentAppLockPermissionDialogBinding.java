/*
 * Binds a layout whose LinearLayout root holds an ImageView with id tips_view. inflate builds the
 * tree and passes its root to bind. bind casts the root, finds the image and hands both to the
 * private constructor.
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

public final class FragmentAppLockPermissionDialogBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Refers to the same LinearLayout as rootView_ and getRoot(), because bind passes one root
   * object into both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tipsView;

  private FragmentAppLockPermissionDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull ImageView tipsView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_lock_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when tips_view is present.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tips_view;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new FragmentAppLockPermissionDialogBinding((LinearLayout) rootView, rootLayout,
          tipsView);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
