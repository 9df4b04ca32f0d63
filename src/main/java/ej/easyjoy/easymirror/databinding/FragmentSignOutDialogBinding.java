/*
 * Binds the fragment_sign_out_dialog layout to its cancel and confirm TextViews inside a
 * LinearLayout root. inflate creates the views and passes the root to bind, which checks both
 * children and throws if either is absent.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSignOutDialogBinding {
    private final LinearLayout rootView;

    public final TextView cancelButton;

    public final TextView confirmButton;

    private FragmentSignOutDialogBinding(LinearLayout rootView, TextView cancelButton,
            TextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSignOutDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentSignOutDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams during inflation; attaching happens
        // through addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_sign_out_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSignOutDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton != null) {
                    return new FragmentSignOutDialogBinding((LinearLayout) rootView, cancelButton,
                            confirmButton);
                }
            }
            // Falls through to the throw with id equal to R.id.cancel_button or
            // R.id.confirm_button, whichever lookup came back null first.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
