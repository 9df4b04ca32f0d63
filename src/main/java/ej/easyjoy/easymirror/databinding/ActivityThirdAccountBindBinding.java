/*
 * Holds the views of the activity_third_account_bind layout in public fields: the account and
 * password inputs, several buttons, a checkbox, images and a message view. Callers use one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or they call bind on a
 * tree inflated elsewhere. bind looks up each required child by id. It then either builds the
 * instance through the private constructor or throws, so a returned binding never holds a null
 * field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityThirdAccountBindBinding implements ViewBinding {
    /**
     * This is the root given to bind. getRoot exposes it and narrows the View type that
     * ViewBinding declares to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields and the lookups in bind both run in alphabetical id order. Lookups stop at the
     * first miss, so only the earliest absent id is ever reported.
     */
    @NonNull
    public final EditText accountView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView bindModelView;

    @NonNull
    public final CheckBox checkPasswordShowView;

    @NonNull
    public final ImageView editClearButton;

    @NonNull
    public final TextView forgetPasswordButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final EditText passwordView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView signInButton;

    @NonNull
    public final LinearLayout signUpButton;

    @NonNull
    public final TextView skipButton;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The constructor
     * just stores references.
     */
    private ActivityThirdAccountBindBinding(@NonNull LinearLayout rootView,
            @NonNull EditText accountView, @NonNull ImageView backView,
            @NonNull ImageView bindModelView, @NonNull CheckBox checkPasswordShowView,
            @NonNull ImageView editClearButton, @NonNull TextView forgetPasswordButton,
            @NonNull TextView messageView, @NonNull EditText passwordView,
            @NonNull ScrollView scrollView, @NonNull TextView signInButton,
            @NonNull LinearLayout signUpButton, @NonNull TextView skipButton) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.backView = backView;
        this.bindModelView = bindModelView;
        this.checkPasswordShowView = checkPasswordShowView;
        this.editClearButton = editClearButton;
        this.forgetPasswordButton = forgetPasswordButton;
        this.messageView = messageView;
        this.passwordView = passwordView;
        this.scrollView = scrollView;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no container layout params for the root, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThirdAccountBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root's layout params from parent
        // but leaves attaching to the step below. The returned view is the layout's root, not
        // parent.
        View root = inflater.inflate(R.layout.activity_third_account_bind, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdAccountBindBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // id is assigned before each lookup so the error path can read it after a break. If
            // account_view is found but back_view is not, id holds R.id.back_view on exit.
            id = R.id.account_view;
            // The generic result is cast to EditText at this assignment. A view with this id but a
            // different class throws ClassCastException instead of taking the missing-view path.
            EditText accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bind_model_view;
            ImageView bindModelView = ViewBindings.findChildViewById(rootView, id);
            if (bindModelView == null) {
                break missingId;
            }

            id = R.id.check_password_show_view;
            CheckBox checkPasswordShowView = ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordShowView == null) {
                break missingId;
            }

            id = R.id.edit_clear_button;
            ImageView editClearButton = ViewBindings.findChildViewById(rootView, id);
            if (editClearButton == null) {
                break missingId;
            }

            id = R.id.forget_password_button;
            TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordButton == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.password_view;
            EditText passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            TextView signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.sign_up_button;
            LinearLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast requires the layout root to
            // be a LinearLayout.
            return new ActivityThirdAccountBindBinding((LinearLayout) rootView, accountView,
                    backView, bindModelView, checkPasswordShowView, editClearButton,
                    forgetPasswordButton, messageView, passwordView, scrollView, signInButton,
                    signUpButton, skipButton);
        }
        // Gives the full package:type/entry name, for example ej.easyjoy.easymirror:id/back_view
        // in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
