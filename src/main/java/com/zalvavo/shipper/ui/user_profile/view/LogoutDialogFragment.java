/*
 * Inflates the logout confirmation and binds its buttons with ButterKnife; cancel only dismisses
 * it. doLogout posts an UnregisterEvent on the default EventBus and dismisses the dialog. Then, if
 * the application implements ServiceCallbacks, it calls that application's onSessionExpired with
 * null.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.shipper.R;

import org.greenrobot.eventbus.EventBus;

import app.event.UnregisterEvent;
import app.service.ServiceCallbacks;
import butterknife.ButterKnife;

/**
 * Asks before logging out. Logging out unregisters the device from push messages and ends the
 * session, which opens the sign-in screen.
 */
public class LogoutDialogFragment extends DialogFragment {

    public static LogoutDialogFragment newInstance() {
        return new LogoutDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onCancelClicked() {
        dismiss();
    }

    void doLogout() {
        EventBus.getDefault().post(new UnregisterEvent(true));
        dismiss();
        // The activity is checked after the dismiss; when it is gone or the application does not
        // implement ServiceCallbacks nothing more happens, though the event has already been
        // posted.
        if (getActivity() != null && getActivity().getApplication() instanceof ServiceCallbacks) {
            ((ServiceCallbacks) getActivity().getApplication()).onSessionExpired(null);
        }
    }
}
