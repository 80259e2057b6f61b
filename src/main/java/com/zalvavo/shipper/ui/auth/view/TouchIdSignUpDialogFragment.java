package com.zalvavo.shipper.ui.auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import app.config.SessionPrefs;
import base.BaseDialogFragment;

/**
 * Offered after sign-up: Yes turns fingerprint sign-in on for the next launches, No leaves it off.
 */
public class TouchIdSignUpDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_touch_id_sign_up_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onNoClicked(View view) {
        SessionPrefs.getInstance().setTouchIdEnabled(false);
        dismiss();
    }

    public void onYesClicked(View view) {
        SessionPrefs.getInstance().setTouchIdEnabled(true);
        dismiss();
    }
}
