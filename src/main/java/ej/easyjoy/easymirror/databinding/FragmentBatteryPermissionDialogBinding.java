/*
 * Binds a layout with a LinearLayout root and one ImageView, tips_view. inflate creates the tree
 * and calls bind. bind casts the root, finds the image and stores the root twice, once privately
 * for getRoot() and once in the public rootView field.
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

public final class FragmentBatteryPermissionDialogBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * The same object as rootView_, since bind passes the cast root into both constructor
   * parameters. Changing one reference to point elsewhere would break that sameness.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tipsView;

  private FragmentBatteryPermissionDialogBinding(@NonNull LinearLayout rootView_,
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
  public static FragmentBatteryPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryPermissionDialogBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a non-LinearLayout root fails with ClassCastException before
    // tips_view is even searched.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tips_view;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new FragmentBatteryPermissionDialogBinding((LinearLayout) rootView, rootLayout,
          tipsView);
    }
    // The numeric id left over from the failed lookup is turned into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
