/*
 * Wraps a layout whose root is a FrameLayout, holding four LinearLayout children with ids
 * ad_container_1 to ad_container_4. Both inflate overloads end in bind. bind is the only caller of
 * the private constructor, so every binding holds four views that were actually found.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAdBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout adContainer1;
  @NonNull
  public final LinearLayout adContainer2;
  @NonNull
  public final LinearLayout adContainer3;
  @NonNull
  public final LinearLayout adContainer4;
  private FragmentAdBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer1,
      @NonNull LinearLayout adContainer2, @NonNull LinearLayout adContainer3,
      @NonNull LinearLayout adContainer4) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached. The
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the layout root rather than the parent, which bind needs.
    // The addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it on the first view that was
    // not found. Example: with ad_container_3 absent, containers 1 and 2 are discarded and the
    // message names ad_container_3.
    missingId: {
      id = R.id.ad_container_1;
      LinearLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.ad_container_2;
      LinearLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ad_container_3;
      LinearLayout adContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer3 == null) {
        break missingId;
      }

      id = R.id.ad_container_4;
      LinearLayout adContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer4 == null) {
        break missingId;
      }

      return new FragmentAdBinding((FrameLayout) rootView, adContainer1, adContainer2, adContainer3,
          adContainer4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
