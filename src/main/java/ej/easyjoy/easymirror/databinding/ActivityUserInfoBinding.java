/*
 * Binds the activity_user_info profile layout. Its fields cover the head image, name and nickname
 * inputs, a sex radio group with its two buttons, birthday, blood type, city, email and telephone
 * rows, and confirm and back controls. The inflate overloads inflate the layout and forward the
 * root to bind. bind resolves all twenty-four children in alphabetical id order and returns a
 * fully populated binding, or throws naming the first id that is absent. Callers read and wire
 * views through the public fields, and the root comes back through getRoot.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Exposed through getRoot. Its static type is LinearLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the twenty-four public fields is filled by one lookup in bind. None can be null,
     * because any failed lookup aborts construction.
     */
    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView bindEmailView;

    @NonNull
    public final TextView bindTelView;

    @NonNull
    public final LinearLayout birthdayGroup;

    @NonNull
    public final TextView birthdayView;

    @NonNull
    public final LinearLayout bloodTypeGroup;

    @NonNull
    public final TextView bloodTypeView;

    @NonNull
    public final LinearLayout cityGroup;

    @NonNull
    public final TextView cityView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView emailCheckView;

    @NonNull
    public final LinearLayout emailGroup;

    @NonNull
    public final TextView emailView;

    /**
     * femaleButton and maleButton are looked up separately from sexButton. The search covers the
     * whole tree under the root, so views nested inside the radio group are still found.
     */
    @NonNull
    public final RadioButton femaleButton;

    /**
     * head_group is a LinearLayout here, while the same id name is a FrameLayout in the
     * update-password binding. Each layout fixes the type.
     */
    @NonNull
    public final LinearLayout headGroup;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final RadioButton maleButton;

    @NonNull
    public final ImageView moreView;

    @NonNull
    public final EditText nameView;

    @NonNull
    public final EditText nicknameView;

    @NonNull
    public final RadioGroup sexButton;

    @NonNull
    public final LinearLayout telGroup;

    @NonNull
    public final TextView telephoneView;

    @NonNull
    public final LinearLayout topView;

    /**
     * Private, so instances exist only after bind has found every child. The constructor stores
     * the references and does nothing else.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
            @NonNull TextView bindEmailView, @NonNull TextView bindTelView,
            @NonNull LinearLayout birthdayGroup, @NonNull TextView birthdayView,
            @NonNull LinearLayout bloodTypeGroup, @NonNull TextView bloodTypeView,
            @NonNull LinearLayout cityGroup, @NonNull TextView cityView,
            @NonNull TextView confirmButton, @NonNull TextView emailCheckView,
            @NonNull LinearLayout emailGroup, @NonNull TextView emailView,
            @NonNull RadioButton femaleButton, @NonNull LinearLayout headGroup,
            @NonNull ImageView headView, @NonNull RadioButton maleButton,
            @NonNull ImageView moreView, @NonNull EditText nameView, @NonNull EditText nicknameView,
            @NonNull RadioGroup sexButton, @NonNull LinearLayout telGroup,
            @NonNull TextView telephoneView, @NonNull LinearLayout topView) {
        this.rootView = rootView;
        this.backView = backView;
        this.bindEmailView = bindEmailView;
        this.bindTelView = bindTelView;
        this.birthdayGroup = birthdayGroup;
        this.birthdayView = birthdayView;
        this.bloodTypeGroup = bloodTypeGroup;
        this.bloodTypeView = bloodTypeView;
        this.cityGroup = cityGroup;
        this.cityView = cityView;
        this.confirmButton = confirmButton;
        this.emailCheckView = emailCheckView;
        this.emailGroup = emailGroup;
        this.emailView = emailView;
        this.femaleButton = femaleButton;
        this.headGroup = headGroup;
        this.headView = headView;
        this.maleButton = maleButton;
        this.moreView = moreView;
        this.nameView = nameView;
        this.nicknameView = nicknameView;
        this.sexButton = sexButton;
        this.telGroup = telGroup;
        this.telephoneView = telephoneView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params suited to parent while
        // returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        // A true attachToParent needs a non-null parent. Otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each failed lookup leaves this block with id holding the id it was searching for. The
        // statements after the block turn that id into the error.
        missingId: {
            // id is written before each search because the error path reads it after a break.
            // Moving an assignment after its lookup would report the previous view's name.
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bind_email_view;
            TextView bindEmailView = ViewBindings.findChildViewById(rootView, id);
            if (bindEmailView == null) {
                break missingId;
            }

            id = R.id.bind_tel_view;
            TextView bindTelView = ViewBindings.findChildViewById(rootView, id);
            if (bindTelView == null) {
                break missingId;
            }

            id = R.id.birthday_group;
            LinearLayout birthdayGroup = ViewBindings.findChildViewById(rootView, id);
            if (birthdayGroup == null) {
                break missingId;
            }

            id = R.id.birthday_view;
            TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
            if (birthdayView == null) {
                break missingId;
            }

            id = R.id.blood_type_group;
            LinearLayout bloodTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (bloodTypeGroup == null) {
                break missingId;
            }

            id = R.id.blood_type_view;
            TextView bloodTypeView = ViewBindings.findChildViewById(rootView, id);
            if (bloodTypeView == null) {
                break missingId;
            }

            id = R.id.city_group;
            LinearLayout cityGroup = ViewBindings.findChildViewById(rootView, id);
            if (cityGroup == null) {
                break missingId;
            }

            id = R.id.city_view;
            TextView cityView = ViewBindings.findChildViewById(rootView, id);
            if (cityView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.email_check_view;
            TextView emailCheckView = ViewBindings.findChildViewById(rootView, id);
            if (emailCheckView == null) {
                break missingId;
            }

            id = R.id.email_group;
            LinearLayout emailGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailGroup == null) {
                break missingId;
            }

            id = R.id.email_view;
            TextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.female_button;
            // A view with this id that is not a RadioButton throws ClassCastException at this
            // assignment instead of reaching the missing-view path.
            RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleButton == null) {
                break missingId;
            }

            id = R.id.head_group;
            LinearLayout headGroup = ViewBindings.findChildViewById(rootView, id);
            if (headGroup == null) {
                break missingId;
            }

            id = R.id.head_view;
            ImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.male_button;
            RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
            if (maleButton == null) {
                break missingId;
            }

            id = R.id.more_view;
            ImageView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.name_view;
            EditText nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.nickname_view;
            EditText nicknameView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameView == null) {
                break missingId;
            }

            id = R.id.sex_button;
            // Expected to be a RadioGroup even though the id names a button. The declared type
            // must match the layout, or the assignment fails.
            RadioGroup sexButton = ViewBindings.findChildViewById(rootView, id);
            if (sexButton == null) {
                break missingId;
            }

            id = R.id.tel_group;
            LinearLayout telGroup = ViewBindings.findChildViewById(rootView, id);
            if (telGroup == null) {
                break missingId;
            }

            id = R.id.telephone_view;
            TextView telephoneView = ViewBindings.findChildViewById(rootView, id);
            if (telephoneView == null) {
                break missingId;
            }

            // This is the last of twenty-four lookups. If both email_view and top_view were
            // absent, only email_view would be reported, because the search stops at the first
            // miss.
            id = R.id.top_view;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ActivityUserInfoBinding((LinearLayout) rootView, backView, bindEmailView,
                    bindTelView, birthdayGroup, birthdayView, bloodTypeGroup, bloodTypeView,
                    cityGroup, cityView, confirmButton, emailCheckView, emailGroup, emailView,
                    femaleButton, headGroup, headView, maleButton, moreView, nameView, nicknameView,
                    sexButton, telGroup, telephoneView, topView);
        }
        // getResourceName returns the package:type/entry form, for example
        // ej.easyjoy.easymirror:id/email_view for the case above. It throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks one of the expected ids by naming the view in the exception
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
