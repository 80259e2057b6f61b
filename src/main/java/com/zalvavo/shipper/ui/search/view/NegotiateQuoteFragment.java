/*
 * Shows a shipper's quotes for the chosen vessel trips in a list, lets the user delete rows
 * through a multi-select menu, and sends them as a negotiation request. On submit or update,
 * validateQuoteRange turns each adapter trip into a QuoteLine on the ShipmentPost. checkQuoteItem
 * then compares each trip's first-segment price with its min/max rate band and shows at most one
 * warning and one error dialog per pass. The request goes to presenter.confirmPost at once when no
 * trip is flagged, or when the user continues past a warning and no error was found. On success a
 * dialog leads to a new search or to the home screen. The host must call the setters before the
 * view is created, because the list and adapter are built from them once.
 */
package com.zalvavo.shipper.ui.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.adapters.NegotiateQuoteListAdapter;
import com.zalvavo.shipper.views.ActionSuccessDialogFragment;

import app.auth.request.QuoteLine;
import app.auth.request.ShipmentPost;
import base.BaseActivity2;
import base.BaseFragment;
import config.AppConfig;
import app.model.BookingDetails;
import app.model.ResponseDetails;
import app.model.TripSegment;
import app.model.VesselTrip;
import contract.NegotiateQuotePresenter;
import app.service.impl.ConfirmPresenter;
import app.util.AppUtils;
import listener.ActionListener;
import view.DateSelectionListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the date, adapter-selection and dialog-action listener. The date, invalid-date and
 * data callbacks are empty, and onOkClicked and onCancelClicked handle the buttons of the success
 * dialog that onConfirmSuccess shows.
 */
public class NegotiateQuoteFragment extends BaseFragment implements DateSelectionListener,
        NegotiateQuoteListAdapter.SelectionListener, ActionListener {

  private NegotiateQuotePresenter presenter;
  /**
   * Trips set by setQuoteItems; handed to the adapter when it is first built and trimmed along
   * with it by removeSelectedItem.
   */
  private ArrayList<VesselTrip> quoteItems;
  @BindView(R.id.cargo_list_rv) RecyclerView mTripListRV;
  private View rootView;
  private NegotiateQuoteListener listener;
  private BookingDetails searchRequest;
  /**
   * Written to SearchSession on each validation pass and, for an inactive search request, copied
   * onto the cargo details.
   */
  private ArrayList<Integer> selectedIds;
  /**
   * Starts as an empty list until setSelectionItems replaces it; written to SearchSession on each
   * validation pass.
   */
  private ArrayList<Object> selectionItems = new ArrayList<>();
  private NegotiateQuoteListAdapter adapter;
  /**
   * Read from the "quote_request" argument; its trip details are rebuilt on every validation pass
   * and it is the payload of confirmPost.
   */
  private ShipmentPost quoteRequest;
  /**
   * Tracks the dialogs of a validation pass: 1 after a warning, 2 after an error. validateQuoteRange
   * resets it to 0.
   */
  private int warningShownCount = 0;

  public void setSelectedIds(ArrayList<Integer> selectedIds2) {
    this.selectedIds = selectedIds2;
  }

  public void setListener(NegotiateQuoteListener listener2) {
    this.listener = listener2;
  }

  public void setSearchRequest(BookingDetails searchRequest2) {
    this.searchRequest = searchRequest2;
  }

  @Override public void showStartDate(Date date, String value) {

  }

  @Override public void showEndDate(Date date, String value) {

  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    if (getArguments() != null) {
      quoteRequest = (ShipmentPost) getArguments().getSerializable("quote_request");
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The multi-select menu appears only while the adapter reports a selection; onSelectionChanged
    // and refreshAdapter invalidate the menu so this runs again.
    if (adapter != null && adapter.hasSelection()) {
      inflater.inflate(R.menu.menu_multi_select, menu);
    } else {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_negotiate_quote, container, false);
    if (AppConfig.DEBUG) {
      AppUtils.log(getClass().getName());
    }

    setHasOptionsMenu(true);
    ButterKnife.bind(this, rootView);
    loadQuoteRequest();
    // setupView builds the adapter from quoteItems, searchRequest and quoteRequest, so the setters
    // must already have been called.
    setupView();
    return rootView;
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_delete) {
      removeSelectedItem();
    }
    // Every item is reported as handled, not only the delete action.
    return true;
  }

  @Override public void onResume() {
    super.onResume();
    if (listener != null) {
      listener.onResumed();
    }
  }

  private void loadQuoteRequest() {
    if (getArguments() != null) {
      quoteRequest = (ShipmentPost) getArguments().getSerializable("quote_request");
    }
  }

  private LinearLayoutManager createLayoutManager() {
    if (getActivity() != null) {
      return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }
    return null;
  }

  private List<QuoteLine> buildQuoteLines() {
    // Returns null rather than an empty list when the adapter holds no trips, and
    // validateQuoteRange then sends nothing.
    ArrayList<VesselTrip> quotes = (ArrayList<VesselTrip>) adapter.getQuotes();
    if (quotes != null && !quotes.isEmpty()) {
      List<QuoteLine> lines = new ArrayList<>();
      for (VesselTrip quoteItem : quotes) {
        QuoteLine quote = new QuoteLine();
        quote.setTripId(quoteItem.getId());
        // Each line uses the fixed currency "AED". The captain is optional and the price comes
        // only from the first trip segment, so a trip without segments gives a line with no price.
        quote.setCurrency("AED");
        // getVessel() is dereferenced without a check, so each trip must carry a vessel.
        quote.setVesselId(quoteItem.getVessel().getId());
        if (quoteItem.getCaptain() != null) {
          quote.setCaptainId(quoteItem.getCaptain().getId());
        }
        if (quoteItem.getTripSegments() != null && !quoteItem.getTripSegments().isEmpty()
            && quoteItem.getTripSegments().get(0) != null) {
          quote.setPrice(quoteItem.getTripSegments().get(0).getPrice());
        }

        lines.add(quote);
      }
      return lines;
    }
    return null;
  }

  private void removeSelectedItem() {

    if (quoteItems == null || quoteItems.isEmpty()) return;

    // The last remaining quote cannot be deleted; an explanatory dialog is shown instead.
    if (quoteItems.size() == 1) {
      showDeleteMandatoryDialog();
      return;
    }

    try {
      // Removes the entry one below the adapter's selected position from both the local list and
      // the adapter; any exception is logged instead of thrown.
      int position = adapter.getSelectedPosition() - 1;
      quoteItems.remove(position);
      adapter.removeQuote(position);
    } catch (Exception e) {
      AppUtils.logError(e);
      e.printStackTrace();
    }
  }

  private void setupView() {
    initData();
    setupRecyclerView();
    setupAdapter();

    // requestNegotiation uses this presenter, so it exists only after the view has been created.
    presenter = new ConfirmPresenter(this);
  }

  private void initData() {
  }

  private void setupRecyclerView() {
    mTripListRV.setLayoutManager(createLayoutManager());
    if (quoteItems != null && !quoteItems.isEmpty()) {
      // Sizing the view cache one above the item count keeps the views of rows scrolled off-screen
      // instead of rebinding them.
      mTripListRV.setItemViewCacheSize(quoteItems.size() + 1);
    }
  }

  @Override public void onDataReceived(ResponseDetails response) {
  }

  public void refreshAdapter() {
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
    if (adapter != null) {
      adapter.clearSelection();
    }
  }

  public static NegotiateQuoteFragment newInstance(ShipmentPost quoteRequest2) {
    NegotiateQuoteFragment fragment = new NegotiateQuoteFragment();
    Bundle args = new Bundle();
    args.putSerializable("quote_request", quoteRequest2);
    fragment.setArguments(args);
    return fragment;
  }

  private void setupAdapter() {
    // While the fragment is detached, mTripListRV is left without an adapter.
    if (!isAdded()) {
      return;
    }
    if (adapter == null) {
      adapter = new NegotiateQuoteListAdapter(getContext(), quoteItems, searchRequest, quoteRequest);
      mTripListRV.setAdapter(adapter);
      adapter.setSelectionListener(this);
    } else {
      // Later calls only refresh the existing adapter; a list set afterwards by setQuoteItems is
      // not passed to it.
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onOkClicked() {
    // Marks the search as a charter before reopening search results. CLEAR_TOP with SINGLE_TOP
    // reuses a SearchResultsActivity already on the back stack instead of stacking a new one.
    searchRequest.setCharter(true);
    Intent intent = new Intent(getContext(), SearchResultsActivity.class);
    intent.putExtra("search_request", searchRequest);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @Override public void showInvalidDates(boolean show) {
  }

  private void showQuoteDialog(double quotePrice, String message, String positiveButton, String title,
      boolean shouldNegotiate, boolean cancelVisible) {

    AppOkCancelDialogFragment dialog =
        (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(positiveButton,
            getString(R.string.label_cancel), title, message, cancelVisible);
    dialog.setListener(new ActionListener() {
      @Override public void onOkClicked() {
        // Checked when the button is pressed, not when the dialog opens, so an error found later
        // in the same pass (count 2) turns the warning's continue into a no-op.
        if (shouldNegotiate && warningShownCount < 2) {
          requestNegotiation();
        }
      }

      @Override public void onCancelClicked() {

      }
    });
    dialog.show(getFragmentManager(), "");
  }

  private void showDeleteMandatoryDialog() {
    if (!isAdded()) return;
    AppOkCancelDialogFragment dialog =
        (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok), "", "",
            getString(R.string.delete_mandatory_negotiate_item), true);
    dialog.setListener(new ActionListener() {
      @Override public void onOkClicked() {
        dialog.dismiss();
      }

      @Override public void onCancelClicked() {
        dialog.dismiss();
      }
    });
    dialog.show(getFragmentManager(), "");
  }

  @Override public void onCancelClicked() {
    // Returns to tab position 1 of HomeActivity and clears the shared SearchSession before
    // leaving.
    Intent intent = new Intent(getActivity(), HomeActivity.class);
    intent.putExtra("selected_tab_position", 1);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    SearchSession.getInstance().clear();
    startActivity(intent);
  }

  @Override public void onSelectionChanged(boolean selectionVisible) {
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
    if (listener != null) {
      listener.onSelectionChanged(selectionVisible);
    }
  }

  @Override public void onConfirmSuccess() {
    if (!isAdded()) return;
    // Reached after confirmPost succeeds. The last argument, taken from
    // searchRequest.isCancelled(), goes to the dialog, and this fragment handles both of its
    // buttons.
    ActionSuccessDialogFragment dialog =
        ActionSuccessDialogFragment.newInstance(getString(R.string.label_continue_search),
            getString(R.string.label_view_quotes), getString(R.string.label_success),
            getString(R.string.quote_send_successfully), searchRequest.isCancelled());
    dialog.setListener(this);
    dialog.show(Objects.requireNonNull(getFragmentManager()), "");
  }

  // Returns 1 when the quote lies within the tolerance band, 2 when it is outside the allowed range, else 0.
  private int checkQuoteItem(VesselTrip quoteItem) {

    // Example: min rate 100, max rate 200, min tolerance 5 and max tolerance 10 give minMax 90,
    // minMin 95, maxMin 210 and maxMax 220. A quote of 150 or 200 returns 0, 92 or 215 returns 1
    // with a warning, and 80 or 230 returns 2 with an error. A trip without segments or price
    // returns 0.
    if (quoteItem == null || quoteItem.getTripSegments() == null || quoteItem.getTripSegments().isEmpty()) {
      return 0;
    }

    TripSegment tripSegment = quoteItem.getTripSegments().get(0);
    if (tripSegment.getPrice() == null) {
      return 0;
    }
    Double quotePrice = 0d;
    if (tripSegment.getPrice() != null) {
      quotePrice = tripSegment.getPrice();
    }
    BigDecimal quote = AppUtils.toScaledDecimalOrNull(quotePrice);

    double minPrice = tripSegment.getMinRatePerTon();
    double maxPrice = tripSegment.getMaxRatePerTon();

    BigDecimal min = AppUtils.toScaledDecimal(minPrice);
    BigDecimal max = AppUtils.toScaledDecimal(maxPrice);

    // A zero min or max rate means no band is defined, so the quote passes unflagged.
    if (minPrice == 0d || maxPrice == 0) {
      return 0;
    }
    // Tolerances are percentages turned into fractions. The max tolerance sets the outer bounds
    // minMax and maxMax, and the min tolerance sets minMin and maxMin.
    BigDecimal maxTolerance = AppUtils.toScaledDecimal(quoteItem.getMaxTolerance() / 100.0);
    BigDecimal minTolerance = AppUtils.toScaledDecimal(quoteItem.getMinTolerance() / 100.0);

    BigDecimal minMax = min.subtract(min.multiply(maxTolerance));
    BigDecimal minMin = min.subtract(min.multiply(minTolerance));

    BigDecimal maxMax = max.add(max.multiply(maxTolerance));
    BigDecimal maxMin = max.add(max.multiply(minTolerance));

    // Inside the outer bounds, a quote in the low band [minMax, minMin] or the high band [maxMin,
    // maxMax] is flagged, and anything between them passes.
    if (quote.compareTo(minMax) >= 0 && quote.compareTo(maxMax) <= 0) {
      if ((quote.compareTo(minMax) >= 0 && quote.compareTo(minMin) <= 0) || (
          quote.compareTo(maxMax) <= 0 && quote.compareTo(maxMin) >= 0)) {

        // Only the first flagged quote of a pass shows a warning. Its "continue" button negotiates
        // unless a quote outside the allowed range was found.
        if (warningShownCount == 0) {
          showQuoteDialog(quotePrice, getString(R.string.quote_not_in_range),
              getString(R.string.text_continue), getString(R.string.warning), true, false);
          warningShownCount++;
        }
        return 1;
      }
      return 0;
    }

    // Outside the outer bounds the error dialog is shown once per pass. Setting the count to 2
    // stops later warnings and cancels a pending continue.
    if (warningShownCount < 2) {
      showQuoteDialog(quotePrice, getString(R.string.revise_quote_message), getString(R.string.text_ok),
          getString(R.string.label_error), false, true);
      warningShownCount = 2;
    }

    return 2;
  }

  private void requestNegotiation() {
    // Sends the whole quoteRequest, with the trip details filled in by the latest validation pass.
    presenter.confirmPost(quoteRequest, 0);
  }

  private void validateQuoteRange() {
    // Resetting to 0 starts a new pass, so each submission can show its own warning and error.
    warningShownCount = 0;
    if (quoteRequest != null) {
      // Trip details are rebuilt from the adapter's current trips, so rows deleted since the last
      // pass are left out.
      quoteRequest.setTripDetails(buildQuoteLines());
      SearchSession.getInstance().setItems(selectionItems);
      SearchSession.getInstance().setNumbers(selectedIds);
      // searchRequest must be set. For an inactive search the selected ids also go onto the
      // request's cargo details, which must exist.
      if (!searchRequest.isActive()) {
        quoteRequest.getCargoDetails().setSelectedIds(selectedIds);
      }
    }

    if (quoteRequest == null || quoteRequest.getTripDetails() == null || quoteRequest.getTripDetails().isEmpty()) {
      return;
    }

    ArrayList<VesselTrip> quotes = (ArrayList<VesselTrip>) adapter.getQuotes();
    boolean shouldNegotiate = true;
    // Every trip with a first segment is checked even after one is flagged, so an error later in
    // the list still shows its dialog and blocks a warning's continue.
    for (VesselTrip quote : adapter.getQuotes()) {
      if (quote == null
          || (quote.getTripSegments() == null || quote.getTripSegments().isEmpty())
          || quote.getTripSegments().get(0) == null) {
        continue;
      }

      int result = checkQuoteItem(quote);
      if (result == 1 || result == 2) {
        shouldNegotiate = false;
      }
    }

    // With no flagged trip the request is sent at once; otherwise sending waits for the warning
    // dialog's continue button.
    if (shouldNegotiate) {
      requestNegotiation();
    }
  }

  @Override public void onNegotiationUpdated() {
    // Runs the same validate-and-send path as onSubmit.
    validateQuoteRange();
  }

  /** NegotiateActivity's send button (BaseFragment.handleContinue) sends the quote too. */
  @Override public void onSubmit() {
    validateQuoteRange();
  }

  public void setQuoteItems(ArrayList<VesselTrip> quoteItems) {
    this.quoteItems = quoteItems;
  }

  public void setSelectionItems(ArrayList<Object> selectionItems) {
    this.selectionItems = selectionItems;
  }

  @Override public boolean isReadyToConfirm() {
    // Always true, so the only gating is in validateQuoteRange.
    return true;
  }

  /**
   * Lets the host react when the multi-select state changes and when this fragment resumes.
   */
  public interface NegotiateQuoteListener {
    void onSelectionChanged(boolean selectionVisible);
    void onResumed();
  }

  @Override public void onUnauthorized() {
    // Session expiry is passed on only when the host is a BaseActivity2; other hosts ignore it.
    if (getActivity() instanceof BaseActivity2) {
      ((BaseActivity2) getActivity()).onSessionExpired();
    }
  }
}
