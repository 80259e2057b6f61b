package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

/**
 * Fills the text and check views from the row layout. This holder has no icon field.
 */
public class DataListAdapter$TypesListViewHolder_ViewBinding implements Unbinder {
    private DataListAdapter.TypesListViewHolder target;

    public DataListAdapter$TypesListViewHolder_ViewBinding(DataListAdapter.TypesListViewHolder target, View source) {
        this.target = target;

        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", RobotoTextView.class);
        target.categoryCheckIv = Utils.findRequiredViewAsType(source, R.id.category_check_iv, "field 'categoryCheckIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DataListAdapter.TypesListViewHolder target = this.target;
        // Unbinding is allowed once; a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTv = null;
        target.categoryCheckIv = null;
    }
}
