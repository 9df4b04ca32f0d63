/*
 * A DialogFragment base that puts a subclass-built view into an AlertDialog and passes dismissal
 * back to the subclass. onCreateDialog asks the subclass for its view through createDialogView,
 * using the activity's inflater. onDismiss runs the framework's handling first and then the
 * onDismissDialog hook. Both onCreateView and onDismiss are final, so subclasses cannot change
 * this order.
 */
package ej.easyjoy.easymirror.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogBox extends DialogFragment {

    protected Context context;
    private View view;

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // context is only set here, so it stays null until the framework has created the dialog.
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        view = createDialogView(getActivity().getLayoutInflater());
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent background, so only the subclass view draws and the AlertDialog
        // frame does not show.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract View createDialogView(LayoutInflater inflater);

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs before the subclass hook, so the hook sees a dialog
        // that is already going away.
        super.onDismiss(dialog);
        onDismissDialog();
    }

    protected abstract void onDismissDialog();

    public void showDialog(FragmentManager supportFragmentManager) {
        // Every instance is shown under the same empty tag.
        show(supportFragmentManager, "");
    }
}
