/*
 * Gives typed access to the fragment_tips_bind_dialog layout: cancel, confirm, message and title
 * TextViews below a LinearLayout root. Either inflate overload builds the tree and passes its root
 * to bind. bind requires all four children and throws when any is missing, so each returned
 * binding has all fields non-null.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTipsBindDialogBinding {
    private final LinearLayout rootView;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView messageView;

    public final TextView titleView;

    private FragmentTipsBindDialogBinding(LinearLayout rootView, TextView cancelButton,
            TextView confirmButton, TextView messageView, TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTipsBindDialogBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    public static FragmentTipsBindDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps the inflater from attaching; attachToParent is applied below
        // instead, and a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.fragment_tips_bind_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTipsBindDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.message_view;
                    TextView messageView = ViewBindings.findChildViewById(rootView, R.id.message_view);
                    if (messageView != null) {
                        id = R.id.title_view;
                        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                        if (titleView != null) {
                            // The root is cast only after every child is found, so a
                            // non-LinearLayout root with a missing child reports the missing id,
                            // not a ClassCastException.
                            return new FragmentTipsBindDialogBinding((LinearLayout) rootView,
                                    cancelButton, confirmButton, messageView, titleView);
                        }
                    }
                }
            }
            break missingId;
        }
        // If only title_view is absent, id is R.id.title_view and the exception text ends with
        // that resource's package:id/title_view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
