/*
 * Shows cargo categories in a RecyclerView, one row each with the category name. A check mark
 * appears on the row whose code equals the code of the category given to the constructor. Rows are
 * inflated from item_category_list, their views are bound by ButterKnife in the holder, and
 * bindCategory fills them. A click records the row's position, asks RecyclerView to redraw that
 * row, and passes the clicked category to the listener.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CargoCategory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnCategorySelectedListener listener;
    private final List<CargoCategory> categories;
    /**
     * May be null, in which case no row shows the check mark.
     */
    private CargoCategory selectedCategory;
    private int selectedPosition;

    public CategoryListAdapter(Context context, List<CargoCategory> categories, CargoCategory selectedCategory, OnCategorySelectedListener listener) {
        this.listener = listener;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category_list, viewGroup, false);
        return new CategoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always succeeds.
        bindCategory((CategoryListViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // The list is sized directly, so the constructor must receive a non-null list.
        return categories.size();
    }

    private void bindCategory(CategoryListViewHolder viewHolder, int position) {
        // A null category or null name is shown with no text and no check mark.
        if (categories.get(position) == null || categories.get(position).getName() == null) {
            viewHolder.categoryTv.setText(null);
            viewHolder.categoryCheckIv.setVisibility(View.INVISIBLE);
            return;
        }
        CargoCategory category = categories.get(position);
        viewHolder.categoryTv.setText(category.getName());

        // Codes are compared with equals. A null selected category or a null selected code checks
        // no row, and a row with a null code never matches.
        if (selectedCategory != null && selectedCategory.getCode() != null && selectedCategory.getCode().equals(category.getCode()))
            viewHolder.categoryCheckIv.setVisibility(View.VISIBLE);
        else
            viewHolder.categoryCheckIv.setVisibility(View.INVISIBLE);

        // GONE removes the icon's space from the row as well as hiding it.
        viewHolder.categoryIconIv.setVisibility(View.GONE);

    }


    public class CategoryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_tv)
        RobotoTextView categoryTv;
        @BindView(R.id.category_check_iv)
        ImageView categoryCheckIv;
        @BindView(R.id.category_icon_iv)
        ImageView categoryIconIv;

        CategoryListViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields are filled before the click listener is attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the row's current place in the
            // list.
            selectedPosition = getAdapterPosition();
            // This makes RecyclerView call onBindViewHolder again for the clicked row.
            CategoryListAdapter.this.notifyItemChanged(getAdapterPosition());
            // A null listener is allowed, and then a click only redraws the row.
            if (listener != null) listener.onCategorySelected(categories.get(getAdapterPosition()));
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CargoCategory category);
    }
}
