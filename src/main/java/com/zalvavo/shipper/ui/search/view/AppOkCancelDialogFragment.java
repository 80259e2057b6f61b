/*
 * Builds a confirmation dialog from five values kept in the fragment's argument Bundle, and
 * onCreateView reads them back into the layout's title, message and two buttons. The caller
 * attaches an ActionListener after creation. saveTrip and discardTrip each close the dialog first
 * and then report the matching choice to that listener, if one is set.
 */
package com.zalvavo.shipper.ui.search.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import listener.ActionListener;

/**
 * Asks the user to confirm: a title, a message, an ok button and, unless the dialog has a single
 * button or no cancel text, a cancel button.
 */
public class AppOkCancelDialogFragment extends DialogFragment {
    private static final String OK = "ok";
    private static final String CANCEL = "cancel";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String SINGLE_BUTTON = "single_button";

    private ActionListener listener;
    private Unbinder unbinder;

    /**
     * Everything the dialog shows goes into the arguments Bundle rather than fields, so the
     * framework can restore it when it recreates the fragment. Null or empty strings are allowed
     * here; onCreateView decides what to hide.
     */
    public static DialogFragment newInstance(String ok, String cancel, String title, String message, boolean singleButton) {
        AppOkCancelDialogFragment fragment = new AppOkCancelDialogFragment();
        Bundle args = new Bundle();
        args.putString(OK, ok);
        args.putString(CANCEL, cancel);
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(SINGLE_BUTTON, singleButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_ok_cancel, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        TextView title = view.findViewById(R.id.touch_id_heading);
        TextView message = view.findViewById(R.id.touch_id_text);
        TextView yes = view.findViewById(R.id.yes_tv);
        TextView no = view.findViewById(R.id.no_tv);
        title.setText(args.getString(TITLE));
        // An empty or missing title removes the heading entirely (GONE, not INVISIBLE), so the
        // message moves up instead of leaving a blank gap.
        title.setVisibility(TextUtils.isEmpty(args.getString(TITLE)) ? View.GONE : View.VISIBLE);
        message.setText(args.getString(MESSAGE));
        yes.setText(args.getString(OK));
        no.setText(args.getString(CANCEL));
        // Either flag hides cancel. For example, newInstance("OK", "", ...) with singleButton
        // false still shows only the ok button, because the cancel text is empty.
        if (args.getBoolean(SINGLE_BUTTON) || TextUtils.isEmpty(args.getString(CANCEL))) {
            no.setVisibility(View.GONE);
        }
        return view;
    }

    void saveTrip() {
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog or screen does not stack it under this one.
        dismiss();
        if (listener != null) {
            listener.onOkClicked();
        }
    }

    void discardTrip() {
        dismiss();
        if (listener != null) {
            listener.onCancelClicked();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the ButterKnife binding made in onCreateView is released;
        // unbinder is only set there, so this relies on onCreateView having run.
        unbinder.unbind();
    }
}
