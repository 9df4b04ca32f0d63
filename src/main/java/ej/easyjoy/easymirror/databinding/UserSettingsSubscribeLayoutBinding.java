/*
 * Binds the subscribe settings layout, a LinearLayout root holding a title TextView, a
 * CustomAllRecyclerView and two LinearLayout groups. Both inflate overloads hand the inflated root
 * to bind. bind finds the four children by id and creates an instance only if every one is
 * present. A missing child ends the lookups and raises an exception naming that id.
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
import ej.easyjoy.easymirror.view.CustomAllRecyclerView;

public final class UserSettingsSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeTitleView;

  /**
   * Declared as the app's own CustomAllRecyclerView type, so callers can use its methods without
   * casting.
   */
  @NonNull
  public final CustomAllRecyclerView userGoodsRecyclerView;

  @NonNull
  public final LinearLayout userSubscribeButton;

  @NonNull
  public final LinearLayout vipDetailsGroup;

  private UserSettingsSubscribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscribeTitleView, @NonNull CustomAllRecyclerView userGoodsRecyclerView,
      @NonNull LinearLayout userSubscribeButton, @NonNull LinearLayout vipDetailsGroup) {
    this.rootView = rootView;
    this.subscribeTitleView = subscribeTitleView;
    this.userGoodsRecyclerView = userGoodsRecyclerView;
    this.userSubscribeButton = userSubscribeButton;
    this.vipDetailsGroup = vipDetailsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingsSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingsSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout params, and addView below attaches
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_settings_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingsSubscribeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Checked in field order: subscribe_title_view, user_goods_recycler_view,
      // user_subscribe_button, vip_details_group; the first absent one is the one reported.
      id = R.id.subscribe_title_view;
      TextView subscribeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleView == null) {
        break missingId;
      }

      id = R.id.user_goods_recycler_view;
      // The lookup result is cast to CustomAllRecyclerView on assignment, so a view of another
      // class under this id raises ClassCastException rather than a missing-view error.
      CustomAllRecyclerView userGoodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userGoodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_subscribe_button;
      LinearLayout userSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (userSubscribeButton == null) {
        break missingId;
      }

      id = R.id.vip_details_group;
      LinearLayout vipDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailsGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new UserSettingsSubscribeLayoutBinding((LinearLayout) rootView, subscribeTitleView,
          userGoodsRecyclerView, userSubscribeButton, vipDetailsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
