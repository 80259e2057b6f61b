package com.solvavex.core.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

/**
 * Tells the user that the trip's time is no longer valid against the current time, and lets
 * them discard the trip or save it. The choice goes to the host activity when it is a Listener.
 */
public class CurrentTimeErrorDialogFragment extends DialogFragment {

    public interface Listener {
        void onDiscardTrip();

        void onSaveTrip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_current_time_error, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void discardTrip() {
        dismiss();
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onDiscardTrip();
        }
    }

    void saveTrip() {
        dismiss();
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onSaveTrip();
        }
    }
}
