/*
 * Lists ports for a picker screen and returns the tapped port to the hosting PortsTabActivity. The
 * newInstance arguments set the port type, a preselected id, an id passed to the presenter's
 * filter and an initial search text. onCreateView binds the views and creates a PortListPresenter,
 * which delivers ports through showPorts. updateList then filters the ports, builds or refreshes
 * the adapter and toggles the empty view. Text filtering is delegated to the adapter's Filter.
 */
package com.zalvavo.shipper.ui.search.view;

import base.BaseActivity2;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.PortListingAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import config.AppConfig;
import app.model.DetailResponse2;
import app.model.Port2;
import contract.BookingsPresenter;
import app.service.impl.PortListPresenter;
import app.util.AppUtils;
import view.BookingsView;

public class PortsListingFragment extends BaseFragment
    implements BookingsView, PortListingAdapter.PortSelectionListener {
  private BookingsPresenter presenter;
  /**
   * A value of 1 or 2 picks which slot of finishWithPorts receives the tapped port; any other
   * value, including the default 0, ignores taps.
   */
  private int portType = 0;
  @BindView(R.id.port_list_rv) RecyclerView mTripListRV;
  @BindView(R.id.list_empty_view) TextView mEmptyViewTV;
  private List<Port2> ports;
  private PortListingAdapter adapter;
  private int selectedId;
  /**
   * Passed with the loaded ports to presenter.filterPorts when the displayed list is built.
   */
  private int removeId;
  private String searchText;

  private LinearLayoutManager createLayoutManager() {
    if (getActivity() != null) {
      return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }
    return null;
  }

  private void setupPresenter() {
    presenter = new PortListPresenter(this);
    // Ports are requested before the layout manager is set, and the results come back through
    // showPorts.
    loadPorts();
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    mTripListRV.setLayoutManager(createLayoutManager());
  }

  public static PortsListingFragment newInstance(int portType, int selectedId, int removeId,
      String searchText) {
    PortsListingFragment fragment = new PortsListingFragment();
    Bundle args = new Bundle();
    args.putInt("port_type", portType);
    args.putInt("selected_id", selectedId);
    args.putInt("remove_id", removeId);
    args.putString("search_text", searchText);
    fragment.setArguments(args);
    return fragment;
  }

  private void updateList() {
    List<Port2> items = getFilteredPorts();

    // Nothing is built while the fragment is detached or when filtering leaves no ports, but the
    // empty view below is still updated.
    if (isAdded() && items != null && !items.isEmpty()) {
      if (adapter == null) {
        adapter = new PortListingAdapter(getContext(), items, selectedId);
        mTripListRV.setAdapter(adapter);
        adapter.setPortSelectionListener(this);
      } else {
        // An existing adapter is only notified; the newly filtered list is not passed to it.
        adapter.notifyDataSetChanged();
      }
      // The initial search text is applied again after each update so the shown rows match it.
      if (!TextUtils.isEmpty(searchText) && adapter != null) {
        adapter.getFilter().filter(searchText);
      }
    }

    // The empty view shows whenever there is no adapter or it has no items, as before any ports
    // have arrived.
    mEmptyViewTV.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
  }

  private void loadPorts() {
    presenter.onCancel();
  }

  private List<Port2> getFilteredPorts() {
    List<Port2> filteredList = new ArrayList<>();
    // Returns an empty list when detached or when no ports have been loaded.
    if (!isAdded() || ports == null || ports.isEmpty()) return filteredList;
    filteredList = presenter.filterPorts(removeId, ports);
    return filteredList;
  }

  public void filterByText(String text) {
    if (adapter != null) {
      // Unlike applyFilter, this also notifies the adapter straight away, while the Filter
      // publishes its result asynchronously.
      adapter.getFilter().filter(text);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void showPorts(DetailResponse2 response) {
    // A response without data is ignored and the current list stays.
    if (response.getData() != null) {
      ports = response.getData().getPorts();
      updateList();
    }
  }

  @Override public void onPortSelected(Port2 port) {
    if (!isAdded()) return;
    // Type 1 passes the port as the first argument of finishWithPorts and type 2 as the second;
    // the cast requires a PortsTabActivity host.
    if (portType == 1) {
      if (isAdded() && getActivity() != null) {
        ((PortsTabActivity) getActivity()).finishWithPorts(port, null);
      }
    } else if (portType == 2) {
      if (isAdded() && getActivity() != null) {
        ((PortsTabActivity) getActivity()).finishWithPorts(null, port);
      }
    }
  }

  public void applyFilter(final String searchText) {
    if (adapter != null) {
      adapter.getFilter().filter(searchText);
    }
  }

  @Override public void onRetry() {
    // Retry repeats the initial load request.
    loadPorts();
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Missing arguments default to 0, and the search text to null.
      portType = getArguments().getInt("port_type", 0);
      selectedId = getArguments().getInt("selected_id", 0);
      removeId = getArguments().getInt("remove_id", 0);
      searchText = getArguments().getString("search_text");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_port_listing, container, false);
    if (AppConfig.DEBUG) {
      AppUtils.log(getClass().getName());
    }

    ButterKnife.bind(this, view);
    setupPresenter();
    return view;
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    presenter.onDestroy();
  }

  @Override public void onUnauthorized() {
    if (getActivity() instanceof BaseActivity2) {
      ((BaseActivity2) getActivity()).onSessionExpired();
    }
  }
}
