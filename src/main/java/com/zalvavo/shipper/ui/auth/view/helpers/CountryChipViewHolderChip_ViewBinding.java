/*
 * Butter Knife binder for the empty chip type; its constructor requires an ImageView with id
 * country_iv in the source view.
 */
package com.zalvavo.shipper.ui.auth.view.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class CountryChipViewHolderChip_ViewBinding implements Unbinder {
	public CountryChipViewHolderChip_ViewBinding(CountryChipViewHolderChip target, View source) {
		// findRequiredViewAsType throws when that view is absent or is of another class.
		Utils.findRequiredViewAsType(source, R.id.country_iv, "field 'mCountryIV'", ImageView.class);
		// The target declares no field to receive the view.
		throw null;
	}

	@Override
	public void unbind() {
		throw new IllegalStateException("Bindings already cleared.");
	}
}
