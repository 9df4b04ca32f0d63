/*
 * Binds the fragment_permission_tips_dialog layout to five typed child views under a LinearLayout
 * root: an ImageView close button and TextViews for confirm, message, setting button and title.
 * Both inflate overloads funnel into bind. The single-argument form, the parent-aware form and a
 * caller with an already inflated view therefore all get the same checks.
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

public final class FragmentPermissionTipsDialogBinding {
    /**
     * Same object as the view passed to bind; the cast there throws ClassCastException if the root
     * is not a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView closeButton;

    public final TextView confirmButton;

    public final TextView message;

    public final TextView settingButton;

    public final TextView title;

    private FragmentPermissionTipsDialogBinding(LinearLayout rootView, ImageView closeButton,
            TextView confirmButton, TextView message, TextView settingButton, TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.message = message;
        this.settingButton = settingButton;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPermissionTipsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPermissionTipsDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the explicit addView below rather than by the inflater, so
        // the parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.fragment_permission_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPermissionTipsDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run close, confirm, message, setting, title. When several are missing, only the
        // first in that order reaches the message: with message and title both gone, id stops at
        // R.id.message.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
            if (closeButton != null) {
                id = R.id.confirm_button;
                TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.message;
                    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
                    if (message != null) {
                        id = R.id.setting_button;
                        TextView settingButton = ViewBindings.findChildViewById(rootView, R.id.setting_button);
                        if (settingButton != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                return new FragmentPermissionTipsDialogBinding((LinearLayout) rootView,
                                        closeButton, confirmButton, message, settingButton, title);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the package:type/entry form, so the exception text names the
        // missing id rather than showing its integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
