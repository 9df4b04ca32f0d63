/*
 * Binds a side-menu layout whose root is a MirrorMenuLayout holding a title, an exit image, a
 * RecyclerView list and two LinearLayout containers. The inflate overloads load the layout and
 * call bind. Bind resolves those five children by id in order and returns the binding, or throws
 * naming the first child it could not find. Because the root is cast to MirrorMenuLayout, getRoot
 * hands callers that class directly, with no cast needed.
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
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.MirrorMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class MenuMirrorLeftBinding {
  @NonNull
  private final MirrorMenuLayout rootView;

  /**
   * {@link android.widget.LinearLayout}
   */
  @NonNull
  public final LinearLayout adView;

  /**
   * {@link android.widget.LinearLayout}
   */
  @NonNull
  public final LinearLayout bannerArea;

  /**
   * {@link androidx.recyclerview.widget.RecyclerView}
   */
  @NonNull
  public final RecyclerView funList;

  @NonNull
  public final ImageView leftMenuExit;

  @NonNull
  public final TextView leftMenuTitle;

  private MenuMirrorLeftBinding(@NonNull MirrorMenuLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout bannerArea, @NonNull RecyclerView funList,
      @NonNull ImageView leftMenuExit, @NonNull TextView leftMenuTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerArea = bannerArea;
    this.funList = funList;
    this.leftMenuExit = leftMenuExit;
    this.leftMenuTitle = leftMenuTitle;
  }

  @NonNull
  public MirrorMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMirrorLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMirrorLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the MirrorMenuLayout root that bind casts; when
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.menu_mirror_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMirrorLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      // Both containers are located only by id, and a child with either id whose class is not
      // LinearLayout fails at this assignment with ClassCastException.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_area;
      LinearLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.fun_list;
      // The binding only locates the list and sets no adapter on it, so items appear only once a
      // caller supplies one.
      RecyclerView funList = ViewBindings.findChildViewById(rootView, id);
      if (funList == null) {
        break missingId;
      }

      id = R.id.left_menu_exit;
      ImageView leftMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuExit == null) {
        break missingId;
      }

      id = R.id.left_menu_title;
      TextView leftMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuTitle == null) {
        break missingId;
      }

      // The root is cast without a check. If the layout's top element is another class, this
      // throws ClassCastException instead of the missing-view NullPointerException.
      return new MenuMirrorLeftBinding((MirrorMenuLayout) rootView, adView, bannerArea, funList,
          leftMenuExit, leftMenuTitle);
    }
    // id still holds the value assigned just before the failed lookup. For example, a menu lacking
    // left_menu_exit reports that name, because the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
