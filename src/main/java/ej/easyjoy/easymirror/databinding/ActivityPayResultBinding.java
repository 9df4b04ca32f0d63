/*
 * Exposes the six views of the activity_pay_result layout under a LinearLayout root. inflate
 * creates the tree and delegates to bind. bind checks the six ids in a fixed order and either
 * wraps all found views in a new binding or throws a NullPointerException naming the first id it
 * lacks.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPayResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView resultMessageView;

  @NonNull
  public final ImageView resultStateImageView;

  @NonNull
  public final TextView resultStateTextView;

  @NonNull
  public final TextView saveUsButton;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutUsImageView, @NonNull ImageView backView,
      @NonNull TextView resultMessageView, @NonNull ImageView resultStateImageView,
      @NonNull TextView resultStateTextView, @NonNull TextView saveUsButton) {
    this.rootView = rootView;
    this.aboutUsImageView = aboutUsImageView;
    this.backView = backView;
    this.resultMessageView = resultMessageView;
    this.resultStateImageView = resultStateImageView;
    this.resultStateTextView = resultStateTextView;
    this.saveUsButton = saveUsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind casts; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if aboutUsImageView and saveUsButton were both absent the message would
      // name aboutUsImageView.
      id = R.id.aboutUsImageView;
      ImageView aboutUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImageView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.result_message_view;
      TextView resultMessageView = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageView == null) {
        break missingId;
      }

      id = R.id.result_state_image_view;
      ImageView resultStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultStateImageView == null) {
        break missingId;
      }

      id = R.id.result_state_text_view;
      TextView resultStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultStateTextView == null) {
        break missingId;
      }

      id = R.id.saveUsButton;
      TextView saveUsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUsButton == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ActivityPayResultBinding((LinearLayout) rootView, aboutUsImageView, backView,
          resultMessageView, resultStateImageView, resultStateTextView, saveUsButton);
    }
    // The id still holds the value from the failed check, so its resource name identifies exactly
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
