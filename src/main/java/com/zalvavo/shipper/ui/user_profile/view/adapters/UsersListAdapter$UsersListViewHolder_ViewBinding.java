/*
 * Fills the seven view fields of a user-list row holder from its inflated row view, and clears
 * them again. Every lookup throws if the id is missing under source or the view is not of the
 * expected class. A layout change that drops or retypes one of these views therefore fails when
 * the holder is created. unbind nulls the fields and the target and throws if run a second time;
 * there are no listeners to detach.
 */
package com.zalvavo.shipper.ui.user_profile.view.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class UsersListAdapter$UsersListViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null on unbind, so the null check then rejects a repeated call.
	 */
	private UsersListAdapter.UsersListViewHolder target;

	public UsersListAdapter$UsersListViewHolder_ViewBinding(UsersListAdapter.UsersListViewHolder target, View source) {
		this.target = target;

		target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_item_iv, "field 'mUserImage'", ImageView.class);
		target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_item_name_tv, "field 'mUserName'", RobotoTextView.class);
		target.mUserStatus = Utils.findRequiredViewAsType(source, R.id.user_item_status_tv, "field 'mUserStatus'", RobotoTextView.class);
		target.mUserWorkProfile = Utils.findRequiredViewAsType(source, R.id.user_work_profile_tv, "field 'mUserWorkProfile'", RobotoTextView.class);
		target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_item_email_tv, "field 'mUserEmail'", RobotoTextView.class);
		target.mUserMobileNumber = Utils.findRequiredViewAsType(source, R.id.user_item_mobil_number_tv, "field 'mUserMobileNumber'", RobotoTextView.class);
		target.mUserAccountStatus = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'mUserAccountStatus'", RobotoTextView.class);
	}

	@Override
	public void unbind() {
		UsersListAdapter.UsersListViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mUserImage = null;
		target.mUserName = null;
		target.mUserStatus = null;
		target.mUserWorkProfile = null;
		target.mUserEmail = null;
		target.mUserMobileNumber = null;
		target.mUserAccountStatus = null;
	}
}
