/*
 * Fills two arguments, "price" and "total", from either factory, and shows them with Yes and No
 * buttons. Each button dismisses the dialog, then tells whichever of the two listener kinds is
 * set. It is the platform DialogFragment, so it is shown through the platform fragment manager.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import java.util.Locale;

import app.util.AppUtils;

/**
 * Asks the user to confirm a booking at the quoted price (payment mode NOTA, no payment page).
 * Yes and No close it and tell the listener.
 */
public class BookingsConfirmationDialog extends DialogFragment {

    TextView mPricePerTonTV;
    TextView mTotalPriceTV;
    TextView mYesTV;
    TextView mNoTV;

    /**
     * Both listener fields can be set, each through its own setListener overload, and both are
     * notified on a click.
     */
    private ConfirmationListener confirmationListener;
    private Listener listener;

    /** The quotes list: the quote's title, its amount and the contact e-mail. */
    public static BookingsConfirmationDialog newInstance(String title, Double amount, String email) {
        BookingsConfirmationDialog dialog = new BookingsConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("price", title);
        // The total is the formatted amount plus the e-mail on a second line when one is given; a
        // null amount shows "-" and drops the e-mail.
        args.putString("total", amount == null ? "-" : AppUtils.formatPrice(amount) + (email == null ? "" : "\n" + email));
        dialog.setArguments(args);
        return dialog;
    }

    /** The negotiation screen: the selected quote's price, its id and the currency. */
    public static BookingsConfirmationDialog newInstance(Double price, Integer quoteId, String currency) {
        BookingsConfirmationDialog dialog = new BookingsConfirmationDialog();
        Bundle args = new Bundle();
        // The "price" slot holds the quote id with a leading hash, e.g. 42 gives "#42".
        args.putString("price", String.format(Locale.UK, "#%s", quoteId));
        // The formatted price is followed by the currency after a space, e.g. currency "AED" gives
        // "<price> AED"; a null price shows "-".
        args.putString("total", price == null ? "-" : String.format("%s %s", AppUtils.formatPrice(price), currency));
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmationListener confirmationListener) {
        this.confirmationListener = confirmationListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bookings_confirmation, container, false);
        ButterKnife.bind(this, view);
        mPricePerTonTV.setText(getArguments().getString("price"));
        mTotalPriceTV.setText(getArguments().getString("total"));
        mYesTV.setOnClickListener(v -> {
            // The dialog is read before dismiss so that the listeners still receive it.
            Dialog dialog = getDialog();
            dismiss();
            // confirmationListener is called before listener.
            if (confirmationListener != null) confirmationListener.onConfirmBooking(dialog);
            if (listener != null) listener.onPositiveClick(dialog);
        });
        mNoTV.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            dismiss();
            if (confirmationListener != null) confirmationListener.onCancelBooking(dialog);
            if (listener != null) listener.onNegativeClick(dialog);
        });
        return view;
    }

    public interface ConfirmationListener {
        void onConfirmBooking(Dialog dialog);

        void onCancelBooking(Dialog dialog);
    }

    public interface Listener {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }
}
