/*
 * Binds the fragment_telephone_bind_dialog layout, a LinearLayout root holding nine required
 * children. These are cancel, confirm and title TextViews, EditTexts with ids tel_view and
 * password_view, a CheckBox named checkPasswordShow1View, two ImageViews and a nested contentView
 * LinearLayout. Both inflate overloads lead to bind, which resolves the children one after another
 * and builds the binding only when all nine are present. Any absent child stops the chain and
 * produces a NullPointerException naming its id, so callers can rely on every public field being
 * non-null.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTelephoneBindDialogBinding {
    /**
     * The view passed to bind; unlike contentView, it is not looked up by id.
     */
    private final LinearLayout rootView;

    public final TextView cancelButton;

    /**
     * Typed as CheckBox, so a view with this id of another type fails its assignment in bind with
     * ClassCastException rather than the missing-view exception.
     */
    public final CheckBox checkPasswordShow1View;

    public final TextView confirmButton;

    /**
     * A nested LinearLayout under the root, distinct from the object getRoot returns.
     */
    public final LinearLayout contentView;

    public final ImageView passwordCheckedView;

    public final ImageView passwordImageView;

    public final EditText passwordView;

    public final EditText telView;

    public final TextView titleView;

    /**
     * Parameter order mirrors the lookup order in bind. Keep the two in step when adding a view:
     * several parameters share the ImageView, EditText and TextView types, so a swap would still
     * compile.
     */
    private FragmentTelephoneBindDialogBinding(LinearLayout rootView, TextView cancelButton,
            CheckBox checkPasswordShow1View, TextView confirmButton, LinearLayout contentView,
            ImageView passwordCheckedView, ImageView passwordImageView, EditText passwordView,
            EditText telView, TextView titleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkPasswordShow1View = checkPasswordShow1View;
        this.confirmButton = confirmButton;
        this.contentView = contentView;
        this.passwordCheckedView = passwordCheckedView;
        this.passwordImageView = passwordImageView;
        this.passwordView = passwordView;
        this.telView = telView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTelephoneBindDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTelephoneBindDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for LayoutParams; attaching is done by the explicit addView
        // below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_telephone_bind_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTelephoneBindDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups follow the id names alphabetically, from cancel_button to title_view. With
        // tel_view and title_view both missing, id stops at R.id.tel_view and only that one is
        // reported.
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.check_password_show1_view;
                CheckBox checkPasswordShow1View = ViewBindings.findChildViewById(rootView, R.id.check_password_show1_view);
                if (checkPasswordShow1View != null) {
                    id = R.id.confirm_button;
                    TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                    if (confirmButton != null) {
                        id = R.id.content_view;
                        LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
                        if (contentView != null) {
                            id = R.id.password_checked_view;
                            ImageView passwordCheckedView = ViewBindings.findChildViewById(rootView, R.id.password_checked_view);
                            if (passwordCheckedView != null) {
                                id = R.id.password_image_view;
                                ImageView passwordImageView = ViewBindings.findChildViewById(rootView, R.id.password_image_view);
                                if (passwordImageView != null) {
                                    id = R.id.password_view;
                                    // passwordView and telView must resolve to EditText; a plain
                                    // TextView with either id would throw ClassCastException at
                                    // its assignment.
                                    EditText passwordView = ViewBindings.findChildViewById(rootView, R.id.password_view);
                                    if (passwordView != null) {
                                        id = R.id.tel_view;
                                        EditText telView = ViewBindings.findChildViewById(rootView, R.id.tel_view);
                                        if (telView != null) {
                                            id = R.id.title_view;
                                            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
                                            if (titleView != null) {
                                                return new FragmentTelephoneBindDialogBinding((LinearLayout) rootView,
                                                        cancelButton, checkPasswordShow1View, confirmButton,
                                                        contentView, passwordCheckedView, passwordImageView, passwordView,
                                                        telView, titleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached from any of the nine null checks; none of the views found before the failure
            // are kept.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
