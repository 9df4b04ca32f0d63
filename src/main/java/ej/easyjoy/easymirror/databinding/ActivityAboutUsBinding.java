/*
 * Binds the activity_about_us screen: inflate loads the layout and passes it to bind, which looks
 * up sixteen child views by id and stores them in public final fields alongside the root. The
 * lookups run in a fixed order inside a labeled block. The first id not found breaks out of the
 * block, and its resource name goes into a NullPointerException, so any binding that is returned
 * has every field set. The root is held twice, privately as root and publicly as rootView.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView aboutUsAppImage;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView appUpdateTipsView;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView deviceIdView;

  @NonNull
  public final LinearLayout goQqView;

  @NonNull
  public final LinearLayout onlineOurView;

  @NonNull
  public final LinearLayout ourWebView;

  @NonNull
  public final LinearLayout privacyPolicy;

  /**
   * Same object as root: bind fills it by casting the view it receives rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout saveUsButton;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final LinearLayout updateAppGroup;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView versionName;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the arguments is null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout root,
      @NonNull ImageView aboutUsAppImage, @NonNull ImageView aboutUsImageView,
      @NonNull TextView appNameText, @NonNull ImageView appUpdateTipsView,
      @NonNull LinearLayout contactUs, @NonNull TextView deviceIdView,
      @NonNull LinearLayout goQqView, @NonNull LinearLayout onlineOurView,
      @NonNull LinearLayout ourWebView, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout rootView, @NonNull FrameLayout saveUsButton,
      @NonNull CommonTitleBar titlebar, @NonNull LinearLayout updateAppGroup,
      @NonNull LinearLayout userAgreement, @NonNull TextView userIdView,
      @NonNull TextView versionName) {
    this.root = root;
    this.aboutUsAppImage = aboutUsAppImage;
    this.aboutUsImageView = aboutUsImageView;
    this.appNameText = appNameText;
    this.appUpdateTipsView = appUpdateTipsView;
    this.contactUs = contactUs;
    this.deviceIdView = deviceIdView;
    this.goQqView = goQqView;
    this.onlineOurView = onlineOurView;
    this.ourWebView = ourWebView;
    this.privacyPolicy = privacyPolicy;
    this.rootView = rootView;
    this.saveUsButton = saveUsButton;
    this.titlebar = titlebar;
    this.updateAppGroup = updateAppGroup;
    this.userAgreement = userAgreement;
    this.userIdView = userIdView;
    this.versionName = versionName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching. If it attached, it would return the parent
    // rather than the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id is assigned only on the failure paths and read only after the labeled block, which the
    // successful return leaves before that point.
    int id;
    missingId: {
      // Each lookup searches below the root for the id; a null result records that id and breaks
      // out, skipping all later lookups. For example, with both titlebar and versionName absent,
      // the message names titlebar because it is checked first.
      ImageView aboutUsAppImage = ViewBindings.findChildViewById(rootView, R.id.aboutUsAppImage);
      if (aboutUsAppImage == null) {
        id = R.id.aboutUsAppImage;
        break missingId;
      }

      ImageView aboutUsImageView = ViewBindings.findChildViewById(rootView, R.id.aboutUsImageView);
      if (aboutUsImageView == null) {
        id = R.id.aboutUsImageView;
        break missingId;
      }

      TextView appNameText = ViewBindings.findChildViewById(rootView, R.id.app_name_text);
      if (appNameText == null) {
        id = R.id.app_name_text;
        break missingId;
      }

      ImageView appUpdateTipsView = ViewBindings.findChildViewById(rootView, R.id.appUpdateTipsView);
      if (appUpdateTipsView == null) {
        id = R.id.appUpdateTipsView;
        break missingId;
      }

      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, R.id.contactUs);
      if (contactUs == null) {
        id = R.id.contactUs;
        break missingId;
      }

      TextView deviceIdView = ViewBindings.findChildViewById(rootView, R.id.deviceIdView);
      if (deviceIdView == null) {
        id = R.id.deviceIdView;
        break missingId;
      }

      LinearLayout goQqView = ViewBindings.findChildViewById(rootView, R.id.goQqView);
      if (goQqView == null) {
        id = R.id.goQqView;
        break missingId;
      }

      LinearLayout onlineOurView = ViewBindings.findChildViewById(rootView, R.id.onlineOurView);
      if (onlineOurView == null) {
        id = R.id.onlineOurView;
        break missingId;
      }

      LinearLayout ourWebView = ViewBindings.findChildViewById(rootView, R.id.ourWebView);
      if (ourWebView == null) {
        id = R.id.ourWebView;
        break missingId;
      }

      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, R.id.privacyPolicy);
      if (privacyPolicy == null) {
        id = R.id.privacyPolicy;
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before saveUsButton is searched.
      LinearLayout rootView2 = (LinearLayout) rootView;

      FrameLayout saveUsButton = ViewBindings.findChildViewById(rootView, R.id.saveUsButton);
      if (saveUsButton == null) {
        id = R.id.saveUsButton;
        break missingId;
      }

      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
      if (titlebar == null) {
        id = R.id.titlebar;
        break missingId;
      }

      LinearLayout updateAppGroup = ViewBindings.findChildViewById(rootView, R.id.updateAppGroup);
      if (updateAppGroup == null) {
        id = R.id.updateAppGroup;
        break missingId;
      }

      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, R.id.userAgreement);
      if (userAgreement == null) {
        id = R.id.userAgreement;
        break missingId;
      }

      TextView userIdView = ViewBindings.findChildViewById(rootView, R.id.userIdView);
      if (userIdView == null) {
        id = R.id.userIdView;
        break missingId;
      }

      TextView versionName = ViewBindings.findChildViewById(rootView, R.id.versionName);
      if (versionName == null) {
        id = R.id.versionName;
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root and rootView2 are the same view,
      // passed in twice.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppImage,
          aboutUsImageView, appNameText, appUpdateTipsView, contactUs, deviceIdView, goQqView,
          onlineOurView, ourWebView, privacyPolicy, rootView2, saveUsButton, titlebar,
          updateAppGroup, userAgreement, userIdView, versionName);
    }
    // getResourceName gives the id's full package:type/entry name, for instance one ending in
    // id/versionName, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
