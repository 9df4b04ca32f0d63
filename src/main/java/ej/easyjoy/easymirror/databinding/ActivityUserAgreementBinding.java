/*
 * Binds the activity_user_agreement layout. It exposes a CommonTitleBar and a WebView under a
 * LinearLayout root. The inflate overloads create the tree and call bind, which finds both
 * children by id. bind returns a binding only when both are present and throws otherwise.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titlebar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to obtain an instance, and only with both children found.
     */
    private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBar titlebar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titlebar = titlebar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so bind always receives the layout's own root, even when a
        // parent is supplied.
        View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
        // parent is dereferenced only on this path, so it may be null only when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.titlebar;
            // Checked first, so if both children are absent, the error names titlebar.
            CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityUserAgreementBinding((LinearLayout) rootView, titlebar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
