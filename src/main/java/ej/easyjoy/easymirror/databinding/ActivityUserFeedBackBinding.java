/*
 * Binds the activity_user_feed_back layout. It requires a single child, back_view, under a
 * LinearLayout root. inflate creates the tree and hands it to bind, and bind either returns the
 * binding or throws naming the missing id.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    /**
     * Private, so only bind creates instances, and only after back_view has been found.
     */
    private ActivityUserFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView) {
        this.rootView = rootView;
        this.backView = backView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView below so the inflater can still use parent for layout
        // params.
        View root = inflater.inflate(R.layout.activity_user_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserFeedBackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.back_view;
            // With only one lookup, a failure here always reports back_view. A view with that id
            // that is not an ImageView throws ClassCastException at this assignment.
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityUserFeedBackBinding((LinearLayout) rootView, backView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
