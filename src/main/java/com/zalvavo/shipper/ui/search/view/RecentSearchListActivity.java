/*
 * Shows the user's recent shipment searches and returns the one tapped to the fragment that
 * launched it, as the result intent built by the presenter. The presenter is created in init after
 * the list is set up, and its history callbacks, showVessel and showVessels, replace the list
 * through updateSearches. A long press starts a selection. While selectedSearches is non-empty,
 * taps toggle items, the toolbar shows a delete menu and a count title, and the home button clears
 * the selection instead of closing. Confirming either dialog passes the joined selected searches
 * to the presenter, and showVessels then refreshes the list and clears the selection.
 */
package com.zalvavo.shipper.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.RecentSearchesAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RecyclerItemTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.BaseActivity2;
import config.AppConfig;
import base.BaseFragment;
import app.model.ShipmentSearch;
import app.model.TripHistoryEnvelope;
import contract.TripFormPresenterContract;
import app.service.impl.TripFormPresenter;
import app.util.AppUtils;
import listener.ActionListener;
import view.TripFormView;

public class RecentSearchListActivity extends BaseActivity2 implements TripFormView, ActionListener, RecyclerItemTouchListener.OnItemClickListener {

    /**
     * Created in init only after setupRecyclerView, so the adapter exists before
     * loadRecentSearches asks for data.
     */
    private TripFormPresenterContract presenter;
    /**
     * Starts as the empty list handed to the adapter. updateSearches swaps in the received history
     * and gives the same list to the adapter, so positions here match the rows.
     */
    private List<ShipmentSearch> searches = new ArrayList<>();
    private RecentSearchesAdapter adapter;
    private boolean multiSelectMode = false;
    @BindView(R.id.searches_rlv)
    RecyclerView mSearchesRV;
    @BindView(R.id.empty_text)
    TextView mEmptyView;
    /**
     * Non-empty means selection mode: the menu, title, home button and item taps all branch on
     * this. Each member also has its selected flag set, which clearSelection resets.
     */
    private List<ShipmentSearch> selectedSearches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_searches);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Binding must follow setContentView and come before init, which uses mSearchesRV and
        // mEmptyView.
        ButterKnife.bind(this);
        setupToolbar();
        init();
    }

    private void loadRecentSearches() {
        presenter.loadNewTrip();
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.scrollToPosition(0);
        return manager;
    }

    private void setupRecyclerView() {
        // The null check makes the adapter, layout manager and touch listener be attached once,
        // even if this runs again.
        if (adapter == null) {
            adapter = new RecentSearchesAdapter(this, searches);
            mSearchesRV.setLayoutManager(createLayoutManager());
            mSearchesRV.setAdapter(adapter);
            // This activity is the click listener, so taps reach onItemClick and long presses
            // reach onItemLongClick with the adapter position.
            mSearchesRV.addOnItemTouchListener(new RecyclerItemTouchListener(this, mSearchesRV, this));
        }
    }

    /**
     * The launching fragment receives the result under theRequestCode; RESULT_OK carries the
     * intent from presenter.toIntent for the tapped search.
     */
    public static void launch(BaseFragment f, int theRequestCode) {
        Intent i = new Intent(f.getActivity(), RecentSearchListActivity.class);
        f.startActivityForResult(i, theRequestCode);
    }

    private void setupToolbar() {
        AppBarLayout mAppBarLayout = this.findViewById(R.id.app_bar);
        Toolbar mToolBar = mAppBarLayout.findViewById(R.id.appbar_toolbar);
        setSupportActionBar(mToolBar);

        // requireNonNull throws if setSupportActionBar left no action bar, so the up-arrow setup
        // below cannot be skipped silently.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        mToolBar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    /**
     * With no searches no menu is inflated; with searches and no selection the clear-all menu
     * shows, otherwise the multi-select delete menu. invalidateOptionsMenu in updateSearches and
     * updateTitle rebuilds it as these change.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (!searches.isEmpty()) {
            if (selectedSearches.isEmpty()) {
                inflater.inflate(R.menu.recent_searches_menu, menu);
                MenuItem clearItem = menu.findItem(R.id.action_clear_all);
                clearItem.setVisible(!searches.isEmpty());
            } else {
                inflater.inflate(R.menu.menu_multi_select, menu);
                MenuItem deleteItem = menu.findItem(R.id.action_delete);
                deleteItem.setVisible(!selectedSearches.isEmpty());
            }

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up first leaves selection mode, and closes the screen only when nothing is selected.
            case android.R.id.home:
                if (selectedSearches.isEmpty()) {
                    finish();
                } else {
                    clearSelection();
                }
                break;
            case R.id.action_clear_all:
                showClearAllDialog();
                break;
            case R.id.action_delete:
                showDeleteDialog();
                break;
        }
        return true;
    }

    private void showClearAllDialog() {
        // Both dialogs report back to this activity, so confirming runs onOkClicked and cancelling
        // does nothing.
        AppOkCancelDialogFragment dialogFragment =
                (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(
                        getString(R.string.clear_all), getString(R.string.label_cancel), getString(R.string.clear_all), getString(R.string.clear_confirmation), false);
        dialogFragment.setListener(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showDeleteDialog() {
        AppOkCancelDialogFragment dialogFragment =
                (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(
                        getString(R.string.label_delete), getString(R.string.label_cancel), getString(R.string.clear_label), getString(R.string.clear_single_result), false);
        dialogFragment.setListener(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemClick(View childView, int position) {

        // While a selection exists the tap toggles this search; otherwise the search is returned
        // and the screen closes.
        ShipmentSearch search = searches.get(position);
        if (!selectedSearches.isEmpty()) {
            if (search.isSelected()) {
                // The list is changed according to the flag's old value and the flag is flipped
                // afterwards, so both stay in step. Removing the last one ends selection mode.
                selectedSearches.remove(search);
            } else {
                selectedSearches.add(search);
            }
            search.setSelected(!search.isSelected());
            adapter.notifyDataSetChanged();
            // updateTitle also rebuilds the menu, which switches it back to clear-all when the
            // selection empties.
            updateTitle();
        } else {
            Intent intent = presenter.toIntent(search);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showVessel(TripHistoryEnvelope historyEnvelope) {
        // A response without data leaves the list and the empty view untouched.
        if (historyEnvelope.getData() != null) {
            updateSearches(historyEnvelope.getData().getHistory());
        }
    }

    /**
     * A null list keeps the current rows, but the empty text is still shown or hidden from the
     * adapter's count. For example, it is shown when the count is 0.
     */
    private void updateSearches(List<ShipmentSearch> searches) {
        if (searches != null) {
            this.searches = searches;
            adapter.setItems(this.searches);
            // Rebuilds the menu, since onCreateOptionsMenu inflates nothing while the list is
            // empty.
            invalidateOptionsMenu();
        }
        mEmptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void updateTitle() {
        invalidateOptionsMenu();
        // With two searches selected the title reads the text_selected string followed by (2);
        // with none it returns to the screen's name.
        setTitle(selectedSearches.size() > 0 ? String.format("%s (%s)", getString(R.string.text_selected), selectedSearches.size()) : getString(R.string.recent_searches));
    }

    private void init() {
        // The adapter must exist before the presenter starts loading.
        setupRecyclerView();
        presenter = new TripFormPresenter(this);
        loadRecentSearches();
    }

    @Override
    public void onItemLongClick(View childView, int position) {
        ShipmentSearch search = searches.get(position);
        // A long press only starts a selection; once one exists it is ignored and taps do the
        // toggling.
        if (selectedSearches.isEmpty()) {
            selectedSearches.add(search);
            search.setSelected(true);
            multiSelectMode = !multiSelectMode;
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void onOkClicked() {
        // Both the clear-all and the delete dialog land here, sending whatever is in
        // selectedSearches as one joined id string.
        String ids = presenter.joinCargoTypes(selectedSearches);
        presenter.loadTrip(ids);
    }

    @Override
    public void showVessels(TripHistoryEnvelope result) {

        // Null data skips everything, including clearing the selection. Otherwise the message is
        // shown, the list is replaced when history is present, and the selection is always reset.
        if (result.getData() != null){
            showMessage(result.getData().getMessage());
            List<ShipmentSearch> searches = result.getData().getHistory();
            if (searches != null){
                updateSearches(searches);
            }
            clearSelection();
        }
    }

    private void clearSelection() {
        // Empties the selection and resets every row's flag, then updateTitle restores the plain
        // title and the clear-all menu.
        selectedSearches.clear();
        for (ShipmentSearch search : searches) {
            search.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        multiSelectMode = !multiSelectMode;
        updateTitle();
    }

    public void onClearSucceeded() {
        clearSelection();
    }

    @Override
    public void onCancelClicked() {
    }

    @Override
    public void onUnauthorized() {
        // Session expiry is handled by onSessionExpired from the base activity.
        onSessionExpired();
    }
}
