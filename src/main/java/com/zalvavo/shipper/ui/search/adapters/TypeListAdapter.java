/*
 * Lists CountryInfo entries by name, one per row, with a check mark on the row whose code matches
 * the selectedType given to the constructor. A tap stores the row's position, rebinds that row
 * and, when a listener is set, passes the row's entry to it.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.CountryInfo;

public class TypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final List<CountryInfo> types;
    private final TypeSelectionListener listener;
    /**
     * Set only in the constructor, and it may be null, in which case no row shows the check mark.
     */
    private CountryInfo selectedType;
    private int selectedPosition;

    public TypeListAdapter(Context context, List<CountryInfo> types, CountryInfo selectedType, TypeSelectionListener listener) {
        this.listener = listener;
        this.types = types;
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindCategory never reads a null list.
        return types == null ? 0 : types.size();
    }

    /**
     * Entries that are null or have no name are shown with no text and no
     * check mark. The match uses equals on selectedType's code, so that code must be non-null.
     */
    private void bindCategory(TypesListViewHolder categoryHolder, int position) {
        // Both views are blanked because rows are recycled and would otherwise keep an earlier
        // entry's name and mark.
        if (types.get(position) == null || types.get(position).getName() == null) {
            categoryHolder.categoryTv.setText(null);
            categoryHolder.categoryCheckIv.setVisibility(View.INVISIBLE);
            return;
        }

        CountryInfo category = types.get(position);
        categoryHolder.categoryTv.setText(category.getName());

        // The mark's visibility is set both ways on every bind, so a recycled row never keeps a
        // stale mark.
        if (selectedType != null && selectedType.getCode().equals(category.getCode())) {
            categoryHolder.categoryCheckIv.setVisibility(View.VISIBLE);
        } else {
            categoryHolder.categoryCheckIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCategory((TypesListViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new TypesListViewHolder(itemView);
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
        public void onClick(View v) {
            // A holder being removed reports NO_POSITION, and the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedPosition = getAdapterPosition();
            // Only the tapped row is rebound.
            TypeListAdapter.this.notifyItemChanged(getAdapterPosition());
            if (listener != null) {
                // The entry passed on can be null if the list holds nulls.
                listener.onTypeSelected(types.get(getAdapterPosition()));
            }
        }
    }

    public interface TypeSelectionListener {
        void onTypeSelected(CountryInfo type);
    }
}
