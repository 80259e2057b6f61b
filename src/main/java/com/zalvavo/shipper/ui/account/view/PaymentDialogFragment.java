/*
 * Shows a payment outcome dialog whose texts all come from the arguments set in newInstance, so
 * they are read again whenever the view is created. The title is coloured green on success and
 * with the negative-action colour otherwise. Pressing OK dismisses the dialog and then calls the
 * listener, if one was set.
 */
package com.zalvavo.shipper.ui.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;

import callback.PaymentCallback;

/**
 * Tells the result of a payment: a title (success or failure), the message and the gateway's
 * reference. OK closes it and tells the listener.
 */
public class PaymentDialogFragment extends DialogFragment {

    /**
     * Held only in this field and not in the arguments, so it is null until setActionListener
     * runs; okClickAction checks for that.
     */
    private PaymentCallback actionListener;

    public static DialogFragment newInstance(String okText, String title, String message, boolean success, String resultMessage) {
        PaymentDialogFragment fragment = new PaymentDialogFragment();
        Bundle args = new Bundle();
        args.putString("ok_text", okText);
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("success", success);
        args.putString("result_message", resultMessage);
        fragment.setArguments(args);
        return fragment;
    }

    public void setActionListener(PaymentCallback actionListener) {
        this.actionListener = actionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment, container, false);
        ButterKnife.bind(this, view);
        // Throws when the fragment was built without arguments, so the fragment has to be created
        // through newInstance.
        Bundle args = requireArguments();
        TextView titleTV = view.findViewById(R.id.payment_title_tv);
        titleTV.setText(args.getString("title"));
        titleTV.setTextColor(getResources().getColor(args.getBoolean("success") ? R.color.app_color_green : R.color.app_negative_action_color));
        ((TextView) view.findViewById(R.id.payment_message_tv)).setText(args.getString("message"));
        ((TextView) view.findViewById(R.id.payment_result_tv)).setText(args.getString("result_message"));
        ((TextView) view.findViewById(R.id.ok_tv)).setText(args.getString("ok_text"));
        return view;
    }

    @OnClick(R.id.ok_tv)
    public void okClickAction() {
        // The dialog closes before the listener hears of it, so the listener runs with the dialog
        // already dismissing.
        dismiss();
        if (actionListener != null) {
            actionListener.onDialogDismissed();
        }
    }
}
