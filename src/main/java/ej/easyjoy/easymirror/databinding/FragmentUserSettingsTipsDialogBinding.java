/*
 * Holds typed references to the title, message, confirm and cancel text views of a two-button
 * dialog layout. The inflate overloads produce the view tree and pass its root to bind. Bind finds
 * the four children by id in order and builds the instance, or throws naming the first id that is
 * missing.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserSettingsTipsDialogBinding {
  /**
   * The rootView of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private FragmentUserSettingsTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than the parent, and
    // bind needs that root. A given parent only supplies layout parameters until addView attaches
    // the root.
    View root = inflater.inflate(R.layout.fragment_user_settings_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups guard the constructor. Reaching the return means all four were found, so every
    // public field of the result is non-null.
    missingId: {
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

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentUserSettingsTipsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, titleView);
    }
    // The id left over from the block identifies which of the four lookups failed; it is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
