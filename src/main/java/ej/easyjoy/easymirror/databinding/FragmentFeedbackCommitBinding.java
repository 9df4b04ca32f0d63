/*
 * Collects references to the feedback-commit layout's two images, its status text and two
 * clickable views, one of which is held as a LinearLayout rather than a text widget. Construction
 * always goes through bind, which is reached either directly or via inflate. bind builds the
 * holder only if all five children are found below the root.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackCommitBinding {
  private final LinearLayout rootView;

  public final ImageView aboutUsImageView;

  public final ImageView commitStateImageView;

  public final TextView commitStateTextView;

  /**
   * Although named as a button, this is held as a LinearLayout, so only View and LinearLayout
   * methods are available on it.
   */
  public final LinearLayout goQqButton;

  public final TextView saveUsButton;

  private FragmentFeedbackCommitBinding(LinearLayout rootView, ImageView aboutUsImageView,
      ImageView commitStateImageView, TextView commitStateTextView, LinearLayout goQqButton,
      TextView saveUsButton) {
    this.rootView = rootView;
    this.aboutUsImageView = aboutUsImageView;
    this.commitStateImageView = commitStateImageView;
    this.commitStateTextView = commitStateTextView;
    this.goQqButton = goQqButton;
    this.saveUsButton = saveUsButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedbackCommitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only informs layout parameters during inflation. The view is attached
   * solely by the addView call, and only when attachToParent is true.
   */
  public static FragmentFeedbackCommitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackCommitBinding bind(View rootView) {
    int id;
    // Each lookup below follows the same pattern: record the id, search the root's descendants,
    // and jump out of the block on null so the code after it can report which id was missing.
    missingId: {
      id = R.id.about_us_image_view;
      ImageView aboutUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImageView == null) {
        break missingId;
      }

      id = R.id.commit_state_image_view;
      ImageView commitStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (commitStateImageView == null) {
        break missingId;
      }

      id = R.id.commit_state_text_view;
      TextView commitStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (commitStateTextView == null) {
        break missingId;
      }

      id = R.id.go_qq_button;
      LinearLayout goQqButton = ViewBindings.findChildViewById(rootView, id);
      if (goQqButton == null) {
        break missingId;
      }

      id = R.id.save_us_button;
      TextView saveUsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUsButton == null) {
        break missingId;
      }

      return new FragmentFeedbackCommitBinding((LinearLayout) rootView, aboutUsImageView,
          commitStateImageView, commitStateTextView, goQqButton, saveUsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
