/*
 * Holds typed references to the views of the fragment_permission_dialog layout: a LinearLayout
 * root plus cancel, confirm and title TextViews. Callers either inflate the layout through one of
 * the inflate overloads or hand an existing root to bind. Both paths end in bind, which looks up
 * each child by id and throws if any is absent, so a returned instance always has every field
 * non-null.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPermissionDialogBinding {
    /**
     * Returned by getRoot; it is the very view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView titleView;

    private FragmentPermissionDialogBinding(LinearLayout rootView, TextView cancelButton,
            TextView confirmButton, TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPermissionDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams from a parent, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets it build LayoutParams for the root while attaching is
        // left to the addView below; parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPermissionDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.title_view;
                    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                    if (titleView != null) {
                        return new FragmentPermissionDialogBinding((LinearLayout) rootView,
                                cancelButton, confirmButton, titleView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
