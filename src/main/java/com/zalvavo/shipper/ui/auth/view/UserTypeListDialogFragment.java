/*
 * Dialog that lets the user pick an individual or business account type and reports the choice to
 * a listener as a display title and a type string, both from resources. The listener is the parent
 * fragment if there is one, else the host context; it is taken in onAttach and dropped in
 * onDetach. Each choice dismisses the dialog after notifying.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;

import base.BaseDialogFragment;

public class UserTypeListDialogFragment extends BaseDialogFragment {
    private UserTypeSelectionListener listener;
    private View rootView;

    public interface UserTypeSelectionListener {
        void onUserTypeSelected(String title, String userType);
    }

    /**
     * Returns a fresh dialog with an empty arguments bundle.
     */
    public static UserTypeListDialogFragment newInstance(int i) {
        UserTypeListDialogFragment userTypeListDialogFragment = new UserTypeListDialogFragment();
        userTypeListDialogFragment.setArguments(new Bundle());
        return userTypeListDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The cast throws ClassCastException if the parent fragment, or the context below,
            // does not implement UserTypeSelectionListener.
            this.listener = (UserTypeSelectionListener) parentFragment;
        } else {
            this.listener = (UserTypeSelectionListener) context;
        }
    }

    @OnClick(R.id.business_tv)
    void onBusinessClicked(View view) {
        UserTypeSelectionListener userTypeSelectionListener = this.listener;
        // After onDetach the listener is null, so a late click neither notifies nor dismisses.
        if (userTypeSelectionListener != null) {
            userTypeSelectionListener.onUserTypeSelected(getString(R.string.text_company_owner), getString(R.string.user_type_business));
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_usertype_list_dialog, viewGroup, false);
        // Binding onto the inflated root wires the two click handlers through the matching view
        // binding.
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @OnClick(R.id.individual_tv)
    void onIndividualClicked(View view) {
        UserTypeSelectionListener userTypeSelectionListener = this.listener;
        if (userTypeSelectionListener != null) {
            userTypeSelectionListener.onUserTypeSelected(getString(R.string.text_vessel_owner), getString(R.string.user_type_individual));
            dismiss();
        }
    }
}
