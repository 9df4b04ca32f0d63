/*
 * Exposes typed handles to the fragment_sensitive_permission_dialog layout: three ImageViews with
 * camera, location and storage state ids and a confirm TextView, all below a LinearLayout root.
 * inflate produces the tree and bind resolves each child by id. A binding exists only after all
 * four have been found; otherwise bind throws, naming the first missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSensitivePermissionDialogBinding {
    private final LinearLayout rootView;

    /**
     * Public final and set once in the constructor, so callers can read these view references but
     * not reassign them.
     */
    public final ImageView cameraStateView;

    public final TextView confirmButton;

    public final ImageView locationStateView;

    public final ImageView storageStateView;

    private FragmentSensitivePermissionDialogBinding(LinearLayout rootView, ImageView cameraStateView,
            TextView confirmButton, ImageView locationStateView, ImageView storageStateView) {
        this.rootView = rootView;
        this.cameraStateView = cameraStateView;
        this.confirmButton = confirmButton;
        this.locationStateView = locationStateView;
        this.storageStateView = storageStateView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the caller is responsible for adding getRoot() to a container.
     */
    public static FragmentSensitivePermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSensitivePermissionDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView here, not by the inflater, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_sensitive_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSensitivePermissionDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.camera_state_view;
            // Children are checked in the order camera, confirm, location, storage. With both
            // location and storage missing, the error names location_state_view, because id is set
            // before each lookup and the chain stops at the first null.
            ImageView cameraStateView = ViewBindings.findChildViewById(rootView, R.id.camera_state_view);
            if (cameraStateView != null) {
                id = R.id.confirm_button;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.location_state_view;
                    ImageView locationStateView = ViewBindings.findChildViewById(rootView, R.id.location_state_view);
                    if (locationStateView != null) {
                        id = R.id.storage_state_view;
                        ImageView storageStateView = ViewBindings.findChildViewById(rootView, R.id.storage_state_view);
                        if (storageStateView != null) {
                            // The cast assumes the inflated root is a LinearLayout; a view of
                            // another type throws ClassCastException here, after all four lookups
                            // succeed.
                            return new FragmentSensitivePermissionDialogBinding((LinearLayout) rootView,
                                    cameraStateView, confirmButton, locationStateView, storageStateView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
