/*
 * Builds a two-button AlertDialog and passes each button to the DiscardListener: the negative
 * button to onDiscard and the positive one to onContinue, each with the fragment's own dialog.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalvavo.shipper.R;

import base.BaseDialogFragment;

/**
 * Asked when the user leaves the change-mobile-number screen with a number typed in: discard it,
 * or continue and send the code.
 */
public class ChangeMobileDiscardDialogFragment extends BaseDialogFragment {

    public interface DiscardListener {
        void onDiscard(Dialog dialog);

        void onContinue(Dialog dialog);
    }

    /**
     * Must be set before either button is tapped, because both click handlers call it without a
     * null check; it lives only in this field.
     */
    private DiscardListener discardListener;

    public void setDiscardListener(DiscardListener discardListener) {
        this.discardListener = discardListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.change_mobile_discard_message)
                .setNegativeButton(R.string.label_discard, (dialog, which) -> discardListener.onDiscard(getDialog()))
                .setPositiveButton(R.string.label_continue, (dialog, which) -> discardListener.onContinue(getDialog()))
                .create();
    }
}
