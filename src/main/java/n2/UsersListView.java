package n2;

import app.model.UserListResponse;

import listeners.SessionListener;

/**
 * View of SignUpContract, which pages through the account's users (UsersListActivity).
 */
public interface UsersListView extends SessionListener {
    void showLoading();

    void hideLoading();

    void onError(String message);

    void onUsersListLoaded(UserListResponse response);

    /** The token could not be refreshed. */
    void onUsersListFailed();
}
