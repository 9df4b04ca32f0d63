/*
 * Gives typed access to the fragment_privacy_confirm_dialog layout: cancel and confirm TextViews,
 * a message TextView and a nested LinearLayout with id root_view, all found under the LinearLayout
 * root. inflate builds the view tree and passes it to bind. bind checks each child and fails on
 * the first absent one.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPrivacyConfirmDialogBinding {
    /**
     * The trailing underscore keeps the layout's own root apart from the public rootView field;
     * getRoot returns this one, the view given to bind.
     */
    private final LinearLayout rootView_;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView messageView;

    /**
     * A descendant of getRoot() located by the root_view id, not the root itself, so the two
     * fields refer to different LinearLayouts.
     */
    public final LinearLayout rootView;

    private FragmentPrivacyConfirmDialogBinding(LinearLayout rootView_, TextView cancelButton,
            TextView confirmButton, TextView messageView, LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageView = messageView;
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView_;
    }

    public static FragmentPrivacyConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacyConfirmDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_privacy_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPrivacyConfirmDialogBinding bind(View rootView) {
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
                        id = R.id.root_view;
                        // The search runs beneath rootView, so this match is a child layout; the
                        // outer view becomes the first constructor argument only through the cast
                        // below.
                        LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.root_view);
                        if (layout != null) {
                            return new FragmentPrivacyConfirmDialogBinding((LinearLayout) rootView,
                                    cancelButton, confirmButton, messageView, layout);
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the last id tried: R.id.message_view when cancel and confirm were found
        // but the message view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
