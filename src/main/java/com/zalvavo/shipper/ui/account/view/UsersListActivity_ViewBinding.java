/*
 * Finds the RecyclerView with id users_list_rlv in the inflated layout and assigns it to
 * UsersListActivity.users_list; unbind clears that field and throws if called a second time.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class UsersListActivity_ViewBinding implements Unbinder {
  private UsersListActivity target;

  public UsersListActivity_ViewBinding(UsersListActivity target, View source) {
    this.target = target;

    target.users_list = Utils.findRequiredViewAsType(source, R.id.users_list_rlv, "field 'users_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.users_list = null;
  }
}
