/*
 * Wraps the views of the menu_mirror_right layout so callers reach them as typed fields instead of
 * repeated id lookups. Both inflate overloads end in bind. bind resolves five child views by id,
 * checks that each exists, casts the root to MirrorMenuLayout and passes everything to the private
 * constructor. Once built, an instance only holds references and does no further lookups, so the
 * fields point at the views that existed at bind time.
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

public final class MenuMirrorRightBinding {
  /**
   * Kept private and exposed through getRoot; its static type follows the cast made in bind.
   */
  @NonNull
  private final MirrorMenuLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bannerArea;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final ImageView rightMenuExit;

  @NonNull
  public final TextView rightMenuTitle;

  private MenuMirrorRightBinding(@NonNull MirrorMenuLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout bannerArea, @NonNull RecyclerView frameList,
      @NonNull ImageView rightMenuExit, @NonNull TextView rightMenuTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerArea = bannerArea;
    this.frameList = frameList;
    this.rightMenuExit = rightMenuExit;
    this.rightMenuTitle = rightMenuTitle;
  }

  @NonNull
  public MirrorMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMirrorRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout
   * parameters, and then adds the view itself. parent must be non-null whenever attachToParent is
   * true, because addView is called on it.
   */
  @NonNull
  public static MenuMirrorRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_mirror_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMirrorRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in field order, so if both banner_area and frame_list are absent the exception
    // names banner_area, the first one tried.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_area;
      LinearLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.frame_list;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.right_menu_exit;
      ImageView rightMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuExit == null) {
        break missingId;
      }

      id = R.id.right_menu_title;
      TextView rightMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a MirrorMenuLayout.
      return new MenuMirrorRightBinding((MirrorMenuLayout) rootView, adView, bannerArea, frameList,
          rightMenuExit, rightMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
