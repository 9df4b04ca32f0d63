/*
 * Wraps the inflated feedback form and keeps direct references to its commit button and five text
 * fields, so callers can read and set them without repeated lookups. Either inflate overload loads
 * the layout and passes its root to bind. Bind resolves each required child by id and either
 * builds the wrapper or throws, naming the first id it could not find. The references never change
 * after construction, and getRoot returns the same root that bind received.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserFeedbackBinding {
  /**
   * The rootView of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText qqView;

  @NonNull
  public final EditText telephoneView;

  @NonNull
  public final EditText wechatView;

  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull EditText contentView, @NonNull EditText emailView,
      @NonNull EditText qqView, @NonNull EditText telephoneView, @NonNull EditText wechatView) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.contentView = contentView;
    this.emailView = emailView;
    this.qqView = qqView;
    this.telephoneView = telephoneView;
    this.wechatView = wechatView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters. When
    // attachToParent is true the root is added by hand, so parent must then be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if commit_button is
    // found but content_view is not, id still holds R.id.content_view when the block is left, and
    // the message names that resource.
    missingId: {
      id = R.id.commit_button;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.email_view;
      EditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.qq_view;
      EditText qqView = ViewBindings.findChildViewById(rootView, id);
      if (qqView == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      EditText telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.wechat_view;
      EditText wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentUserFeedbackBinding((LinearLayout) rootView, commitButton, contentView,
          emailView, qqView, telephoneView, wechatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
