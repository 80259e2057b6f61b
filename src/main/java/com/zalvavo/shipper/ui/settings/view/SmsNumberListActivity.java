/*
 * Shows a list of phone numbers, opens the add-number screen, and flags one chosen number after a
 * yes/no confirmation. On creation it binds views, builds an adapter over one shared list and asks
 * the number-list presenter to fetch; onNumbersLoaded refills that same list in place. Tapping a
 * row stores its number and index in fields, then shows a dialog whose OK callback reads them to
 * send a request through the second presenter. onNumberUpdated uses the stored index to flag that
 * row, so a tap must come before the OK and update callbacks.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.zalvavo.shipper.ui.settings.adapter.AdditionalNumberListAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.model.ErrorEnvelope;
import app.model.PhoneNumber;
import app.model.PhoneNumbersResponse;

import app.presenter.DetailPresenter;
import app.presenter.QuantityUpdatePresenter;

import app.auth.request.CardReference;

import accounts.CardRequester;
import accounts.NumberListPresenter;

import views.NumberChangeListener;
import views.NumberListView;

import app.util.AppUtils;

import base.BaseActivity2;

import listener.ActionListener;

import config.AppConfig;

public class SmsNumberListActivity extends BaseActivity2 implements NumberListView,
        NumberChangeListener, AdditionalNumberListAdapter.NumberClickListener, ActionListener {
    @BindView(R.id.sms_list)
    RecyclerView bookingListView;
    @BindView(R.id.add_new_number)
    FloatingActionButton addNewNumber;

    private NumberListPresenter numberListPresenter;
    private CardRequester verificationPresenter;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing old rows.
     */
    private List<PhoneNumber> numbers;
    private AdditionalNumberListAdapter adapter;
    /**
     * Set by showChangeNumberDialog, then read by onOkClicked and onNumberUpdated; selectedNumber
     * is null until the first tap.
     */
    PhoneNumber selectedNumber;
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_additional_number_list);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        showBackButton(true);
        init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When start brings an existing instance forward, Android sends the intent here instead of
        // calling onCreate, so the list is fetched again.
        loadNumbers();
        super.onNewIntent(intent);
    }

    private void loadNumbers() {
        numberListPresenter.fetchNumbers();

    }

    private LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void setupRecyclerView() {
        // The adapter keeps a reference to this list, so it must exist before the adapter is
        // built, even when it is empty.
        if (numbers == null) {
            numbers = new ArrayList<>();
        }
        adapter = new AdditionalNumberListAdapter(this, numbers, this);
        bookingListView.setAdapter(adapter);

        bookingListView.setLayoutManager(createLayoutManager());
    }

    @OnClick(R.id.add_new_number)
    public void onAddNewButtonClicked() {
        AddNewMobileNumberActivity.start(this);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, SmsNumberListActivity.class);

        // Reuses an existing instance of this screen rather than stacking a new copy, which routes
        // the call to onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivity(intent);

    }

    @Override
    public void onNumbersLoaded(PhoneNumbersResponse response) {
        // Clearing first means a response with null data or a null list leaves the list empty
        // rather than stale.
        numbers.clear();
        if (response.getData() != null) {
            if (response.getData().getPhoneNumbers() != null) {
                numbers.addAll(response.getData().getPhoneNumbers());
                // No more numbers can be added once four are registered
                if (numbers.size() >= 4) {
                    addNewNumber.setVisibility(View.GONE);
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onNumberUpdated(ErrorEnvelope error) {
        // Only one row stays flagged: with three rows and selectedIndex 1, rows 0 and 2 become
        // false and row 1 true.
        for (int i = 0; i < numbers.size(); i++) {
            numbers.get(i).setNotificationFlag(false);
        }
        numbers.get(selectedIndex).setNotificationFlag(true);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onNumberSelected(PhoneNumber phoneNumber, int position) {
        showChangeNumberDialog(phoneNumber, position);

    }

    private void showChangeNumberDialog(PhoneNumber phoneNumber, int index) {
        try {
            // Both values are stored before the dialog opens, because the OK callback gets no
            // arguments and reads them from these fields.
            selectedIndex = index;
            selectedNumber = phoneNumber;
            AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(
                    getString(R.string.yes),
                    getString(R.string.no)
                    , getString(R.string.confirmation)
                    , String.format(getString(R.string.change_number), phoneNumber.getMobileNumber()),
                    false);
            dialogFragment.setListener(this);
            dialogFragment.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            AppUtils.logError(ex);
            ex.printStackTrace();
        }
    }

    private void init() {
        // Presenters are created before loadNumbers uses one, and the adapter exists before any
        // result can arrive in onNumbersLoaded.
        numberListPresenter = new DetailPresenter(this);
        verificationPresenter = new QuantityUpdatePresenter(this);
        setupRecyclerView();
        loadNumbers();
    }

    @Override
    public void onOkClicked() {
        // Sends a request only when the flag is false or null. A true flag sends
        // nothing. A non-numeric id throws NumberFormatException.
        if (!Boolean.TRUE.equals(selectedNumber.getNotificationFlag())) {
            // The body carries only the flag set to true; the row is named by its id, passed as an
            // int.
            CardReference cardReference = new CardReference();
            cardReference.setNotificationFlag(true);
            verificationPresenter.requestCard(Integer.parseInt(selectedNumber.getId()), cardReference);
        }
    }
}
