/*
 * newInstance puts the texts in arguments so they survive recreation, and onCreateView reads them
 * back into four ButterKnife-bound views. The dialog is made non-cancelable, so only its buttons
 * close it. Each button handler dismisses first and then calls the listener, which may be absent.
 * The listener is held only in a field, so it is not restored with the arguments.
 */
package com.zalvavo.shipper.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;

import listener.ActionListener;

/**
 * Tells that a request went through and offers two ways on. The left button's text is the first
 * argument and it answers with onOkClicked; the right one answers with onCancelClicked. With
 * hideLeft the left button is not shown.
 */
public class ActionSuccessDialogFragment extends DialogFragment {
    /**
     * Argument keys; newInstance and onCreateView must use the same ones.
     */
    private static final String LEFT = "left";
    private static final String RIGHT = "right";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String HIDE_LEFT = "hide_left";

    RobotoTextView rightButton;
    RobotoTextView leftButton;
    RobotoTextView messageTextView;
    RobotoTextView titleTV;

    private ActionListener listener;
    private Unbinder unbinder;

    public static ActionSuccessDialogFragment newInstance(String left, String right, String title, String message, boolean hideLeft) {
        ActionSuccessDialogFragment fragment = new ActionSuccessDialogFragment();
        Bundle args = new Bundle();
        args.putString(LEFT, left);
        args.putString(RIGHT, right);
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(HIDE_LEFT, hideLeft);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        leftButton.setText(args.getString(LEFT));
        rightButton.setText(args.getString(RIGHT));
        titleTV.setText(args.getString(TITLE));
        messageTextView.setText(args.getString(MESSAGE));
        // A hidden left button is GONE, so it takes no space; its text is still set.
        if (args.getBoolean(HIDE_LEFT)) {
            leftButton.setVisibility(View.GONE);
        }
        // Back presses and taps outside the dialog no longer close it.
        setCancelable(false);
        return view;
    }

    // The binding runs this for the right button.
    void leftAction() {
        dismiss();
        // Dismiss comes before the callback, so the listener runs while the dialog is already
        // closing; with no listener the dialog just closes.
        if (listener != null) {
            listener.onCancelClicked();
        }
    }

    // The binding runs this for the left button.
    void rightAction() {
        dismiss();
        if (listener != null) {
            listener.onOkClicked();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views once the view is destroyed.
        unbinder.unbind();
    }
}
