/*
 * Binds a popup menu layout of eight text-view menu entries and six plain divider views, all held
 * as final public fields beside the LinearLayout root. The inflate overloads load the layout and
 * pass its root to bind. Bind resolves all fourteen children by id in a fixed sequence and
 * constructs the binding only when every one is present. A single absent child ends bind with a
 * NullPointerException naming that child, so removing any entry or divider from the layout makes
 * every bind of it fail.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class MainMorePopupWindowLayoutBinding {
  /**
   * The rootView of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsMenu;

  @NonNull
  public final TextView adMenu;

  @NonNull
  public final TextView baiduAdMenu;

  @NonNull
  public final TextView commentUsMenu;

  @NonNull
  public final TextView couponMenu;

  /**
   * The dividers are typed as plain View. Callers can show, hide or resize them, but get no
   * widget-specific methods.
   */
  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final TextView gameMenu;

  @NonNull
  public final TextView recommendUsMenu;

  @NonNull
  public final TextView supportUsMenu;

  /**
   * Many neighbouring parameters share a type, so swapping two TextView or two View arguments here
   * or in bind's return would still compile but would silently attach fields to the wrong menu
   * entries.
   */
  private MainMorePopupWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsMenu, @NonNull TextView adMenu, @NonNull TextView baiduAdMenu,
      @NonNull TextView commentUsMenu, @NonNull TextView couponMenu, @NonNull View dividerView0,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View dividerView3,
      @NonNull View dividerView4, @NonNull View dividerView5, @NonNull TextView gameMenu,
      @NonNull TextView recommendUsMenu, @NonNull TextView supportUsMenu) {
    this.rootView = rootView;
    this.aboutUsMenu = aboutUsMenu;
    this.adMenu = adMenu;
    this.baiduAdMenu = baiduAdMenu;
    this.commentUsMenu = commentUsMenu;
    this.couponMenu = couponMenu;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.gameMenu = gameMenu;
    this.recommendUsMenu = recommendUsMenu;
    this.supportUsMenu = supportUsMenu;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching afterwards through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.main_more_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written here. For example, if divider_view_3 is absent, the first
    // eight lookups succeed and the exception names divider_view_3, even if later children are
    // also missing.
    missingId: {
      id = R.id.about_us_menu;
      // findChildViewById returns a type inferred from the variable, so a child with this id that
      // is not a TextView fails here with ClassCastException rather than producing null.
      TextView aboutUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsMenu == null) {
        break missingId;
      }

      id = R.id.ad_menu;
      TextView adMenu = ViewBindings.findChildViewById(rootView, id);
      if (adMenu == null) {
        break missingId;
      }

      id = R.id.baidu_ad_menu;
      TextView baiduAdMenu = ViewBindings.findChildViewById(rootView, id);
      if (baiduAdMenu == null) {
        break missingId;
      }

      id = R.id.comment_us_menu;
      TextView commentUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentUsMenu == null) {
        break missingId;
      }

      id = R.id.coupon_menu;
      TextView couponMenu = ViewBindings.findChildViewById(rootView, id);
      if (couponMenu == null) {
        break missingId;
      }

      id = R.id.divider_view_0;
      // From here on the target type is plain View, so any widget class carrying a divider id is
      // accepted.
      View dividerView0 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView0 == null) {
        break missingId;
      }

      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view_3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.divider_view_4;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.divider_view_5;
      View dividerView5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView5 == null) {
        break missingId;
      }

      id = R.id.game_menu;
      TextView gameMenu = ViewBindings.findChildViewById(rootView, id);
      if (gameMenu == null) {
        break missingId;
      }

      id = R.id.recommend_us_menu;
      TextView recommendUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (recommendUsMenu == null) {
        break missingId;
      }

      id = R.id.support_us_menu;
      TextView supportUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (supportUsMenu == null) {
        break missingId;
      }

      // The unchecked cast means a non-LinearLayout root throws ClassCastException, even after all
      // fourteen children were found.
      return new MainMorePopupWindowLayoutBinding((LinearLayout) rootView, aboutUsMenu, adMenu,
          baiduAdMenu, commentUsMenu, couponMenu, dividerView0, dividerView1, dividerView2,
          dividerView3, dividerView4, dividerView5, gameMenu, recommendUsMenu, supportUsMenu);
    }
    // Reached only by a break, so id always holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
