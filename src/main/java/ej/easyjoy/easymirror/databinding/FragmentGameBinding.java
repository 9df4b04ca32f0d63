/*
 * Binds the game layout, whose top FrameLayout contains a CustomFrameLayout1 and a WebView, and
 * hands both out as typed fields.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.amusement.CustomFrameLayout1;

import androidx.viewbinding.ViewBindings;

public final class FragmentGameBinding {
  /**
   * The actual root of the inflated tree, returned by getRoot. The public field rootView below is
   * a descendant found by id, not this root.
   */
  private final FrameLayout rootLayout;

  public final CustomFrameLayout1 rootView;

  public final WebView webView;

  private FragmentGameBinding(FrameLayout rootLayout, CustomFrameLayout1 rootView,
      WebView webView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FragmentGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGameBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the passed view. root_view must therefore sit on a
      // child element; an id placed on the top FrameLayout itself would not be found, and bind
      // would throw.
      id = R.id.root_view;
      CustomFrameLayout1 customRootView = ViewBindings.findChildViewById(rootView, id);
      if (customRootView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentGameBinding((FrameLayout) rootView, customRootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
