/*
 * Binds a layout whose LinearLayout root holds a WheelView with id blood_type_choose_view and two
 * TextViews, cancel_button and confirm_button. inflate turns the layout into a view tree and calls
 * bind. bind looks up the three children in that order and passes them to the private constructor.
 * A binding exists only when all three were found.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zyyoona7.wheel.WheelView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBloodChooseDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WheelView, so blood_type_choose_view must inflate to that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView bloodTypeChooseView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private FragmentBloodChooseDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView bloodTypeChooseView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.bloodTypeChooseView = bloodTypeChooseView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent. The root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here. addView attaches the root afterward when asked, which
    // keeps the return value the layout root bind needs.
    View root = inflater.inflate(R.layout.fragment_blood_choose_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodChooseDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first child that was not found. Example: if the WheelView is
    // missing, the method stops at once and the message names blood_type_choose_view without
    // searching the two buttons.
    missingId: {
      id = R.id.blood_type_choose_view;
      WheelView bloodTypeChooseView = ViewBindings.findChildViewById(rootView, id);
      if (bloodTypeChooseView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new FragmentBloodChooseDialogLayoutBinding((LinearLayout) rootView,
          bloodTypeChooseView, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
