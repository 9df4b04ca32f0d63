/*
 * A dialog fragment whose title, message, button texts and click listeners are plain fields, set
 * before showing and applied once in onCreateView. Each button dismisses the dialog first and then
 * calls its listener, if any, and onStart widens the window to seven eighths of the screen.
 */
package ej.easyjoy.easymirror.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ej.easyjoy.easymirror.databinding.FragmentTipsBindDialogBinding;

/**
 * A title, a message and two buttons with caller-given texts. Callers use both title = and
 * setTitle(), so the class is Java.
 */
public class TipsDialogFragment extends DialogFragment {
    /**
     * These fields live only in memory and are not saved in arguments, so a fragment that the
     * system recreates starts with all of them null.
     */
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;

    public interface OnConfirmClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * text replaces the button's label only when it is non-null; with a null listener, the button
     * still dismisses the dialog.
     */
    public void setOnConfirmClickListener(String text, OnConfirmClickListener listener) {
        confirmText = text;
        onConfirmClickListener = listener;
    }

    public void setOnCancelClickListener(String text, OnCancelClickListener listener) {
        cancelText = text;
        onCancelClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the default dialog window background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FragmentTipsBindDialogBinding binding = FragmentTipsBindDialogBinding.inflate(inflater, container, false);
        // A null title or message gives empty text, since TextView shows nothing for null.
        binding.titleView.setText(title);
        binding.messageView.setText(message);
        if (confirmText != null) {
            binding.confirmButton.setText(confirmText);
        }
        if (cancelText != null) {
            binding.cancelButton.setText(cancelText);
        }
        binding.confirmButton.setOnClickListener(v -> {
            // dismiss() comes before the listener, so the listener runs with this dialog already
            // closing.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick();
            }
        });
        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer math: a screen 1080 pixels wide gives a width of 945.
        params.width = dm.widthPixels * 7 / 8;
        getDialog().getWindow().setAttributes(params);
    }
}
