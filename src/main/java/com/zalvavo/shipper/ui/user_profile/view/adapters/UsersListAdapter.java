/*
 * Shows users in a RecyclerView and narrows them by a text query. The full list is kept in users
 * and the shown list in filteredUsers. Item count, binding and clicks all read filteredUsers, so
 * positions refer to the shown list. The filter from getFilter builds a new list from users off
 * the main thread, as Android's Filter does, and publishResults swaps it in and redraws. A click
 * passes the User object itself to the listener.
 */
package com.zalvavo.shipper.ui.user_profile.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.User;

import app.util.AppUtils;

public class UsersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	private List<User> users;
	/**
	 * Same list object as users until a non-empty query is published; after that it is a separate
	 * list of matches.
	 */
	private List<User> filteredUsers;
	private Context context;
	private UserClickListener listener;
	private boolean isFiltering;

	public UsersListAdapter(Context context, List<User> users, UserClickListener listener) {
		this.context = context;
		this.users = users;
		this.listener = listener;
		filteredUsers = users;
	}

	/**
	 * Each optional view is set on both branches, shown or hidden, because holders are reused and
	 * would otherwise keep the previous user's state.
	 */
	private void bindUser(UsersListViewHolder holder, int position) {
		holder.mUserEmail.setText(filteredUsers.get(position).getEmail());
		holder.mUserName.setText(filteredUsers.get(position).getName());
		// Status codes are compared ignoring case. "VRFD" gives the verified label and colour,
		// "DSBD" gives the disabled ones, and any other code, including an unknown one, shows
		// pending.
		if (filteredUsers.get(position).getStatus().getCode().equalsIgnoreCase("VRFD")) {
			holder.mUserStatus.setTextColor(context.getResources().getColor(R.color.user_verified_text_color));
			holder.mUserStatus.setText(context.getResources().getString(R.string.label_verified));
		} else if (filteredUsers.get(position).getStatus().getCode().equalsIgnoreCase("DSBD")) {
			holder.mUserStatus.setTextColor(context.getResources().getColor(R.color.user_disabled_text_color));
			holder.mUserStatus.setText(context.getResources().getString(R.string.label_disabled));
		} else {
			holder.mUserStatus.setTextColor(context.getResources().getColor(R.color.user_pending_text_color));
			holder.mUserStatus.setText(context.getResources().getString(R.string.label_pending));
		}
		holder.mUserMobileNumber.setText(filteredUsers.get(position).getUid());

		if (filteredUsers.get(position).getPrimaryContact()) {
			holder.mUserWorkProfile.setVisibility(View.VISIBLE);
			holder.mUserWorkProfile.setText(context.getString(R.string.label_primary));
		} else {
			holder.mUserWorkProfile.setVisibility(View.GONE);
		}

		// The account view shows the work profile's name only when both the profile and its name
		// are present; otherwise the view is removed from layout.
		if (filteredUsers.get(position).getWorkProfile() != null && filteredUsers.get(position).getWorkProfile().getName() != null) {
			holder.mUserAccountStatus.setVisibility(View.VISIBLE);
			holder.mUserAccountStatus.setText(filteredUsers.get(position).getWorkProfile().getName());
		} else {
			holder.mUserAccountStatus.setVisibility(View.GONE);
		}

		if (context != null) {
			AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), holder.mUserImage, filteredUsers.get(position).getImage(), R.drawable.profile_avatar);
		}

	}

	/**
	 * Resets both lists to the new one, dropping any earlier filter result. It does not notify, so
	 * rows change only after the caller notifies or a filter publishes.
	 */
	public void updateUsers(List<User> users) {
		this.users = users;
		filteredUsers = users;
	}

	@Override
	public int getItemCount() {
		return filteredUsers.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				String searchString = constraint.toString();

				List<User> filteredProList = new ArrayList<>();

				// An empty query shows the full list object itself, not a copy.
				if (searchString.isEmpty()) {
					filteredProList = users;
					isFiltering = false;
				} else {
					isFiltering = true;
					// For example, the query "Jo" keeps a user named "John Smith" through the name
					// prefix, and one with last name "Jones" through containment. Null entries are
					// skipped.
					for (User user : users) {
						if (user != null) {
							// Name prefix, or first name, last name, number or e-mail containing the query
							if (user.getName().toLowerCase().startsWith(searchString.toLowerCase()) || user.getFirstName().toLowerCase().contains(searchString.toLowerCase()) || user.getLastName().toLowerCase().contains(searchString.toLowerCase()) || user.getUid().contains(searchString.toLowerCase()) || !TextUtils.isEmpty(user.getEmail()) && user.getEmail().toLowerCase().contains(searchString.toLowerCase())) {
								filteredProList.add(user);
							}
						}
					}
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = filteredProList;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// Runs on the main thread, so the list swap and the redraw happen together there.
				filteredUsers = (ArrayList) filterResults.values;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
		// Null entries in the shown list are not bound.
		if (filteredUsers.get(position) == null) {
			return;
		}
		bindUser((UsersListViewHolder) itemViewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Inflated without a parent, the row loses the layout parameters from its XML, which is
		// why the next line sets full width and content height.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, null, false);
		view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new UsersListViewHolder(view);
	}

	public interface UserClickListener {
		void onUserClick(User user);
	}

	public class UsersListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.user_item_iv)
		ImageView mUserImage;

		@BindView(R.id.user_item_name_tv)
		RobotoTextView mUserName;

		@BindView(R.id.user_item_status_tv)
		RobotoTextView mUserStatus;

		@BindView(R.id.user_work_profile_tv)
		RobotoTextView mUserWorkProfile;

		@BindView(R.id.user_item_email_tv)
		RobotoTextView mUserEmail;

		@BindView(R.id.user_item_mobil_number_tv)
		RobotoTextView mUserMobileNumber;

		@BindView(R.id.user_account_tv)
		RobotoTextView mUserAccountStatus;

		UsersListViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) {
				return;
			}
			// The position indexes filteredUsers, so during a search the clicked user is the one
			// shown in that row.
			User user = filteredUsers.get(position);
			// The clicked row is rebound before the listener runs.
			UsersListAdapter.this.notifyItemChanged(position);
			listener.onUserClick(user);
		}
	}

}
