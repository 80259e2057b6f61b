/*
 * Shows a paged list of users in a RecyclerView, with a toolbar search box that filters the loaded
 * rows and a tap that opens UserProfileActivity for the chosen user. onCreate binds views, creates
 * the presenter and TokenSession, then requests page 1 through presenter.removeFavorite. Each
 * response arrives in onUsersListLoaded, which merges it into an ordered set and refreshes the
 * adapter. An EndlessScrollListener asks for the next page while currentPage is below totalPages
 * and searchActive is false. On session expiry the token is refreshed, after which the current
 * page is requested again.
 */
package com.zalvavo.shipper.ui.account.view;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.user_profile.view.adapters.UsersListAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.EndlessScrollListener;

import base.BaseActivity2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import l2.SignUpContract;

import app.service.api.FavoriteService;

import n2.UsersListView;

import app.model.User;
import app.model.UserListResponse;

import config.AppConfig;

import app.util.AppUtils;
import app.util.TokenSession;

public class UsersListActivity extends BaseActivity2 implements SearchView.OnQueryTextListener, UsersListView, UsersListAdapter.UserClickListener {

  // region variables
  private FavoriteService presenter;

  @BindView(R.id.users_list_rlv)
  RecyclerView users_list;

  private TokenSession progressHelper;

  /**
   * currentPage starts at 1 and only grows in loadNextPage; totalPages stays 0 until the first
   * response arrives, which blocks paging before then.
   */
  private int currentPage = 1;
  private int totalPages = 0;
  /**
   * True while the search box holds text; while it is true loadNextPage requests nothing.
   */
  private boolean searchActive = false;

  private UsersListAdapter usersAdapter;
  /**
   * users is rebuilt from uniqueUsers on every response; uniqueUsers accumulates across pages and,
   * as a LinkedHashSet, keeps first-arrival order and drops users equal by User's equals and
   * hashCode.
   */
  private List<User> users = null;
  private LinkedHashSet<User> uniqueUsers = null;
  // endregion

  // region methods
  private LinearLayoutManager createLayoutManager() {
    return new LinearLayoutManager(getApplicationContext());
  }

  /**
   * The layout manager is set only before the adapter exists; once onUsersListLoaded has created
   * it, later calls leave the RecyclerView untouched.
   */
  private void setupRecyclerView() {
    if (usersAdapter == null) {
      users_list.setLayoutManager(createLayoutManager());
    }
  }

  private void loadFirstPage() {
    setupRecyclerView();
    // A new scroll listener is added on each call; this method is only called from onCreate.
    EndlessScrollListener scrollListener = new EndlessScrollListener() {
      @Override
      public void onLoadMore() {
        loadNextPage();
      }
    };
    users_list.addOnScrollListener(scrollListener);

    presenter.removeFavorite(currentPage);
  }

  private void loadNextPage() {
    if (searchActive) return;

    // Fetches only while currentPage is below totalPages: with totalPages 3, pages 2 and 3 are
    // requested, and at currentPage 3 the check 3 - 3 > 0 fails; with totalPages 0 nothing is
    // requested.
    if (totalPages > 0 && totalPages - currentPage > 0) {
      currentPage += 1;
      presenter.removeFavorite(currentPage);
    }
  }

  private void setupToolbar() {
    AppBarLayout appbarlayout = findViewById(R.id.users_list_app_bar);
    Toolbar toolbar = appbarlayout.findViewById(R.id.users_list_appbar_toolbar);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
      getSupportActionBar().setTitle(getResources().getString(R.string.label_users));
    }

    toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
  }
  // endregion

  // region override methods
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_users_list);

    if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
    ButterKnife.bind(this);

    presenter = new SignUpContract(this);
    // The activity registers itself as the listener of this TokenSession, whose refreshToken is
    // called from onSessionExpired.
    progressHelper = new TokenSession();
    progressHelper.setListener(this);

    setupToolbar();
    loadFirstPage();
  }

  @Override
  public void onUsersListFailed() {

  }

  @Override
  public void hideLoading() {
    AppUtils.hideProgress();
  }

  @Override
  public void onError(String message) {
    showMessage(message);
  }

  @Override
  public void showLoading() {
    AppUtils.showProgress(this, "");
  }

  @Override
  public void onSessionExpired() {
    progressHelper.refreshToken();
  }

  @Override
  public void onUserClick(User user) {
    Intent intent = new Intent(this, UserProfileActivity.class);
    // The profile screen receives the id under the key user_id.
    intent.putExtra("user_id", user.getId());
    startActivity(intent);
  }

  @Override
  public void onTokenRefreshed() {
    // Retries the page that was current when the session expired rather than restarting at page 1.
    presenter.removeFavorite(currentPage);
  }

  @Override
  public void onRefreshTokenError() {
    onUsersListFailed();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.options_menu, menu);

    final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    final MenuItem searchItem = menu.findItem(R.id.search);
    final SearchView searchView = (SearchView) searchItem.getActionView();

    // The platform search icon is looked up by its resource name so its drawable can be swapped
    // for the app's own.
    int id = getResources().getIdentifier("android:id/search_button", null, null);
    ImageView magImage = searchView.findViewById(id);
    magImage.setImageResource(R.drawable.search);

    // Without a SearchManager no searchable configuration is set; query text still reaches this
    // activity through the listener set below.
    if (searchManager != null) {
      SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
      searchView.setSearchableInfo(info);
    }

    searchView.setOnQueryTextListener(this);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submission handling to the SearchView; filtering is done on every
    // text change instead.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Empty text lets paging resume; any text suspends it.
    if (newText.length() == 0) {
      searchActive = false;
    }
    if (newText.length() > 0) {
      searchActive = true;
    }
    // The adapter only exists once the first page has been loaded
    if (usersAdapter != null) {
      usersAdapter.getFilter().filter(newText);
    }
    return false;
  }
  // endregion

  // region interface methods
  @Override
  public void onUsersListLoaded(UserListResponse response) {
    // Both collections are created lazily on the first response.
    if (users == null) {
      users = new ArrayList<>();
    }

    if (uniqueUsers == null) {
      uniqueUsers = new LinkedHashSet<>();
    }

    // users is emptied and refilled from the whole set, so it holds every unique user loaded so
    // far, and only page 1 resets the set. Example: page 1 brings A, B and page 2 brings B, C,
    // giving A, B, C when the two B entries are equal.
    users.clear();
    if (currentPage == 1) {
      uniqueUsers.clear();
    }
    uniqueUsers.addAll(response.getData().getUsers());
    users.addAll(uniqueUsers);
    // Read from every response, so a changed page count is used by the next loadNextPage.
    totalPages = response.getData().getTotalNumberOfPages();

    // The first response creates and attaches the adapter with the users list; later ones hand it
    // the rebuilt list and request a full redraw.
    if (usersAdapter == null) {
      usersAdapter = new UsersListAdapter(this, users, this);
      users_list.setAdapter(usersAdapter);
    } else {
      usersAdapter.updateUsers(users);
      usersAdapter.notifyDataSetChanged();
    }
  }
  // endregion
}
