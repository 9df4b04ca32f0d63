/*
 * Holds the about_us_privacy_policy layout, whose only bound view is the root LinearLayout itself,
 * reachable both as getRoot() and as privacyPolicy. The one-argument inflate is a shorthand for
 * inflating with no parent. The three-argument form inflates, optionally attaches, then delegates
 * to bind, which does no id lookups.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

public final class AboutUsPrivacyPolicyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacyPolicy;

  private AboutUsPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privacyPolicy) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching is done
    // separately; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.about_us_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsPrivacyPolicyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root serves as the only check: a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout privacyPolicy = (LinearLayout) rootView;

    return new AboutUsPrivacyPolicyBinding((LinearLayout) rootView, privacyPolicy);
  }
}
