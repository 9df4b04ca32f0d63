/*
 * Gives typed access to the views of the activity_logo layout under a LinearLayout root: an app
 * icon and name, a bottom logo area, a skip button and a container for ads. Callers use an inflate
 * overload or bind an existing root; bind finds the five children by id and either builds the
 * binding or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

/**
 * The Binding class for the layout activity_logo.
 */
public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The View with ID ads_constraint.
   */
  @NonNull
  public final LinearLayout adsContainer;

  /**
   * The View with ID app_icon_view.
   */
  @NonNull
  public final ImageView appIconView;

  /**
   * The View with ID app_name_view.
   */
  @NonNull
  public final TextView appNameView;

  /**
   * The View with ID bottom_logo_area.
   */
  @NonNull
  public final LinearLayout bottomLogoArea;

  /**
   * The View with ID logo_skip_button.
   */
  @NonNull
  public final ImageView logoSkipButton;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks every argument
   * for null before calling this.
   */
  private ActivityLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContainer,
      @NonNull ImageView appIconView, @NonNull TextView appNameView,
      @NonNull LinearLayout bottomLogoArea, @NonNull ImageView logoSkipButton) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.appIconView = appIconView;
    this.appNameView = appNameView;
    this.bottomLogoArea = bottomLogoArea;
    this.logoSkipButton = logoSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is adsContainer but the id is ads_constraint, so a missing view here is reported
      // under ads_constraint.
      id = R.id.ads_constraint;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.app_icon_view;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.app_name_view;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.bottom_logo_area;
      LinearLayout bottomLogoArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoArea == null) {
        break missingId;
      }

      id = R.id.logo_skip_button;
      ImageView logoSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (logoSkipButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast, so a root that is not
      // a LinearLayout throws ClassCastException here.
      return new ActivityLogoBinding((LinearLayout) rootView, adsContainer, appIconView, appNameView,
          bottomLogoArea, logoSkipButton);
    }
    // Example: if logo_skip_button is absent, the first four lookups pass, id stays
    // R.id.logo_skip_button, and the message carries its package:id/logo_skip_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
