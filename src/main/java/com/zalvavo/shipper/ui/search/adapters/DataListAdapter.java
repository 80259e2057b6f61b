/*
 * Lists string labels in a RecyclerView and checks every row whose label equals the label at
 * initialPosition. keys and labels are parallel lists indexed by row. The row count comes from
 * labels, and a null key skips binding. A click records the position, redraws that row and reports
 * the index to the listener.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

public class DataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnItemSelectedListener listener;
    private final List<String> labels;
    private final List<String> keys;
    /**
     * -1 means no row. bindItem sets it to a matching row as that row is bound.
     */
    private int selectedPosition = -1;
    /**
     * -1 means no initial choice, and then every check mark stays hidden.
     */
    private int initialPosition = -1;

    public DataListAdapter(Context context, List<String> data, List<String> displayData, int initialPosition, OnItemSelectedListener listener) {
        this.listener = listener;
        // data becomes the keys and displayData the shown labels, and both are read at the same
        // row position.
        this.keys = data;
        this.labels = displayData;
        this.initialPosition = initialPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category_list, viewGroup, false);
        return new TypesListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TypesListViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    private void bindItem(TypesListViewHolder viewHolder, int position) {
        // A row with a null key returns before any of its views are set.
        if (keys.get(position) == null)
            return;
        viewHolder.categoryTv.setText(labels.get(position));
        // Rows match by label text, not by index. For example, labels [A, B, A] with
        // initialPosition 2 check rows 0 and 2, and selectedPosition ends at whichever of those
        // was bound last.
        if (initialPosition != -1 && labels.get(initialPosition).equals(labels.get(position))) {
            viewHolder.categoryCheckIv.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else {
            viewHolder.categoryCheckIv.setVisibility(View.INVISIBLE);
        }
    }


    public class TypesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_tv)
        RobotoTextView categoryTv;
        @BindView(R.id.category_check_iv)
        ImageView categoryCheckIv;

        TypesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            DataListAdapter.this.notifyItemChanged(getAdapterPosition());
            // The listener gets only the row index. A null listener is allowed.
            if (listener != null) listener.onItemSelected(selectedPosition);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
