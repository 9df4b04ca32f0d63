/*
 * Binds the popup_share_item_view layout: a LinearLayout root with a share_title TextView and a
 * text_menu_icon ImageView. The inflate overloads create the tree and delegate to bind, which
 * checks both children and builds the instance.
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

public final class PopupShareItemViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ImageView textMenuIcon;

  private PopupShareItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView shareTitle,
      @NonNull ImageView textMenuIcon) {
    this.rootView = rootView;
    this.shareTitle = shareTitle;
    this.textMenuIcon = textMenuIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching, then attaches with addView
    // if asked. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.popup_share_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // share_title is looked up first, so a layout missing both children reports share_title and
    // text_menu_icon is never searched.
    missingId: {
      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.text_menu_icon;
      ImageView textMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (textMenuIcon == null) {
        break missingId;
      }

      return new PopupShareItemViewBinding((LinearLayout) rootView, shareTitle, textMenuIcon);
    }
    // getResourceName turns the int id into its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
