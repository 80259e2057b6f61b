/*
 * Runs a three-step negotiation wizard inside the fragment_FL container: cargo details, then an
 * image and video upload step, then either a quote step or a post step. onCreate reads a
 * BookingDetails search request and a list of VesselTrip from the intent, binds the views, and
 * hands off to init, which decides which fragments to stack and how step three is labelled. The
 * footer continue and back buttons forward to whichever BaseFragment currently fills the
 * container. The fragments call back through the listener interfaces to repaint the step indicator
 * or to push the next step. Selected media ids and items live in fields here and, when set through
 * the setters, also in the SearchSession singleton. The quote and post fragments read them back
 * from SearchSession, and they share the lazily built quoteRequest.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import base.BaseActivity2;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;

import config.AppConfig;
import base.BaseFragment;
import callbacks.MediaStepHost;
import listeners.ActionListener;
import listeners.FragmentCallbacks;
import app.model.BookingDetails;
import app.model.CargoMedia;
import app.model.VesselTrip;
import app.auth.request.CargoDetails;
import app.auth.request.ShipmentPost;
import app.config.SessionPrefs;
import app.util.AppUtils;
import app.util.TypefaceCache;

public class NegotiateActivity extends BaseActivity2 implements FragmentCallbacks, NegotiateQuoteFragment.NegotiateQuoteListener, MediaStepHost {
    /**
     * Null until setQuoteRequest supplies one or buildPostRequest first builds one; while it is
     * null on the cargo step, handleExit leaves without a confirmation dialog.
     */
    private CargoDetails quoteRequest;

    @BindView(R.id.step_one)
    RobotoTextView step_one;
    @BindView(R.id.step_two)
    RobotoTextView step_two;
    @BindView(R.id.step_three)
    RobotoTextView step_three;
    @BindView(R.id.step_one_text)
    RobotoTextView step_one_text;
    @BindView(R.id.step_two_text)
    RobotoTextView step_two_text;
    @BindView(R.id.step_three_text)
    RobotoTextView step_three_text;
    @BindView(R.id.line_one)
    View line_one;
    @BindView(R.id.line_two)
    View line_two;
    @BindView(R.id.continue_TV)
    RobotoTextView continue_TV;
    @BindView(R.id.back_TV)
    RobotoTextView back_TV;
    private ArrayList<VesselTrip> trips;
    private BookingDetails searchRequest;
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Object> selectedItems = new ArrayList<>();
    /**
     * Stays -1 when no selected item is a video; populateSelectedItems sets it to the position of
     * the last mp4 segment, so segments [jpg, mp4, jpg] give 1.
     */
    private int videoIndex = -1;
    /**
     * Set by the quote fragment through setPendingQuoteBack. While true, the next popFragment on
     * the quote step refreshes that fragment instead of popping it, and the flag is cleared, so
     * only one back press is absorbed.
     */
    private boolean pendingQuoteBack;

    /**
     * Copies the date, title, price, rate, weight, tolerance, amount, comment and guarantee fields
     * of searchRequest into a new CargoDetails. searchRequest is dereferenced without a check, so
     * it must be non-null; the details name is copied only when details exist.
     */
    private CargoDetails buildQuoteRequest() {
        CargoDetails request = new CargoDetails();
        request.setCharter(searchRequest.getTotalPrice());
        request.setEndDate(searchRequest.getEndDate());
        request.setTitle(searchRequest.getTitle());
        request.setStartDate(searchRequest.getStartDate());
        if (searchRequest.getDetails() != null) {
            request.setDetails(searchRequest.getDetails().getName());
        }
        request.setRatePerTon(searchRequest.getRatePerTon());
        request.setMinWeight(searchRequest.getMinWeight());
        request.setMaxWeight(searchRequest.getMaxWeight());
        request.setCharter(searchRequest.getTotalPrice());
        request.setMaxTolerance(searchRequest.getMaxTolerance());
        request.setAmount(searchRequest.getAmount());
        request.setComment(searchRequest.getComment());
        request.setMinTolerance(searchRequest.getMinTolerance());
        request.setGuaranteed(searchRequest.isGuaranteed());
        return request;
    }

    /**
     * Returns null when the intent carried no search request. Otherwise it copies searchRequest
     * fields into a new ShipmentPost, sets carrier to false, and adds the signed-in shipper's
     * account and user ids from SessionPrefs.
     */
    private ShipmentPost buildPostRequest() {
        if (searchRequest == null) {
            return null;
        }
        ShipmentPost request = new ShipmentPost();
        request.setSourcePortId(searchRequest.getAccountId());
        request.setDestinationPortId(searchRequest.getQuoteId());
        request.setPickUpDate(searchRequest.getName());
        request.setDropOffDate(searchRequest.getSourcePort());
        request.setCarrier(Boolean.FALSE);
        request.setChartering(searchRequest.isActive());
        request.setShipperAccountId(SessionPrefs.getInstance().getAccountId());
        request.setShipperUserId(SessionPrefs.getInstance().getUserId());
        // Reuses a quote request set earlier, so values given through setQuoteRequest are kept;
        // one is built from the search request only on first use.
        if (quoteRequest == null) {
            quoteRequest = buildQuoteRequest();
        }
        request.setCargoDetails(quoteRequest);
        return request;
    }

    /**
     * Leaves trips and searchRequest null when the intent has no extras. init dereferences
     * searchRequest unconditionally, so callers must supply the search_request extra, as launch
     * does.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            trips = (ArrayList<VesselTrip>) getIntent().getSerializableExtra("trips");
            searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
        }
    }

    /**
     * Writes the two extras under the same keys that readIntentExtras reads back.
     */
    public static void launch(Activity activity, BookingDetails request, ArrayList<VesselTrip> trips) {
        Intent intent = new Intent(activity, NegotiateActivity.class);
        intent.putExtra("search_request", request);
        intent.putExtra("trips", trips);
        activity.startActivity(intent);
    }

    /**
     * Replaces whatever the container holds with a fresh cargo details fragment and marks step
     * one; the later add calls push on top of it, so it forms the base of the back stack.
     */
    private void showCargoDetailsStep() {
        updateStepIndicator(1);
        NegotiateCargoDetailsFragment fragment = NegotiateCargoDetailsFragment.newInstance();
        fragment.setShipment(searchRequest);
        fragment.setVessels(trips);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.fragment_FL);
    }

    /**
     * Adds the upload fragment on top rather than replacing, so popping it returns to cargo
     * details; this method leaves the step indicator alone.
     */
    private void showMediaUploadStep() {
        ImagesAndVideoUploadFragment fragment = ImagesAndVideoUploadFragment.newInstance();
        fragment.setListener(this);
        fragment.setSession(searchRequest);
        addFragment(fragment, R.id.fragment_FL);
    }

    /**
     * Passengers take precedence for the step three label: passengerCount > 0 gives "post" and
     * pre-fills the selections from the existing segments, a loaded request also gives "post", and
     * anything else gives the confirm label. A non-charter request opens only cargo details. A
     * charter request stacks all three fragments at once: it ends on the post step when loaded or
     * passengerCount > 0, and on the quote step otherwise.
     */
    private void init() {
        if (searchRequest.getPassengerCount() > 0) {
            step_three_text.setText(getString(R.string.post));
            populateSelectedItems();
            populateSelectedIds();
        } else if (searchRequest.isLoaded()) {
            step_three_text.setText(getString(R.string.post));
        } else {
            step_three_text.setText(getString(R.string.label_confirm));
        }

        if (!searchRequest.isCharter()) {
            showCargoDetailsStep();
        } else {
            if (searchRequest.isLoaded() || searchRequest.getPassengerCount() > 0) {
                showCargoDetailsStep();
                showMediaUploadStep();
                showPostStep();
            } else {
                showCargoDetailsStep();
                showMediaUploadStep();
                showQuoteStep();
            }
        }
    }

    /**
     * Assigned in onCreate before the first logSelectContent call, which dereferences it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Sends a Firebase SELECT_CONTENT event carrying the given id, name and content type as item
     * id, item name and content type params.
     */
    private void logSelectContent(String id, String name, String contentType) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    private void confirmExit() {
        String message = null;
        if (searchRequest != null && (searchRequest.isLoaded() || searchRequest.getPassengerCount() <= 0)) {
            message = getString(R.string.exit_post_to_nau_text);
        }
        // Sets the dialog text that is shown: exit_edit_post_text when the request is loaded or
        // has passengers, otherwise exit_negotiation_text, which also covers a null request.
        if (searchRequest != null && (searchRequest.isLoaded() || searchRequest.getPassengerCount() > 0)) {
            message = getString(R.string.exit_edit_post_text);
        } else {
            message = getString(R.string.exit_negotiation_text);
        }
        // Any exception while creating or showing the dialog is logged and swallowed, and the user
        // stays on the current step.
        try {
            AppOkCancelDialogFragment dialog = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_yes), getString(R.string.text_no),
                    getString(R.string.label_confirmation), message, false);
            dialog.setListener(new ActionListener() {
                @Override
                public void onPositiveClick() {
                    // Non-charter requests clear the session and finish. Charter requests have
                    // their charter flag turned off and return to SearchResultsActivity.
                    // SINGLE_TOP with CLEAR_TOP brings an existing results instance forward and
                    // removes the activities above it, this one included.
                    if (!searchRequest.isCharter()) {
                        SearchSession.getInstance().clear();
                        finish();
                    } else {
                        searchRequest.setCharter(false);
                        SearchSession.getInstance().clear();
                        Intent intent = new Intent(NegotiateActivity.this, SearchResultsActivity.class);
                        intent.putExtra("search_request", searchRequest);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }

                // Choosing no keeps the wizard where it is.
                @Override
                public void onNegativeClick() {

                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * On the cargo details step with no quote request yet, the base exit runs with no prompt;
     * every other case goes through confirmExit.
     */
    @Override
    public void handleExit() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_FL);
        if (fragment instanceof NegotiateCargoDetailsFragment && quoteRequest == null) {
            super.handleExit();
        } else {
            confirmExit();
        }
    }

    /**
     * Lets the quote fragment absorb one back press to refresh its adapter when it has set the
     * pending flag; otherwise the base class pops as usual.
     */
    @Override
    public void popFragment(int anim) {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_FL);
        if (fragment instanceof NegotiateQuoteFragment && pendingQuoteBack) {
            pendingQuoteBack = false;
            ((NegotiateQuoteFragment) fragment).refreshAdapter();
        } else {
            super.popFragment(anim);
        }
    }

    @Override
    public void onQuoteStepShown() {
        updateStepIndicator(3);
    }

    @Override
    public void setPendingQuoteBack(boolean refresh) {
        pendingQuoteBack = refresh;
    }

    /**
     * Pushes an upload fragment set up the same way as in showMediaUploadStep, on top of cargo
     * details.
     */
    @Override
    public void onCargoDetailsSubmitted(CargoDetails request) {
        ImagesAndVideoUploadFragment fragment = ImagesAndVideoUploadFragment.newInstance();
        fragment.setListener(this);
        fragment.setSession(searchRequest);
        addFragment(fragment, R.id.fragment_FL);
    }

    /**
     * These step callbacks map one-to-one onto updateStepIndicator states 1 to 3.
     */
    @Override
    public void onFirstStepShown() {
        updateStepIndicator(1);
    }

    @Override
    public void onSecondStepShown() {
        updateStepIndicator(2);
    }

    @Override
    public void onThirdStepShown() {
        updateStepIndicator(3);
    }

    /**
     * buildPostRequest may return null when there is no search request. The selected ids and
     * pictures come from SearchSession, not from this activity's fields, so only values passed
     * through the setters reach this fragment.
     */
    @Override
    public void showPostStep() {
        PostToNauFragment fragment = PostToNauFragment.newInstance(buildPostRequest());
        fragment.setSearchRequest(searchRequest);
        fragment.setSelectedIds(SearchSession.getInstance().getNumbers());
        fragment.setCargoPics(SearchSession.getInstance().getItems());
        fragment.setListener(this);
        addFragment(fragment, R.id.fragment_FL);
    }

    /**
     * Built like showPostStep, and it also receives the trips as its quote items.
     */
    @Override
    public void showQuoteStep() {
        NegotiateQuoteFragment fragment = NegotiateQuoteFragment.newInstance(buildPostRequest());
        fragment.setQuoteItems(trips);
        fragment.setSearchRequest(searchRequest);
        fragment.setSelectedIds(SearchSession.getInstance().getNumbers());
        fragment.setSelectionItems(SearchSession.getInstance().getItems());
        fragment.setListener(this);
        addFragment(fragment, R.id.fragment_FL);
    }

    /**
     * Steps 1 to 3 each give their own circle the active drawable, title colour and medium font,
     * and give the other two the inactive style. Back is hidden on step 1 and shown on steps 2 and
     * 3. Any other value, such as 0, highlights step one, hides back and disables continue, and
     * leaves the continue text unchanged. Step 1 does not change the enabled state, so continue
     * stays disabled after such a call until step 2 or 3 is shown.
     */
    public void updateStepIndicator(int step) {
        // Both typefaces are fetched from TypefaceCache by name on every call.
        Typeface boldFont = TypefaceCache.getTypeface(getString(R.string.roboto_medium), this);
        Typeface regularFont = TypefaceCache.getTypeface(getString(R.string.roboto_regular), this);

        if (step == 1) {
            step_one.setBackgroundResource(R.drawable.negotiate_active_circle);
            step_one_text.setTextColor(getResources().getColor(R.color.settings_title_color));
            step_two.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_two_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_three.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_three_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_one_text.setTypeface(boldFont);
            step_two_text.setTypeface(regularFont);
            step_three_text.setTypeface(regularFont);
            continue_TV.setText(getResources().getString(R.string.label_continue));
            back_TV.setVisibility(View.GONE);
        } else if (step == 2) {
            continue_TV.setEnabled(true);
            step_one.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_one_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_one_text.setTypeface(regularFont);
            step_two.setBackgroundResource(R.drawable.negotiate_active_circle);
            step_two_text.setTextColor(getResources().getColor(R.color.settings_title_color));
            step_three.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_three_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_two_text.setTypeface(boldFont);
            step_three_text.setTypeface(regularFont);
            continue_TV.setText(getResources().getString(R.string.label_continue));
            back_TV.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            continue_TV.setEnabled(true);
            step_one.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_one_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_one_text.setTypeface(regularFont);
            step_two.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_two_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_three.setBackgroundResource(R.drawable.negotiate_active_circle);
            step_three_text.setTextColor(getResources().getColor(R.color.settings_title_color));
            step_one_text.setTypeface(regularFont);
            step_two_text.setTypeface(regularFont);
            step_three_text.setTypeface(boldFont);
            // Passengers are checked before the loaded flag, so a loaded request with passengers
            // shows "save"; this mirrors the label order in init.
            if (searchRequest.getPassengerCount() > 0) {
                continue_TV.setText(getResources().getString(R.string.label_save));
            } else if (searchRequest.isLoaded()) {
                continue_TV.setText(getResources().getString(R.string.label_post));
            } else {
                continue_TV.setText(getResources().getString(R.string.text_send));
            }
            back_TV.setVisibility(View.VISIBLE);
        } else {
            continue_TV.setEnabled(false);
            step_one.setBackgroundResource(R.drawable.negotiate_active_circle);
            step_one_text.setTextColor(getResources().getColor(R.color.settings_title_color));
            step_two.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_two_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_three.setBackgroundResource(R.drawable.negotiate_inactive_circle);
            step_three_text.setTextColor(getResources().getColor(R.color.app_text_label_color));
            step_one_text.setTypeface(boldFont);
            step_two_text.setTypeface(regularFont);
            step_three_text.setTypeface(regularFont);
            back_TV.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers, and clears made by
     * populateSelectedIds, are shared.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Also the live list, which populateSelectedItems clears and refills in place.
     */
    public ArrayList<Object> getSelectedItems() {
        return selectedItems;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    /**
     * Ignores null, so an existing quote request is never reset through this setter.
     */
    public void setQuoteRequest(CargoDetails request) {
        if (request != null) {
            this.quoteRequest = request;
        }
    }

    /**
     * A non-null list both replaces the field and becomes SearchSession's numbers, which the quote
     * and post steps read; populateSelectedIds fills only the field.
     */
    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        if (selectedIds != null) {
            SearchSession.getInstance().setNumbers(selectedIds);
            this.selectedIds = selectedIds;
        }
    }

    /**
     * Rebuilds selectedIds in place from the media ids of the search request's segments, keeping
     * their order; when segments are null the list is left untouched.
     */
    public void populateSelectedIds() {
        if (searchRequest.getSegments() != null) {
            if (selectedIds != null && !selectedIds.isEmpty()) {
                selectedIds.clear();
            }
            for (CargoMedia media : searchRequest.getSegments()) {
                selectedIds.add(media.getMediaId());
            }
        }
    }

    /**
     * Rebuilds selectedItems from the segment URLs. videoIndex becomes the position of the last
     * segment whose MIME type is application/mp4, and it keeps its previous value when none
     * matches.
     */
    public void populateSelectedItems() {
        if (searchRequest.getSegments() != null) {
            if (selectedItems != null && !selectedItems.isEmpty()) {
                selectedItems.clear();
            }
            int index = 0;
            for (CargoMedia media : searchRequest.getSegments()) {
                selectedItems.add(media.getUrl());
                if (media.getMimeType().equals("application/mp4")) {
                    videoIndex = index;
                }
                index++;
            }
        }
    }

    public void setVideoIndex(int index) {
        videoIndex = index;
    }

    public void setSelectedItems(ArrayList<Object> selectedItems) {
        if (selectedItems != null) {
            SearchSession.getInstance().setItems(selectedItems);
            this.selectedItems = selectedItems;
        }
    }

    /**
     * Hides the keyboard, then goes through onBackPressed, so the footer back button and the
     * system back key take the same path.
     */
    @OnClick(R.id.back_TV)
    public void onBackButtonPressed() {
        AppUtils.hideKeyboard(this);
        onBackPressed();
    }

    /**
     * Back is always delegated to the current fragment's handleBack, so the container must hold a
     * BaseFragment at this point.
     */
    @Override
    public void onBackPressed() {
        ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_FL)).handleBack();
    }

    /**
     * The current fragment decides what continue means on its step through handleContinue.
     */
    @OnClick(R.id.continue_TV)
    public void onContinueClicked() {
        AppUtils.hideKeyboard(this);
        ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_FL)).handleContinue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negotiate);
        // Extras must be read before init, which dereferences searchRequest.
        readIntentExtras();
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Binding has to happen before init, because init and updateStepIndicator write to the
        // bound views.
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        logSelectContent("Negotiate (incomplete)", "Negotiate post started", "Carrier Negotiate");
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                // Unlike handleExit, the Up button always asks for confirmation, even on the cargo
                // step.
                confirmExit();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** NegotiateQuoteFragment is shown again: step three. */
    @Override
    public void onResumed() {
        onQuoteStepShown();
    }

    /** NegotiateQuoteFragment's selection menu came or went; the wizard has nothing to redraw. */
    @Override
    public void onSelectionChanged(boolean selectionVisible) {
    }
}
