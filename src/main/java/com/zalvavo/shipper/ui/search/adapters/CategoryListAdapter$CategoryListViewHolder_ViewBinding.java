/*
 * Fills the three row-view fields of a CategoryListAdapter row holder from its item view and
 * clears them again on unbind. ButterKnife.bind in the holder builds this object. unbind may run
 * at most once after that.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class CategoryListAdapter$CategoryListViewHolder_ViewBinding implements Unbinder {
    private CategoryListAdapter.CategoryListViewHolder target;

    public CategoryListAdapter$CategoryListViewHolder_ViewBinding(CategoryListAdapter.CategoryListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has another view type, and the
        // quoted field name appears in that error.
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", RobotoTextView.class);
        target.categoryCheckIv = Utils.findRequiredViewAsType(source, R.id.category_check_iv, "field 'categoryCheckIv'", ImageView.class);
        target.categoryIconIv = Utils.findRequiredViewAsType(source, R.id.category_icon_iv, "field 'categoryIconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryListAdapter.CategoryListViewHolder target = this.target;
        // After a first unbind the target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.categoryTv = null;
        target.categoryCheckIv = null;
        target.categoryIconIv = null;
    }
}
