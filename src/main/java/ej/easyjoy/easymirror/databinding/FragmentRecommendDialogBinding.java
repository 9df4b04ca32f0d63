/*
 * Binds the fragment_recommend_dialog layout, whose only bound child is a RecyclerView with id
 * recycler_view inside a LinearLayout root. inflate hands the new tree to bind. bind returns a
 * binding when that child exists and otherwise throws.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecommendDialogBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentRecommendDialogBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRecommendDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecommendDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false keeps parent-derived LayoutParams while the explicit addView
        // decides attachment; a null parent with attachToParent true makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_recommend_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRecommendDialogBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                return new FragmentRecommendDialogBinding((LinearLayout) rootView, recyclerView);
            }
            // Reached only when recyclerView is null; leaving the block drops to the throw with id
            // still R.id.recycler_view.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
