/*
 * Binds the activity_update_password layout. Its fields are three password inputs, each paired
 * with a show-password checkbox, plus head, nickname, update, back and tip views. The inflate
 * overloads create the view tree and route it to bind. bind resolves every required id inside the
 * tree and returns a fully populated instance, or throws naming the first id it could not find.
 * Once built, the binding only hands out the same view references it was constructed with.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * The private root is returned unchanged by getRoot. Its static type is LinearLayout because
     * bind casts the tree's root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final CheckBox checkPasswordShow1View;

    @NonNull
    public final CheckBox checkPasswordShow2View;

    @NonNull
    public final CheckBox checkPasswordShow3View;

    /**
     * In this layout, forget_password_button is a LinearLayout. The same id name maps to a
     * TextView in the third-account binding, so the expected type comes from each layout, not from
     * the id.
     */
    @NonNull
    public final LinearLayout forgetPasswordButton;

    /**
     * head_group is expected to be a FrameLayout in this layout.
     */
    @NonNull
    public final FrameLayout headGroup;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final EditText password1View;

    @NonNull
    public final EditText password2View;

    @NonNull
    public final EditText password3View;

    @NonNull
    public final TextView updateButton;

    @NonNull
    public final ImageView vipTipsImageView;

    /**
     * Only bind calls this, after confirming all thirteen children exist, which keeps every public
     * field non-null.
     */
    private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backView, @NonNull CheckBox checkPasswordShow1View,
            @NonNull CheckBox checkPasswordShow2View, @NonNull CheckBox checkPasswordShow3View,
            @NonNull LinearLayout forgetPasswordButton, @NonNull FrameLayout headGroup,
            @NonNull ImageView headView, @NonNull TextView nicknameView,
            @NonNull EditText password1View, @NonNull EditText password2View,
            @NonNull EditText password3View, @NonNull TextView updateButton,
            @NonNull ImageView vipTipsImageView) {
        this.rootView = rootView;
        this.backView = backView;
        this.checkPasswordShow1View = checkPasswordShow1View;
        this.checkPasswordShow2View = checkPasswordShow2View;
        this.checkPasswordShow3View = checkPasswordShow3View;
        this.forgetPasswordButton = forgetPasswordButton;
        this.headGroup = headGroup;
        this.headView = headView;
        this.nicknameView = nicknameView;
        this.password1View = password1View;
        this.password2View = password2View;
        this.password3View = password3View;
        this.updateButton = updateButton;
        this.vipTipsImageView = vipTipsImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here. Attaching, if requested, happens separately
        // through addView so the root can still be bound afterward.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        // Setting attachToParent to true with a null parent fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // error path, with id still naming the failed lookup.
        missingId: {
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.check_password_show_1_view;
            CheckBox checkPasswordShow1View = ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordShow1View == null) {
                break missingId;
            }

            id = R.id.check_password_show_2_view;
            CheckBox checkPasswordShow2View = ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordShow2View == null) {
                break missingId;
            }

            id = R.id.check_password_show_3_view;
            CheckBox checkPasswordShow3View = ViewBindings.findChildViewById(rootView, id);
            if (checkPasswordShow3View == null) {
                break missingId;
            }

            id = R.id.forget_password_button;
            LinearLayout forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordButton == null) {
                break missingId;
            }

            id = R.id.head_group;
            FrameLayout headGroup = ViewBindings.findChildViewById(rootView, id);
            if (headGroup == null) {
                break missingId;
            }

            id = R.id.head_view;
            ImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.nickname_view;
            TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            // The lookups for the three numbered password fields run in sequence. If
            // password_2_view is absent, bind stops there, password_3_view is never searched, and
            // the exception names password_2_view.
            id = R.id.password_1_view;
            EditText password1View = ViewBindings.findChildViewById(rootView, id);
            if (password1View == null) {
                break missingId;
            }

            id = R.id.password_2_view;
            EditText password2View = ViewBindings.findChildViewById(rootView, id);
            if (password2View == null) {
                break missingId;
            }

            id = R.id.password_3_view;
            EditText password3View = ViewBindings.findChildViewById(rootView, id);
            if (password3View == null) {
                break missingId;
            }

            id = R.id.update_button;
            TextView updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.vip_tips_image_view;
            ImageView vipTipsImageView = ViewBindings.findChildViewById(rootView, id);
            if (vipTipsImageView == null) {
                break missingId;
            }

            // All lookups succeeded. A root that is not a LinearLayout throws ClassCastException
            // here.
            return new ActivityUpdatePasswordBinding((LinearLayout) rootView, backView,
                    checkPasswordShow1View, checkPasswordShow2View, checkPasswordShow3View,
                    forgetPasswordButton, headGroup, headView, nicknameView, password1View,
                    password2View, password3View, updateButton, vipTipsImageView);
        }
        // Converts the numeric id back to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as an unchecked exception during binding, not later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
