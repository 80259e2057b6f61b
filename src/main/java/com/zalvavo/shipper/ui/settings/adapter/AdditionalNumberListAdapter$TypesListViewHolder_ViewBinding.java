/*
 * Looks up the three views of one phone-number row under the given root and stores them in the
 * holder's categoryTv, categoryCheckIv and primaryLabel fields. Each lookup requires the view to
 * exist with the expected type, and the quoted string names the field in the error. unbind clears
 * the same three fields.
 */
package com.zalvavo.shipper.ui.settings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class AdditionalNumberListAdapter$TypesListViewHolder_ViewBinding implements Unbinder {
    private AdditionalNumberListAdapter.TypesListViewHolder target;

    public AdditionalNumberListAdapter$TypesListViewHolder_ViewBinding(AdditionalNumberListAdapter.TypesListViewHolder target, View source) {
        this.target = target;

        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", RobotoTextView.class);
        target.categoryCheckIv = Utils.findRequiredViewAsType(source, R.id.category_check_iv, "field 'categoryCheckIv'", ImageView.class);
        target.primaryLabel = Utils.findRequiredViewAsType(source, R.id.profile_primary_contact_container, "field 'primaryLabel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdditionalNumberListAdapter.TypesListViewHolder target = this.target;
        // target doubles as the bound flag: it is nulled on the first unbind, so a repeated call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTv = null;
        target.categoryCheckIv = null;
        target.primaryLabel = null;
    }
}
