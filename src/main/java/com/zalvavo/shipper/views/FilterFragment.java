/*
 * Shows filter types in one vertical list and filter items in another, and passes the chosen item,
 * together with the selected type, to the hosting context. onAttach stores the context and casts
 * it to FilterFragmentListener, so the host must implement that interface. onCreateView binds the
 * views, creates any missing collections and then builds or refreshes both adapters. Type clicks
 * come back from the type adapter through onTypeSelected, which records selectedType. Item changes
 * arrive through onFilterChanged and are forwarded to the listener.
 */
package com.zalvavo.shipper.views;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.adapters.FilterItemsAdapter;
import com.zalvavo.shipper.views.adapters.FilterTypesAdapter;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.SearchFilter;
import base.BaseFragment;

public class FilterFragment extends BaseFragment implements FilterItemsAdapter.OnFilterChangedListener,
            FilterTypesAdapter.FilterTypeListener {

  protected List<SearchFilter> items;
  protected List<SearchFilter> typeItems;
  protected FilterItemsAdapter itemsAdapter;
  protected ArrayMap<String, List<Integer>> selectedFilterIds;
  protected FilterFragmentListener listener;
  /**
   * Stays null until a type row is clicked; onFilterChanged then falls back to the first type.
   */
  protected String selectedType;
  private FilterTypesAdapter typesAdapter;
  private Context context;
  private Unbinder unbinder;
  @BindView(R.id.filter_types)
  public
  RecyclerView filterTypesRv;
  @BindView(R.id.filter_items)
  public
  RecyclerView filterItemsRv;
  @BindView(R.id.filterResultCount)
  public
  RobotoTextView filterResultCount;

  /**
   * Builds each adapter on the first call and reuses it on later calls. Reused adapters get new
   * lists and a full refresh, and are attached again to a recreated view.
   */
  private void refreshAdapters() {
    if (typesAdapter == null) {
      typesAdapter = new FilterTypesAdapter(typeItems, this);
      filterTypesRv.setLayoutManager(createLayoutManager());
      filterTypesRv.setAdapter(typesAdapter);
    } else {
      typesAdapter.setItems(typeItems);
      // A recreated view holds new RecyclerViews with no adapter, so the existing adapter and a
      // fresh layout manager are attached again.
      if (filterTypesRv.getAdapter() != typesAdapter) {
        filterTypesRv.setLayoutManager(createLayoutManager());
        filterTypesRv.setAdapter(typesAdapter);
      }
      // Refreshes every row, since setItems may have replaced the whole list object.
      typesAdapter.notifyDataSetChanged();
    }

    if (itemsAdapter == null) {
      itemsAdapter = new FilterItemsAdapter(context, items, this);
      filterItemsRv.setLayoutManager(createLayoutManager());
      filterItemsRv.setAdapter(itemsAdapter);
    } else {
      itemsAdapter.setItems(items);
      if (filterItemsRv.getAdapter() != itemsAdapter) {
        filterItemsRv.setLayoutManager(createLayoutManager());
        filterItemsRv.setAdapter(itemsAdapter);
      }
      itemsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Returns null when getActivity() is null, such as when the fragment is not attached.
   */
  private LinearLayoutManager createLayoutManager() {
    if (getActivity() != null) {
      return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    return null;
  }

  /**
   * Creates only the collections that are still null, so lists set earlier are kept when the view
   * is recreated.
   */
  private void initCollections() {
    if (typeItems == null) {
      typeItems = new ArrayList<>();
    }

    if (items == null) {
      items = new ArrayList<>();
    }

    if (selectedFilterIds == null) {
      selectedFilterIds = new ArrayMap<>();
    }
  }

  @Override
  public void onFilterChanged(SearchFilter filterItem, int position) {
    // Falls back to the first filter type when none has been selected yet
    if (selectedType == null) {
      // Uses the first type's search text, the same value the type adapter reports on a click; an
      // empty typeItems makes get(0) throw.
      selectedType = typeItems.get(0).getSearchText();
    }

    listener.onFilterItemSelected(filterItem, selectedType);
  }

  @Override
  public void onTypeSelected(String type) {
    this.selectedType = type;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    this.context = context;
    // Throws ClassCastException if the host context does not implement FilterFragmentListener.
    listener = (FilterFragmentListener) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    View rootView = inflater.inflate(R.layout.fragment_filter, container,
            false);
    // The unbinder is kept so onDestroyView can clear the bound view fields.
    unbinder = ButterKnife.bind(this, rootView);

    initCollections();
    // Must run after binding and initCollections, because it reads both RecyclerViews and both
    // lists.
    refreshAdapters();

    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Only the view fields are cleared; both adapters stay referenced and are reattached on the
    // next onCreateView.
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * Callbacks the host must provide; of these, this class calls onFilterItemSelected when an item
   * changes.
   */
  public interface FilterFragmentListener {
    void onFilterApplied(String selectedType, String selectedValue);

    void onFiltersCleared();

    void onFilterItemSelected(SearchFilter filterItem, String type);
  }
}
