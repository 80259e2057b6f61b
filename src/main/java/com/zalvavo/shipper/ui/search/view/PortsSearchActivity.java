/*
 * Lets the user pick a source port and then a destination port from one filterable list, then
 * passes both to NauSearchResultsActivity. onCreate binds the views, reads the incoming
 * BookingDetails, wires the text watchers and focus listeners, and starts a TripDetailPresenter.
 * The presenter hands data back through onPortsLoaded, onRecentSearches and showPortList, which
 * fill the shared ports list and build the adapter. The sourceEditable flag decides which field a
 * tapped row fills, so focus changes, text watchers and onPortSelected all write to it. Picking a
 * source enables and focuses the destination field; picking a destination copies both ports into
 * the request, starts the results screen and finishes this one.
 */
package com.zalvavo.shipper.ui.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.PortSearchAdapter;

import base.BaseActivity2;
import config.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.model.BookingDetails;
import app.model.DetailResponse2;
import app.model.HistoryResponse;
import app.model.Port2;
import contract.TripDetailPresenterContract;
import app.service.impl.TripDetailPresenter;
import app.util.AppUtils;
import views.PortsSearchView;

import java.util.ArrayList;

public class PortsSearchActivity extends BaseActivity2 implements PortsSearchView, PortSearchAdapter.PortSelectionListener {
    @BindView(R.id.source_port_iv)
    ImageView mSourcePortIv;
    @BindView(R.id.destination_port_iv)
    ImageView mDestinationPortIv;
    @BindView(R.id.source_port_et)
    EditText mSourcePortEt;
    @BindView(R.id.destination_port_et)
    EditText mDestinationPortEt;
    @BindView(R.id.port_list_rlv)
    RecyclerView mPortListRlv;
    @BindView(R.id.appbar_toolbar)
    Toolbar mAppbarToolbar;

    /**
     * True while a tapped port should fill the source field. It becomes false once a source with a
     * flag URL is chosen, or when the destination field gains focus.
     */
    private boolean sourceEditable = true;
    /**
     * These guards make sure each presenter callback merges its data into ports only once, even if
     * the callback is delivered again.
     */
    private boolean recentLoaded = false;
    private boolean portsLoaded = false;

    private TripDetailPresenterContract presenter;
    private Port2 sourcePort;
    private Port2 destinationPort;

    private PortSearchAdapter adapter;
    /**
     * Rows handed to the adapter when it is built. Recent ports carry sort order 0, loaded ports
     * 1, and the header row placed ahead of each group 2.
     */
    ArrayList<Port2> ports;

    private TextWatcher sourcePortWatcher;
    private TextWatcher destinationPortWatcher;

    /**
     * Request taken from the launch extras, filled in and forwarded to the results screen. It
     * stays null when the "search_request" extra is absent.
     */
    private BookingDetails searchRequest;

    private void readSearchRequest() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("search_request")) {
                searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
            }
        }
    }


    /**
     * Vertical list (orientation 1 is LinearLayoutManager.VERTICAL), scrolled to the top.
     */
    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PortsSearchActivity.this);
        linearLayoutManager.setOrientation(1);
        linearLayoutManager.scrollToPosition(0);
        return linearLayoutManager;
    }

    private void initPresenter() {
        presenter = new TripDetailPresenter(this);
        // The presenter gets this activity as its view, and the PortsSearchView callbacks below
        // are where its data arrives.
        presenter.loadTripsByCount(1);
    }

    private void setupListeners() {
        mPortListRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // hide the keyboard as soon as the list leaves the idle state
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }
                }
            }
        });

        // Clearing the source text undoes the visible source choice: the chosen port is marked
        // inactive in the list, the destination field is disabled again and the source flag
        // returns to the placeholder. sourcePort itself keeps its value. Every edit also hands the
        // text to the adapter's filter.
        sourcePortWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    sourceEditable = true;
                    if (null != sourcePort) {
                        sourcePort.setActive(false);
                        updateSelection(sourcePort);
                        setDestinationEnabled(false);
                        loadFlag(mSourcePortIv);
                    }
                }
                // Set on every change, not only on clearing, so typing into the source field
                // always routes the next tap to the source.
                sourceEditable = true;
                if (adapter != null) {
                    adapter.getFilter().filter(editable);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                sourceEditable = true;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sourceEditable = true;
            }
        };

        // Destination edits only reset the flag when the field is cleared, then filter the list;
        // they do not undo the destination choice.
        destinationPortWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    loadFlag(mDestinationPortIv);
                }
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        };

        mDestinationPortEt.setOnFocusChangeListener((view, b) -> {
            onDestinationFocusChanged(view, b);
        });

        mSourcePortEt.setOnFocusChangeListener((view, b) -> {
            onSourceFocusChanged(view, b);
        });
    }

    private void setupToolbar() {
        setSupportActionBar(mAppbarToolbar);
        mAppbarToolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        // The list must exist before setupListeners and before any presenter callback adds to it.
        ports = new ArrayList<>();
        // Must run before the two addTextChangedListener calls, because this is where the watcher
        // objects are created.
        setupListeners();
        mSourcePortEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSourcePortEt.addTextChangedListener(sourcePortWatcher);
        mDestinationPortEt.addTextChangedListener(destinationPortWatcher);

    }

    /**
     * Focusing the destination routes taps to it and builds a new adapter over the current ports.
     * The adapter is nulled first because setupAdapter does nothing while one exists.
     */
    private void onDestinationFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            sourceEditable = false;
            adapter = null;
            setupAdapter();
        }
    }

    private void onSourceFocusChanged(View view, boolean hasFocus) {
        // Gaining focus turns source mode on and losing it turns it off.
        sourceEditable = hasFocus;
    }


    /**
     * All four properties are toggled together, so a disabled field can be neither typed into,
     * tapped nor focused.
     */
    private void setDestinationEnabled(boolean enabled) {
        mDestinationPortEt.setFocusable(enabled);
        mDestinationPortEt.setEnabled(enabled);
        mDestinationPortEt.setFocusableInTouchMode(enabled);
        mDestinationPortEt.setClickable(enabled);
    }

    /**
     * Builds the adapter only when none exists, so repeated calls from presenter callbacks keep
     * the current one. Callers that want a fresh one set adapter to null first.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new PortSearchAdapter(PortsSearchActivity.this, ports, this);
            LinearLayoutManager layoutManager = createLayoutManager();
            mPortListRlv.setLayoutManager(layoutManager);
            mPortListRlv.setAdapter(adapter);
        }
    }

    /**
     * Resets a flag view to the circular flag_avatar placeholder; called when a port field is
     * cleared.
     */
    private void loadFlag(ImageView target) {
        Glide.with(this).load("").apply(new RequestOptions()
                .placeholder(R.drawable.flag_avatar).circleCrop()).into(target);
    }

    /**
     * Changes the given entries in place, giving each the sort order and clearing its active
     * state, and returns the same list.
     */
    private ArrayList<Port2> markPorts(ArrayList<Port2> ports, int sortOrder) {
        for (Port2 port : ports) {
            port.setSortOrder(sortOrder);
            port.setActive(false);
        }
        return ports;
    }

    /**
     * Only acts when the port's country has a non-empty flag URL; otherwise nothing is launched
     * and the screen stays open. The request is filled from destinationPort and, when a source was
     * chosen, from sourcePort. It is then sent as the "search_request" extra before this activity
     * finishes. Re-adding the destination watcher pairs with its removal in onPortSelected.
     */
    private void openSearchResults(Port2 port) {
        mDestinationPortEt.addTextChangedListener(destinationPortWatcher);
        if (!TextUtils.isEmpty(port.getCountry().getFlagUrl())) {
            Glide.with(this).load(port.getCountry().getFlagUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.flag_avatar).circleCrop()).into(mDestinationPortIv);
            Intent intent = new Intent(this, NauSearchResultsActivity.class);
            searchRequest.setQuoteId(destinationPort.getPortId());
            searchRequest.setVesselName(destinationPort.getCountry().getName());
            searchRequest.setStatus(destinationPort.getCountry().getFlagUrl());
            searchRequest.setImageUrl(destinationPort.getName());
            if (null != sourcePort) {
                searchRequest.setCapacity(sourcePort.getPortGroupId());
                searchRequest.setAccountId(sourcePort.getPortId());
                searchRequest.setContactEmail(sourcePort.getCountry().getName());
                searchRequest.setContactPhone(sourcePort.getCountry().getFlagUrl());
                searchRequest.setDescription(sourcePort.getName());
            }
            intent.putExtra("search_request", searchRequest);
            startActivity(intent);
            AppUtils.hideKeyboard(this);
            finish();
        }
    }

    /**
     * Copies the selected port's active flag onto every entry with the same numeric id, so a port
     * listed in both groups changes together. Entries with a null id are skipped. An adapter must
     * already exist, since it is notified at the end.
     */
    private void updateSelection(Port2 selectedPort) {
        for (Port2 item : ports) {
            if ((null != item.getId()) &&
                    (item.getId().intValue() == selectedPort.getId().intValue())) {
                item.setActive(selectedPort.isActive());
            }

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showPortList() {
        setupAdapter();
    }

    @Override
    public void onRecentSearches(HistoryResponse response) {
        if (!recentLoaded) {
            // Recent ports get sort order 0 and a header titled from recent_searches, and the
            // group is inserted at the front of ports. An empty response adds nothing but still
            // marks the callback done and builds the adapter.
            ArrayList<Port2> recentPorts = (ArrayList) response.getData().getItems();
            if (recentPorts.size() == 0) {

            } else {
                ArrayList<Port2> markedPorts = markPorts(recentPorts, 0);
                Port2 recentSearch = new Port2();
                recentSearch.setSortOrder(2);
                recentSearch.setName(getResources().getString(R.string.recent_searches));
                markedPorts.add(0, recentSearch);
                ports.addAll(0, markedPorts);
            }
            recentLoaded = true;
            setupAdapter();
        }
    }

    @Override
    public void onPortSelected(Port2 port) {
        // The tapped port is marked active and synced across the list before deciding which field
        // it fills.
        port.setActive(true);
        updateSelection(port);
        if (sourceEditable) {
            sourcePort = port;
            // The watcher is detached around setText so that filling the field does not re-run
            // filtering or the clear logic.
            mSourcePortEt.removeTextChangedListener(sourcePortWatcher);
            mSourcePortEt.setText(port.getName());
            mSourcePortEt.addTextChangedListener(sourcePortWatcher);
            // Source mode ends only when the port has a flag URL. Without one, the name is filled
            // in but the next tap still replaces the source.
            if (!TextUtils.isEmpty(port.getCountry().getFlagUrl())) {
                Glide.with(this).load(port.getCountry().getFlagUrl()).apply(new RequestOptions()
                        .placeholder(R.drawable.flag_avatar).circleCrop()).into(mSourcePortIv);
                sourceEditable = false;
                setDestinationEnabled(true);
                mDestinationPortEt.requestFocus();
                adapter = null;
                setupAdapter();
            }
        } else {
            destinationPort = port;
            // The destination watcher stays detached here and is re-attached inside
            // openSearchResults.
            mDestinationPortEt.removeTextChangedListener(destinationPortWatcher);
            mDestinationPortEt.setText(port.getName());
            openSearchResults(port);
        }

    }

    @Override
    public void onPortsLoaded(DetailResponse2 response) {
        if (!portsLoaded) {
            // Loaded ports get sort order 1 and a header titled from ports_list. Unlike
            // onRecentSearches, this points ports at the new list instead of adding to it, so
            // recent entries added to the earlier list are not carried over.
            ArrayList<Port2> recentPorts = (ArrayList) response.getData().getItems();
            ArrayList<Port2> markedPorts = markPorts(recentPorts, 1);
            Port2 recentSearch = new Port2();
            recentSearch.setSortOrder(2);
            recentSearch.setName(getResources().getString(R.string.ports_list));
            markedPorts.add(0, recentSearch);
            ports = markedPorts;
            // Once the list is in place, the presenter is asked for createNewTrip.
            presenter.createNewTrip();
            portsLoaded = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ports_search);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Views are bound before setupToolbar touches them, and the presenter starts last so its
        // callbacks find the list and listeners ready.
        ButterKnife.bind(this);
        showBackButton(true);
        readSearchRequest();
        setupToolbar();
        initPresenter();
    }
}
