/*
 * Wraps the fragment_reset_password_tips_dialog layout in typed fields for its confirm, message
 * and title TextViews under a LinearLayout root. Either inflate overload creates the views and
 * passes the root to bind. bind fills every field or throws, so no caller sees a partly bound
 * instance.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentResetPasswordTipsDialogBinding {
    private final LinearLayout rootView;

    public final TextView confirmButton;

    public final TextView messageView;

    public final TextView titleView;

    /**
     * Private, so bind, after its null checks, is the only way to build an instance.
     */
    private FragmentResetPasswordTipsDialogBinding(LinearLayout rootView, TextView confirmButton,
            TextView messageView, TextView titleView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentResetPasswordTipsDialogBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent: the root gets no
        // parent-built LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentResetPasswordTipsDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_password_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentResetPasswordTipsDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block lets every failed check share one exit; success returns from inside
        // it, and failure falls out to the throw.
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
            if (confirmButton != null) {
                id = R.id.message_view;
                TextView messageView = ViewBindings.findChildViewById(rootView, R.id.message_view);
                if (messageView != null) {
                    id = R.id.title_view;
                    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                    if (titleView != null) {
                        return new FragmentResetPasswordTipsDialogBinding((LinearLayout) rootView,
                                confirmButton, messageView, titleView);
                    }
                }
            }
            break missingId;
        }
        // With confirm found and message_view missing, id is R.id.message_view and the message
        // reads "Missing required view with ID: " followed by that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
