/*
 * Binds R.layout.top_layout: three children resolved by id and the LinearLayout root, exposed
 * again as topArea. inflate builds the tree and calls bind. bind resolves flash_light,
 * seekbar_light and setting in that order and builds the binding, or throws naming the first one
 * it could not find.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flashLight;

  @NonNull
  public final SeekBar seekbarLight;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout topArea;

  private TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flashLight,
      @NonNull SeekBar seekbarLight, @NonNull ImageView setting, @NonNull LinearLayout topArea) {
    this.rootView = rootView;
    this.flashLight = flashLight;
    this.seekbarLight = seekbarLight;
    this.setting = setting;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is what bind receives; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The order of lookups decides the error message: if seekbar_light and setting are both
    // missing, the break after seekbar_light fires first and only that id is reported.
    missingId: {
      id = R.id.flash_light;
      ImageView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.seekbar_light;
      SeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // topArea is the root itself, cast only after all three lookups succeed, so a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout topArea = (LinearLayout) rootView;

      return new TopLayoutBinding((LinearLayout) rootView, flashLight, seekbarLight, setting,
          topArea);
    }
    // getResourceName gives the full name of the id held at the failed lookup; an id with no
    // resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
