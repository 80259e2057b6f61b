/*
 * Lists filter types as clickable rows and marks one of them as selected through the chartering
 * flag of its SearchFilter. Each row shows the item's pickup location, and its two selector frames
 * are visible only while that flag is set. A click clears the flag on every item and sets it on
 * the clicked one. It then reports that item's search text to the FilterTypeListener and redraws
 * all rows. Lists passed to setItems appear only after the caller calls notifyDataSetChanged.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.SearchFilter;

import app.util.AppUtils;

public class FilterTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final FilterTypeListener listener;
  /**
   * Holds the caller's list by reference, so flag changes made on click are seen through the
   * caller's list too.
   */
  private List<SearchFilter> items;
  private int selectedPosition = 0;

  public FilterTypesAdapter(List<SearchFilter> items, FilterTypeListener listener) {
    this.items = items;
    this.listener = listener;
  }

  private void bindItem(FilterTypesViewHolder holder, int position) {

    SearchFilter item = items.get(position);
    // The row shows getPickUpLocation, while the listener receives getSearchText of the same item.
    holder.filterLabel.setText(item.getPickUpLocation());
    if (item.isChartering()) {
      holder.selectorBackColor.setVisibility(View.VISIBLE);
      holder.selectorSide.setVisibility(View.VISIBLE);
    } else {
      holder.selectorBackColor.setVisibility(View.GONE);
      holder.selectorSide.setVisibility(View.GONE);
    }
  }

  public void setItems(List<SearchFilter> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SearchFilter item = items.get(position);
    // Null entries are skipped, and the row's views keep whatever they showed before.
    if (item == null) return;
    bindItem((FilterTypesViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_filter_types, parent, false);

    return new FilterTypesViewHolder(view);
  }

  public interface FilterTypeListener {
    void onTypeSelected(String type);
  }

  public class FilterTypesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.filter_label)
    RobotoTextView filterLabel;
    @BindView(R.id.selector_color)
    FrameLayout selectorBackColor;
    @BindView(R.id.selectorSide)
    FrameLayout selectorSide;

    FilterTypesViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
      // The whole row is clickable, not just the label.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      try {
        int position = getAdapterPosition();
        // NO_POSITION is returned while the holder has no current item, e.g. after its item was
        // removed, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        // Flagged items are cleared before the new one is set, so clicking the already selected row
        // leaves it flagged.
        for (SearchFilter filter : items) {
          if (filter != null) filter.setChartering(false);
        }
        items.get(position).setChartering(true);
        selectedPosition = position;
        listener.onTypeSelected(items.get(selectedPosition).getSearchText());
        // A full refresh redraws both the previously flagged row and the newly flagged one.
        notifyDataSetChanged();
      } catch (ArrayIndexOutOfBoundsException e) {
        AppUtils.logError(e);
        e.printStackTrace();
      }
    }
  }
}
