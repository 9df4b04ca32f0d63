/*
 * Wraps the activity_user_settings layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate methods end in bind, and bind can also be called directly on a
 * root inflated elsewhere. bind resolves thirteen child views by ID in a fixed order and
 * constructs the object only when every one is found; otherwise it throws and no instance is
 * produced. The root stays private behind getRoot, while each child is a public final field set
 * once by the private constructor.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityUserSettingsBinding {
  /**
   * bind casts the incoming root, so any existing instance holds a LinearLayout here.
   */
  private final LinearLayout rootView;

  public final ImageView backView;

  public final LinearLayout clearCacheView;

  public final FrameLayout headGroup;

  public final ImageView headView;

  public final TextView signOutButton;

  public final FrameLayout signOutGroup;

  public final LinearLayout signOutRoot;

  public final TextView subscribeButton;

  public final ImageView subscribeView;

  public final FrameLayout topGroup;

  public final TextView userIdView;

  public final TextView userNameView;

  public final ImageView vipTipsImageView;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private ActivityUserSettingsBinding(LinearLayout rootView, ImageView backView,
      LinearLayout clearCacheView, FrameLayout headGroup, ImageView headView,
      TextView signOutButton, FrameLayout signOutGroup, LinearLayout signOutRoot,
      TextView subscribeButton, ImageView subscribeView, FrameLayout topGroup, TextView userIdView,
      TextView userNameView, ImageView vipTipsImageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.clearCacheView = clearCacheView;
    this.headGroup = headGroup;
    this.headView = headView;
    this.signOutButton = signOutButton;
    this.signOutGroup = signOutGroup;
    this.signOutRoot = signOutRoot;
    this.subscribeButton = subscribeButton;
    this.subscribeView = subscribeView;
    this.topGroup = topGroup;
    this.userIdView = userIdView;
    this.userNameView = userNameView;
    this.vipTipsImageView = vipTipsImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and comes back detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because LayoutInflater returns
    // the parent instead of the new view when it attaches; this keeps root as the layout's own top
    // view, which bind expects.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of this labeled block with id
    // still holding the missing view's ID. Example: if back_view, clear_cache_view and head_group
    // resolve but head_view does not, id is left as R.id.head_view, later IDs are never checked,
    // and the exception names head_view.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clear_cache_view;
      LinearLayout clearCacheView = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.head_group;
      FrameLayout headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.head_view;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.sign_out_group;
      FrameLayout signOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (signOutGroup == null) {
        break missingId;
      }

      id = R.id.sign_out_root;
      LinearLayout signOutRoot = ViewBindings.findChildViewById(rootView, id);
      if (signOutRoot == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      ImageView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.top_group;
      FrameLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.user_id_view;
      TextView userIdView = ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.vip_tips_image_view;
      ImageView vipTipsImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsImageView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityUserSettingsBinding((LinearLayout) rootView, backView, clearCacheView,
          headGroup, headView, signOutButton, signOutGroup, signOutRoot, subscribeButton,
          subscribeView, topGroup, userIdView, userNameView, vipTipsImageView);
    }
    // Converts the numeric ID into its full resource name so the message identifies the absent
    // view; this String may share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
