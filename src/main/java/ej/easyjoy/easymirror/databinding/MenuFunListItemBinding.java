/*
 * Binds a list-item layout whose LinearLayout root doubles as the item layout and holds an image
 * and a name text view. Bind resolves the image, reuses the root, then resolves the name. It
 * builds the binding only when both lookups succeed.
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

public final class MenuFunListItemBinding {
  /**
   * The rootView of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView funItemImage;

  /**
   * {@link android.widget.LinearLayout}
   */
  @NonNull
  public final LinearLayout funItemLayout;

  @NonNull
  public final TextView funName;

  private MenuFunListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView funItemImage,
      @NonNull LinearLayout funItemLayout, @NonNull TextView funName) {
    this.rootView = rootView;
    this.funItemImage = funItemImage;
    this.funItemLayout = funItemLayout;
    this.funName = funName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFunListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFunListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_fun_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFunListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a row that has an image but no fun_name passes the first check and reaches the
    // second break with id set to R.id.fun_name.
    missingId: {
      id = R.id.fun_item_image;
      ImageView funItemImage = ViewBindings.findChildViewById(rootView, id);
      if (funItemImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot end the block;
      // funItemLayout and getRoot therefore return the same object, and a cast failure here means
      // the root is not a LinearLayout.
      LinearLayout funItemLayout = (LinearLayout) rootView;

      id = R.id.fun_name;
      TextView funName = ViewBindings.findChildViewById(rootView, id);
      if (funName == null) {
        break missingId;
      }

      return new MenuFunListItemBinding((LinearLayout) rootView, funItemImage, funItemLayout,
          funName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
