/*
 * Binds R.layout.setting_share_to_firend: the LinearLayout root, exposed again as shareToFriend,
 * and a TextView looked up under it by share_to_friend_text. The inflate methods build the tree
 * and hand it to bind. bind either returns the binding or throws a NullPointerException naming the
 * missing id.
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

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingShareToFirendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareToFriend;

  @NonNull
  public final TextView shareToFriendText;

  private SettingShareToFirendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareToFriend, @NonNull TextView shareToFriendText) {
    this.rootView = rootView;
    this.shareToFriend = shareToFriend;
    this.shareToFriendText = shareToFriendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingShareToFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingShareToFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching waits until below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_share_to_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingShareToFirendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // No lookup here: the root itself is the shareToFriend view, cast before the text lookup, so
      // a non-LinearLayout root fails first with ClassCastException.
      LinearLayout shareToFriend = (LinearLayout) rootView;

      id = R.id.share_to_friend_text;
      TextView shareToFriendText = ViewBindings.findChildViewById(rootView, id);
      // The only exit to the error path, taken with id set to share_to_friend_text.
      if (shareToFriendText == null) {
        break missingId;
      }

      // The first two arguments are the same object.
      return new SettingShareToFirendBinding((LinearLayout) rootView, shareToFriend,
          shareToFriendText);
    }
    // Resolves the id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
