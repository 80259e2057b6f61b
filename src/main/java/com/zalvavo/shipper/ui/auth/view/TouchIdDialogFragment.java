package com.zalvavo.shipper.ui.auth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import base.BaseDialogFragment;

/**
 * Shown while SignInActivity waits for a fingerprint. Cancel closes it; SignInActivity closes it
 * itself once the fingerprint is verified.
 */
public class TouchIdDialogFragment extends BaseDialogFragment {

    private String mobileNumber;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_touch_id_dialog, container, false);
        ButterKnife.bind(this, view);
        if (mobileNumber != null) {
            ((TextView) view.findViewById(R.id.touch_id_text_tv)).append("\n" + mobileNumber);
        }
        return view;
    }

    public void onCancelClicked(View view) {
        dismiss();
    }
}
