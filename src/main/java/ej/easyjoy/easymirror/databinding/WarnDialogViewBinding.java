/*
 * Binds the warning dialog layout to typed fields: a LinearLayout root holding cancel, confirm,
 * message and title TextViews. Either inflate overload inflates the root and passes it to bind,
 * which can also be called on an existing root. bind resolves the four children by id and builds
 * the instance only when all are present. Otherwise it throws, naming the first id that was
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class WarnDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four public fields are final and set once by the constructor, which only bind calls.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView warnMessage;

  @NonNull
  public final TextView warnTitle;

  private WarnDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView warnMessage, @NonNull TextView warnTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.warnMessage = warnMessage;
    this.warnTitle = warnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarnDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes layout params; addView
    // below attaches and needs parent to be non-null.
    View root = inflater.inflate(R.layout.warn_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarnDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Order is cancel, confirm, warn_message, warn_title. A layout lacking both confirm and
      // warn_title reports confirm, because the block is left at the first failure.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.warn_message;
      TextView warnMessage = ViewBindings.findChildViewById(rootView, id);
      if (warnMessage == null) {
        break missingId;
      }

      id = R.id.warn_title;
      TextView warnTitle = ViewBindings.findChildViewById(rootView, id);
      if (warnTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new WarnDialogViewBinding((LinearLayout) rootView, cancel, confirm, warnMessage,
          warnTitle);
    }
    // id holds the id of the failed lookup; getResourceName expands it to a name such as
    // package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
