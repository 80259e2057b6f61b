/*
 * Shows the account balance and a list of transactions, and lets the user narrow that list by type
 * and date range in a filter panel. A presenter loads the history for the session's account id.
 * onFinancialSummaryLoaded sorts it newest first into allItems, and displayItems copies the
 * visible subset into the one list the adapter holds. Filter choices from
 * FinancialSummaryFilterFragment arrive through the listener methods: each change recomputes a
 * match count for the panel, while an apply rebuilds the list, sets the badge count and closes the
 * panel. A balance event refreshes the header and reloads the history.
 */
package com.zalvavo.shipper.ui.account.view;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.api.ReceiptCallback;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.account.view.adapter.FinanceSummaryAdapter;
import com.zalvavo.shipper.views.FilterFragment;
import com.solvavex.core.views.RobotoTextView;

import config.AppConfig;

import contract.AccountSummaryView;

import events.AccountBalanceEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.ApiResponse;
import app.model.SearchFilter;
import app.model.TransactionRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.AccountSummaryPresenter;

import app.config.SessionPrefs;

import app.util.AppUtils;

public class FinancialSummaryActivity extends BaseActivity2 implements AccountSummaryView, FilterFragment.FilterFragmentListener {
    /**
     * Intent extra key under which openReceiptDetails passes the whole record to the receipt
     * screen.
     */
    private String extraKey ="receipt_details";
    @BindView(R.id.finance_summary_list_rv)
    RecyclerView mSummaryListRv;
    @BindView(R.id.empty_text)
    RobotoTextView mEmptyText;
    @BindView(R.id.amount_due_tv)
    RobotoTextView mAmountTv;
    @BindView(R.id.amount_due_label)
    RobotoTextView accountStatusTV;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Created by the first displayItems call through renderList; later calls only hand it the
     * refilled filteredItems list.
     */
    private FinanceSummaryAdapter adapter;
    /**
     * Set in setupContent; onEvent and onRefresh call it too, so both rely on setupContent having
     * run first.
     */
    private ReceiptCallback presenter;
    /**
     * Null until the intent extra or an AccountBalanceEvent supplies it; updateBalanceDisplay
     * unboxes it and is only called right after it is assigned.
     */
    private Double accountBalance;

    //filter
    private FinancialSummaryFilterFragment filterFragment;
    /**
     * Number shown on the filter icon badge. It changes only in displayItems while filters are
     * applied, and is reset to 0 in onFilterApplied when no filter remains.
     */
    private int resultCount;


    /**
     * Filter state: selected type keys, which matchesType compares with "receipt" or "invoice",
     * and the from and to dates as dd/MM/yyyy strings; filtersApplied records whether any of them
     * was set at the last apply.
     */
    private List<String> selectedTypes;
    private String pickUpFromDate;
    private String pickUpToDate;
    private boolean filtersApplied;

    /**
     * Binds a new adapter and layout manager to the list; a null list only switches to the empty
     * message. displayItems passes its own non-null list, so the adapter then works on the same
     * list this activity refills.
     */
    private void renderList(List<TransactionRecord> data) {
        if(data == null){
            mSummaryListRv.setVisibility(View.GONE);
            mEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        adapter = new FinanceSummaryAdapter(this, data);
        mSummaryListRv.setLayoutManager(createLayoutManager());
        mSummaryListRv.setAdapter(adapter);
    }


    /**
     * Hides the badge for a count of 0 and otherwise shows the number; a missing badge view is
     * ignored, and visibility is only set when it changes.
     */
    private void showBadgeCount(int count, TextView badgeCount){
        if (badgeCount != null) {

            if (count == 0) {
                if (badgeCount.getVisibility() != View.GONE) {
                    badgeCount.setVisibility(View.GONE);
                }
            } else {
                badgeCount.setText(String.valueOf(count));
                if (badgeCount.getVisibility() != View.VISIBLE) {
                    badgeCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the panel over the list, creating the fragment only on first use so an existing one
     * keeps its selections; the menu is rebuilt so onCreateOptionsMenu hides the filter icon while
     * the panel is visible.
     */
    private void showFilterFragment(){
        if(getSupportActionBar() != null) getSupportActionBar().setTitle(getString(R.string.filter));
        fragmentContainer.setVisibility(View.VISIBLE);

        if(filterFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            filterFragment = FinancialSummaryFilterFragment.newInstance();
            transaction.replace(R.id.fragment_container, filterFragment, "VesselFilterFragment");
            transaction.commit();
        }
        invalidateOptionsMenu();
    }
    /**
     * Full history sorted newest first; every filter pass starts from it, so filters never
     * compound. Null until the first non-empty load.
     */
    private List<TransactionRecord> allItems;
    /**
     * Set by onFiltersCleared and cleared by any new selection; onFilterApplied drops all choices
     * while it is set.
     */
    private boolean filterPending;
    /**
     * The single list behind the adapter, refilled in place on each display.
     */
    private ArrayList<TransactionRecord> filteredItems;

    /**
     * Replaces the shown rows with fi, or shows the empty message when fi is null or empty. The
     * first call creates the backing list and the adapter; later calls clear and refill it. While
     * filters are applied the row count becomes the badge number, e.g. 3 matching rows give a
     * badge of 3.
     */
    private void displayItems(List<TransactionRecord> fi){
        if(filteredItems == null) {
            filteredItems = new ArrayList<>();
            renderList(filteredItems);
        } else filteredItems.clear();
        if(fi !=  null && !fi.isEmpty()) {
            mSummaryListRv.setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.GONE);
            filteredItems.addAll(fi);
        } else {
            mSummaryListRv.setVisibility(View.GONE);
            mEmptyText.setVisibility(View.VISIBLE);
        }
        adapter.setItems(filteredItems);
        if(filtersApplied && filteredItems != null) {
            resultCount = filteredItems.size();
        }
    }


    /**
     * ButterKnife must bind before setupContent, which writes to the bound views; the event
     * registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_summary);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showBackButton(true);
        initSelectedTypes();
        setupContent();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it may touch views: shows the new balance, then reloads the
     * history, whose result arrives through onFinancialSummaryLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountBalanceEvent event){
        if(event != null) {
            accountBalance = event.getBalance();
            updateBalanceDisplay();
            presenter.onReceipt(String.valueOf(SessionPrefs.getInstance().getAccountId()));
        }
    }

    /**
     * Back first closes an open filter panel and only leaves the screen when no panel is showing.
     */
    @Override
    public void onBackPressed() {
        closeFilterPanel();
    }

    /**
     * Hiding keeps the fragment attached, so its selections persist for the next open; when the
     * panel is already hidden the fragment is removed and back is handled normally.
     */
    private void closeFilterPanel(){
        invalidateOptionsMenu();
        if(fragmentContainer.getVisibility() == View.VISIBLE){
            fragmentContainer.setVisibility(View.GONE);
            //change title back to original
            if(getSupportActionBar() != null) getSupportActionBar().setTitle(getString(R.string.financial_summary));
        }else{
            if(filterFragment != null){
                removeFilterFragment();
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                showFilterFragment();
                return true;
            // The toolbar up arrow behaves exactly like back.
            case android.R.id.home:
                closeFilterPanel();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void initSelectedTypes(){
        selectedTypes = new ArrayList<>();
    }

    /**
     * With extras present, a balance extra is shown in the header, otherwise a highlighted 0 is
     * shown; with no extras at all the header is left as laid out. The first history request
     * follows once the presenter exists.
     */
    private void setupContent(){
        AppUtils.disableColoredButton(this, findViewById(R.id.pay_bt), null);

        if(getIntent().getExtras() != null){
            if(getIntent().hasExtra("account_balance")) {
                accountBalance = getIntent().getExtras().getDouble("account_balance");
                updateBalanceDisplay();
            }else{
                AppUtils.setTextWithHighlight(mAmountTv, String.format(Locale.UK,
                        getString(R.string.two_string_concat), "0", AppUtils.getAppTitle(this)) , "0", 32);
            }
        }

        presenter = new AccountSummaryPresenter(this);
        presenter.onReceipt(String.valueOf(SessionPrefs.getInstance().getAccountId()));
    }

    /**
     * A failure to show the progress dialog is printed and otherwise ignored, so loading goes on.
     */
    @Override
    public void showLoading() {
        try {
            AppUtils.showProgress(this,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    /**
     * Only a non-empty history replaces allItems; an empty or missing one shows the empty message
     * but leaves earlier rows in allItems for filtering. The comparator puts records without a
     * parsed date last and reverses the rest, so dates d1 before d2 plus one undated record come
     * out as d2, d1, undated.
     */
    @Override
    public void onFinancialSummaryLoaded(ApiResponse response) {

        if(response.getData() != null && response.getData().getHistory() != null && !response.getData().getHistory().isEmpty()){
            allItems = response.getData().getHistory();
            ComparatorCompat<TransactionRecord> transactionDateComparator = ComparatorCompat.comparing(TransactionRecord::getParsedDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
            allItems = Stream.of(allItems).sorted(transactionDateComparator).collect(Collectors.toList());
            displayItems(allItems);
        } else {
            mSummaryListRv.setVisibility(View.GONE);
            mEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A negative balance is shown as an amount due: for -40 the header shows 40 in the negative
     * colour. Zero or more is shown as the balance in green. Both branches highlight the amount
     * inside the two_string_concat text.
     */
    private void updateBalanceDisplay() {
        if (accountBalance < 0){
            accountStatusTV.setText(getString(R.string.amount_due));
            String amount = AppUtils.formatDoubleTrimmed(accountBalance * -1);
            AppUtils.setTextWithHighlight(mAmountTv, String.format(Locale.UK, getString(R.string.two_string_concat), amount
                    , AppUtils.getAppTitle(this)), amount, 36);

            accountStatusTV.setTextColor(getResources().getColor(R.color.app_negative_action_color));
            mAmountTv.setTextColor(getResources().getColor(R.color.app_negative_action_color));
        }else {
            accountStatusTV.setText(getString(R.string.account_balance));

            String amount = AppUtils.formatDoubleTrimmed(accountBalance);
            AppUtils.setTextWithHighlight(mAmountTv, String.format(Locale.UK, getString(R.string.two_string_concat), AppUtils.formatDoubleTrimmed(accountBalance)
                    , AppUtils.getAppTitle(this)), amount, 36);

            accountStatusTV.setTextColor(getResources().getColor(R.color.app_color_green));
            mAmountTv.setTextColor(getResources().getColor(R.color.app_color_green));
        }
    }


    /**
     * Called for each single change in the panel. isChartering tells whether the option was turned
     * on: a type key is added or removed, and the date option's sortOrder and departureDate become
     * the from and to dates. The shown list is not changed; only the panel's match count is
     * recomputed from allItems.
     */
    @Override
    public void onFilterItemSelected(SearchFilter filter, String filterType) {

        String text = filter.getSearchText();
        switch (filterType) {
            case "transaction_type":
                if (filter.isChartering()){
                    selectedTypes.add(text);
                }else {
                    selectedTypes.remove(text);
                }
                break;

            case "pick_up_date":
                if (filter.isChartering()){
                    if(filter.getSortOrder() != null) pickUpFromDate = filter.getSortOrder();
                    else pickUpFromDate = null;

                    if(filter.getDepartureDate() != null) pickUpToDate = filter.getDepartureDate();
                    else pickUpToDate = null;

                }else {
                    pickUpFromDate = null;
                    pickUpToDate = null;
                }
                break;
        }

        // A new choice cancels a reset that has not been applied yet.
        filterPending = false;
        List<TransactionRecord> fi = filterItems(allItems, buildTypeFilter(selectedTypes), buildDateFilter(pickUpFromDate, pickUpToDate));
        updateResultCount(fi);


    }

    /**
     * Only marks the reset; the selections are dropped at the next onFilterApplied, so the list
     * and badge change together.
     */
    @Override
    public void onFiltersCleared() {
        filterPending = true;

    }

    @Override
    public void onFilterApplied(String startDate, String endDate) {
        // a pending reset drops every selection before the list is filtered again
        if (filterPending) {
            if (selectedTypes != null) {
                selectedTypes.clear();
            }
            pickUpFromDate = null;
            pickUpToDate = null;
            resultCount = 0;
        }
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        // True when any type or either date bound remains; for false the badge drops to 0, for
        // true displayItems sets it to the match count.
        filtersApplied = !selectedTypes.isEmpty() || pickUpFromDate != null || pickUpToDate != null;
        if (!filtersApplied) {
            resultCount = 0;
        }
        // The list and resultCount are updated before closeFilterPanel rebuilds the menu, which
        // draws the badge from resultCount.
        applyFilters();
        closeFilterPanel();
    }

    @Override
    public void onRefresh() {
        presenter.onReceipt(String.valueOf(SessionPrefs.getInstance().getAccountId()));
        super.onRefresh();
    }

    /**
     * Does nothing until the user is fully verified; an unknown balance is passed on as 0.
     */
    @OnClick(R.id.pay_bt)
    void onPayButtonClicked(View view){
        if(AppUtils.isFullyVerified()) {

            PaymentActivity.start(this, accountBalance != null ? accountBalance : 0);
        }
    }


    /**
     * Parses the bounds with dd/MM/yyyy and builds an inclusive test: both bounds give from <=
     * date <= to, one bound gives an open-ended test, and none accepts everything. With any bound
     * set, records without a parsed date are rejected.
     */
    private static Predicate<TransactionRecord> buildDateFilter(String pickupArr, String pickupDep) {
        if(pickupArr != null && pickupDep != null) {
            Date arr = AppUtils.parseDateWithPattern(pickupArr, "dd/MM/yyyy");
            Date pick = AppUtils.parseDateWithPattern(pickupDep, "dd/MM/yyyy");
            return schedule -> matchesDateRange(arr, pick, schedule);
        } else if(pickupArr != null) {
            Date arr = AppUtils.parseDateWithPattern(pickupArr, "dd/MM/yyyy");
            return schedule -> isOnOrAfter(arr, schedule);
        } else if(pickupDep != null) {
            Date pick = AppUtils.parseDateWithPattern(pickupDep, "dd/MM/yyyy");
            return schedule -> isOnOrBefore(pick, schedule);
        } else return schedule -> acceptAll(schedule);
    }

    private static boolean matchesDateRange(Date startDate, Date expiryDate, TransactionRecord invoiceItem) {
        return invoiceItem.getParsedDate() != null
                && (invoiceItem.getParsedDate().after(startDate) || invoiceItem.getParsedDate().equals(startDate))
                && (invoiceItem.getParsedDate().before(expiryDate) || invoiceItem.getParsedDate().equals(expiryDate));
    }

    private static boolean isOnOrAfter(Date pickupExp, TransactionRecord invoiceItems) {
        return invoiceItems.getParsedDate() != null
                && (invoiceItems.getParsedDate().after(pickupExp) || invoiceItems.getParsedDate().equals(pickupExp));
    }

    private static boolean isOnOrBefore(Date pickupArr, TransactionRecord invoiceItem) {
        return invoiceItem.getParsedDate() != null
                && (invoiceItem.getParsedDate().before(pickupArr) || invoiceItem.getParsedDate().equals(pickupArr));
    }

    private static boolean acceptAll(TransactionRecord invoiceItems) {
        return true;
    }

    /**
     * No selected keys means no type restriction; otherwise a record passes when its category
     * matches any selected key.
     */
    public Predicate<TransactionRecord> buildTypeFilter(List<String> selectedTypes) {
        return selectedTypes != null && !selectedTypes.isEmpty() ? (schedule) -> {
            return matchesAnyType(selectedTypes, schedule);
        } : (schedule) -> {
            return acceptAllItems(schedule);
        };
    }

    /**
     * ORs matchesType over the selected keys; accepted is passed through each call, so one match
     * keeps it true.
     */
    private boolean matchesAnyType(List<String> selectedTypes, TransactionRecord invoiceItems) {
        boolean accepted = false;

        for (String tp : selectedTypes) {
            accepted = matchesType(accepted, invoiceItems, tp);
        }

        return accepted;
    }

    // maps the transaction code to "receipt" or "invoice" and compares it with the selected type
    private boolean matchesType(boolean accepted, TransactionRecord invoiceItem, String transType) {
        // Records without a type or code return the incoming value unchanged, so on their own they
        // never match.
        if (invoiceItem != null && invoiceItem.getTransactionType() != null && invoiceItem.getTransactionType().getCode() != null) {
            String txType = "";
            // BNK, CRD, CAS and CHQ count as receipt and BKGC, BKGX and SUBC as invoice, compared
            // ignoring case; any other code gets neither category. E.g. with keys [invoice], a
            // SUBC record passes and a CHQ one fails.
            if (!invoiceItem.getTransactionType().getCode().equalsIgnoreCase("BNK") &&
                    !invoiceItem.getTransactionType().getCode().equalsIgnoreCase("CRD") &&
                    !invoiceItem.getTransactionType().getCode().equalsIgnoreCase("CAS") &&
                    !invoiceItem.getTransactionType().getCode().equalsIgnoreCase("CHQ")) {

                if (invoiceItem.getTransactionType().getCode().equalsIgnoreCase("BKGC") ||
                        invoiceItem.getTransactionType().getCode().equalsIgnoreCase("BKGX") ||
                        invoiceItem.getTransactionType().getCode().equalsIgnoreCase("SUBC")) {
                    txType = "invoice";
                }
            } else {
                txType = "receipt";
            }

            if (accepted || txType.equals(transType)) {
                accepted = true;
            }
        }

        return accepted;
    }

    private static boolean acceptAllItems(TransactionRecord invoiceItems) {
        return true;
    }




    /**
     * Returns null, not an empty list, for a null or empty source, and callers treat null as no
     * rows. Otherwise keeps the records passing both predicates, re-sorted newest first with
     * undated records last.
     */
    public List<TransactionRecord> filterItems(List<TransactionRecord> list, Predicate<TransactionRecord> filterType, Predicate<TransactionRecord> dateFilter) {
        if(list != null && !list.isEmpty()) {
            ComparatorCompat<TransactionRecord> pickupDateComparator = ComparatorCompat.comparing(TransactionRecord::getParsedDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
            return Stream.of(list).filter(Predicate.Util.and(filterType, dateFilter)).sorted(pickupDateComparator).collect(Collectors.toList());
        } else {
            return null;
        }
    }


    /**
     * Invoice details are loaded from the transaction id alone, while receipts get the whole
     * record as an extra.
     */
    public void openInvoiceDetails(TransactionRecord transactionRecord) {
        InvoiceDetailsActivity.launch(this, transactionRecord.getTransactionId());

    }

    public void openReceiptDetails(TransactionRecord invoiceItem) {
        Intent intent = new Intent(this, ReceiptDetailsActivity.class);
        intent.putExtra(extraKey, invoiceItem);
        startActivity(intent);
    }

    /**
     * Rebuilds the shown list from allItems with the current state, which also refreshes
     * resultCount through displayItems.
     */
    private void applyFilters() {
        List<TransactionRecord> fi = filterItems(allItems, buildTypeFilter(selectedTypes),
                buildDateFilter(pickUpFromDate, pickUpToDate));
        displayItems(fi);
    }

    /**
     * Detaches the panel and forgets the fragment, so its selections are lost and the next open
     * starts fresh.
     */
    private void removeFilterFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(filterFragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        filterFragment = null;
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Vertical layout starting at the top; a new one is made with each adapter.
     */
    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);
        return llm;
    }

    /**
     * Shows the preview count in the open panel; a null result counts as 0 matches, and nothing
     * happens while no panel exists.
     */
    private void updateResultCount(List<TransactionRecord> filteredItems){
        if(filterFragment != null){

            int loadSize;

            if (filteredItems != null) {
                loadSize = filteredItems.size();
            } else {
                loadSize = 0;
            }

            filterFragment.showResultCount(loadSize);
        }
    }

    /**
     * Runs again on each invalidateOptionsMenu. The filter item uses a custom action view, so its
     * taps reach the listener set here, and its badge shows resultCount; the icon is hidden while
     * the panel is visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.financial_summary_menu, menu);

        MenuItem item = menu.findItem(R.id.filter);

        View ii = item.getActionView();

        ii.setOnClickListener(this::onFilterIconClicked);
        TextView badgeCount = ii.findViewById(R.id.cart_badge);
        showBadgeCount(resultCount, badgeCount);

        item.setVisible(fragmentContainer.getVisibility() != View.VISIBLE);
        return super.onCreateOptionsMenu(menu);
    }

    private void onFilterIconClicked(View v){
        showFilterFragment();
    }

}
