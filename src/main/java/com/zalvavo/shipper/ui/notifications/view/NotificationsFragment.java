/*
 * Keeps every loaded notification in allItems and copies those that pass the status filter into
 * shownItems, which the adapter displays. Selection for deletion is the dismissed flag on each
 * item. The menu is rebuilt after each change to show the delete action, the filter icon and its
 * badge. The filter panel is a child fragment in fragmentContainer that takes the place of the
 * list: it edits pendingStatuses, and applyFilter copies them into appliedStatuses. EventBus is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalvavo.shipper.ui.notifications.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.notifications.adapters.NotificationListAdapter;
import com.zalvavo.shipper.ui.notifications.receiver.NotificationReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.NotificationItem;
import app.model.SearchFilter;
import base.BaseFragment;
import butterknife.ButterKnife;
import contract.NotificationsView;
import presenter.NotificationsPresenter;

/**
 * The Home tab of the user's notifications. A tap marks one read and opens its screen through
 * NotificationReceiver; a long press selects it for deletion; the filter panel keeps read or
 * unread ones; pulling down reloads. Reloads too when a push arrives (NotificationsHolder).
 */
public class NotificationsFragment extends BaseFragment implements NotificationsView,
        NotificationListAdapter.NotificationClickListener {

    AppBarLayout appBarLayout;
    Toolbar toolbar;
    RecyclerView mNotificationRV;
    TextView mEmptyView;
    ImageView qr_code;
    TextView textV;
    FrameLayout fragmentContainer;
    RobotoTextView pageTitle;
    ImageView menuIcon;
    SwipeRefreshLayout swipeContainer;

    /**
     * This stays null when the host is not a HomeActivity; the toolbar setup, the drawer and
     * session renewal are then skipped.
     */
    private HomeActivity homeActivity;
    private NotificationsPresenter presenter;
    private NotificationListAdapter adapter;
    /**
     * allItems holds every notification the presenter returned; shownItems is the filtered subset
     * that the adapter holds.
     */
    private final List<NotificationItem> allItems = new ArrayList<>();
    private final List<NotificationItem> shownItems = new ArrayList<>();
    /**
     * Statuses ticked in the panel collect here and take effect only when applyFilter copies them
     * into appliedStatuses.
     */
    private final Set<String> pendingStatuses = new HashSet<>();
    private final Set<String> appliedStatuses = new HashSet<>();
    /**
     * The panel fragment is created and committed once, then reused whenever the panel opens
     * again.
     */
    private NotificationsFilterFragment filterFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        if (homeActivity != null) {
            homeActivity.setSupportActionBar(toolbar);
            if (homeActivity.getSupportActionBar() != null) {
                homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        pageTitle.setText(R.string.account_notifications);
        mNotificationRV.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationListAdapter(getContext(), shownItems, this);
        mNotificationRV.setAdapter(adapter);
        // The lambda reads the presenter field when the user swipes, so assigning the presenter on
        // the next line is early enough.
        swipeContainer.setOnRefreshListener(() -> presenter.loadNotifications());
        presenter = new NotificationsPresenter(this);
        presenter.loadNotifications();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because a reload ends in view updates; any NotificationsHolder event
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationsHolder holder) {
        presenter.loadNotifications();
    }

    void onMenuIconClicked() {
        if (homeActivity != null) {
            homeActivity.getDrawerLayout().openDrawer(Gravity.START);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.notifications_menu, menu);
        // The delete action shows only while at least one item is flagged, and the filter icon
        // hides while the panel is open.
        boolean selecting = !selectedIds().isEmpty();
        menu.findItem(R.id.action_delete).setVisible(selecting);
        MenuItem filterItem = menu.findItem(R.id.filter);
        filterItem.setVisible(fragmentContainer.getVisibility() != View.VISIBLE);
        View actionView = filterItem.getActionView();
        actionView.setOnClickListener(v -> showFilterPanel());
        TextView badge = actionView.findViewById(R.id.cart_badge);
        // The badge counts applied statuses, e.g. both read and unread gives "2"; with none it is
        // blank.
        badge.setText(appliedStatuses.isEmpty() ? "" : String.valueOf(appliedStatuses.size()));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // The ids are sent to the presenter, and the items leave the list only when
            // onNotificationsDeleted reports them back.
            presenter.deleteNotifications(selectedIds());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scans allItems rather than shownItems, so flagged items hidden by the filter are still
     * deleted.
     */
    private List<Integer> selectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (NotificationItem item : allItems) {
            if (item.isDismissed()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    private void showFilterPanel() {
        fragmentContainer.setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.GONE);
        // The transaction is committed only the first time, so the panel keeps its ticks between
        // openings.
        if (filterFragment == null) {
            filterFragment = NotificationsFilterFragment.newInstance();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, filterFragment, "NotificationsFilterFragment");
            transaction.commit();
        }
        invalidateMenu();
    }

    private void hideFilterPanel() {
        fragmentContainer.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.VISIBLE);
        invalidateMenu();
    }

    private void invalidateMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /** Keeps a status ("read" or "unread") that the filter panel ticks or unticks. */
    public void applyFilterChange(SearchFilter filterItem, String type) {
        // The filter item's isChartering flag decides whether its search text is added to or
        // removed from the pending set.
        if (filterItem.isChartering()) {
            pendingStatuses.add(filterItem.getSearchText());
        } else {
            pendingStatuses.remove(filterItem.getSearchText());
        }
    }

    /**
     * Replaces the applied set with the pending one, redisplays, and closes the panel.
     */
    public void applyFilter() {
        appliedStatuses.clear();
        appliedStatuses.addAll(pendingStatuses);
        showItems();
        hideFilterPanel();
    }

    /**
     * Clears both sets, so every notification shows again, and leaves the panel open or closed as
     * it was.
     */
    public void clearFilters() {
        pendingStatuses.clear();
        appliedStatuses.clear();
        showItems();
    }

    /** Closes the filter panel if it is open (false); otherwise the app may go to the background (true). */
    public boolean handleBackPress() {
        // The null check covers calls made before the view is bound.
        if (fragmentContainer != null && fragmentContainer.getVisibility() == View.VISIBLE) {
            hideFilterPanel();
            return false;
        }
        return true;
    }

    private void showItems() {
        shownItems.clear();
        for (NotificationItem item : allItems) {
            // A null read flag counts as unread, e.g. with {"unread"} applied, items whose flag is
            // null or false show and items whose flag is true hide.
            boolean read = item.getIsRead() != null && item.getIsRead();
            // An empty applied set shows everything.
            if (appliedStatuses.isEmpty() || appliedStatuses.contains(read ? "read" : "unread")) {
                shownItems.add(item);
            }
        }
        adapter.setItems(shownItems);
        mEmptyView.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
        // The menu is rebuilt so the delete action and the badge match the new state.
        invalidateMenu();
    }

    @Override
    public void onNotificationsLoaded(List<NotificationItem> notifications) {
        // Stops the pull-to-refresh spinner for both swipe and event reloads.
        swipeContainer.setRefreshing(false);
        allItems.clear();
        allItems.addAll(notifications);
        showItems();
    }

    @Override
    public void onNotificationsDeleted(List<Integer> ids) {
        // Walks backwards so removing index i does not shift items that are not yet checked, e.g.
        // ids [5,7,9] with [7] removes index 1 and then checks index 0.
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (ids.contains(allItems.get(i).getId())) {
                allItems.remove(i);
            }
        }
        showItems();
    }

    @Override
    public void onSessionExpired() {
        if (homeActivity != null) {
            // After renewal the list is reloaded through the callback.
            homeActivity.renewSession(() -> presenter.loadNotifications());
        }
    }

    @Override
    public void onItemClick(NotificationItem notification) {
        // While any item is selected, a tap toggles selection instead of opening the notification.
        if (!selectedIds().isEmpty()) {
            onItemLongClick(notification);
            return;
        }
        presenter.readNotification(notification.getId());
        // The item is marked read locally so the list updates without waiting for a reload.
        notification.setIsRead(true);
        adapter.notifyDataSetChanged();
        // NotificationReceiver receives the whole notification as an extra and opens its screen.
        Intent intent = new Intent(getContext(), NotificationReceiver.class);
        intent.putExtra("notification", notification);
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void onItemLongClick(NotificationItem notification) {
        // Flipping the flag both selects and deselects, and the menu is rebuilt for the delete
        // action.
        notification.setDismissed(!notification.isDismissed());
        adapter.notifyDataSetChanged();
        invalidateMenu();
    }
}
