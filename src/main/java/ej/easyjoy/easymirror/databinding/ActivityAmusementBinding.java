/*
 * Binds the activity_amusement layout: a title bar, a ViewPager, an indication row and three
 * numbered title groups, each with its own TextView and divider. inflate loads the layout and
 * always finishes in bind, which looks up twelve children by id in declaration order and builds
 * the binding only when all of them exist. The first absent id ends the search and is reported by
 * its resource name in a NullPointerException, so callers never receive a binding with a null
 * field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAmusementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicationView;

  /**
   * Held as plain View, so any widget the layout uses for this divider is accepted. The
   * LinearLayout, TextView and ViewPager fields need a compatible view type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAmusementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicationView, @NonNull View titleDivider1,
      @NonNull View titleDivider2, @NonNull View titleDivider3,
      @NonNull LinearLayout titleGroup1, @NonNull LinearLayout titleGroup2,
      @NonNull LinearLayout titleGroup3, @NonNull TextView titleView1,
      @NonNull TextView titleView2, @NonNull TextView titleView3,
      @NonNull CommonTitleBar titlebar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicationView = indicationView;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, whose return value would then be the parent rather
    // than this layout's root.
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    // A true flag with a null parent makes addView throw, so callers asking to attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmusementBinding bind(@NonNull View rootView) {
    // Set only just before a break, and read only after the block, which the successful return
    // exits first.
    int id;
    missingId: {
      // Each lookup searches below the root by id; a null result stores the id and jumps past the
      // return to the error lines, so no later lookup runs.
      LinearLayout indicationView = ViewBindings.findChildViewById(rootView, R.id.indication_view);
      if (indicationView == null) {
        id = R.id.indication_view;
        break missingId;
      }

      // The three dividers are checked first, then the three groups, then the three title views; a
      // layout missing both title_group_2 and title_view_1 reports title_group_2.
      View titleDivider1 = ViewBindings.findChildViewById(rootView, R.id.title_divider_1);
      if (titleDivider1 == null) {
        id = R.id.title_divider_1;
        break missingId;
      }

      View titleDivider2 = ViewBindings.findChildViewById(rootView, R.id.title_divider_2);
      if (titleDivider2 == null) {
        id = R.id.title_divider_2;
        break missingId;
      }

      View titleDivider3 = ViewBindings.findChildViewById(rootView, R.id.title_divider_3);
      if (titleDivider3 == null) {
        id = R.id.title_divider_3;
        break missingId;
      }

      LinearLayout titleGroup1 = ViewBindings.findChildViewById(rootView, R.id.title_group_1);
      if (titleGroup1 == null) {
        id = R.id.title_group_1;
        break missingId;
      }

      LinearLayout titleGroup2 = ViewBindings.findChildViewById(rootView, R.id.title_group_2);
      if (titleGroup2 == null) {
        id = R.id.title_group_2;
        break missingId;
      }

      LinearLayout titleGroup3 = ViewBindings.findChildViewById(rootView, R.id.title_group_3);
      if (titleGroup3 == null) {
        id = R.id.title_group_3;
        break missingId;
      }

      TextView titleView1 = ViewBindings.findChildViewById(rootView, R.id.title_view_1);
      if (titleView1 == null) {
        id = R.id.title_view_1;
        break missingId;
      }

      TextView titleView2 = ViewBindings.findChildViewById(rootView, R.id.title_view_2);
      if (titleView2 == null) {
        id = R.id.title_view_2;
        break missingId;
      }

      TextView titleView3 = ViewBindings.findChildViewById(rootView, R.id.title_view_3);
      if (titleView3 == null) {
        id = R.id.title_view_3;
        break missingId;
      }

      // titlebar and view_pager come last, so they are named in the error only when every earlier
      // id was found.
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
      if (titlebar == null) {
        id = R.id.titlebar;
        break missingId;
      }

      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAmusementBinding((LinearLayout) rootView, indicationView, titleDivider1,
          titleDivider2, titleDivider3, titleGroup1, titleGroup2, titleGroup3, titleView1,
          titleView2, titleView3, titlebar, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
