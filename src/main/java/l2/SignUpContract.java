/*
 * Loads pages of the account's users for a UsersListView. removeFavorite shows the loading state
 * and asks UsersListRemote for that page. This object's callbacks then hide the loading state and
 * pass on the list or the error.
 */
package l2;

import com.solvavex.core.api.ApiError;

import app.model.UserListResponse;
import app.service.api.FavoriteService;
import app.service.api.QuoteService;

import n2.UsersListView;

import retrofit2.Response;

/**
 * Pages through the account's users for UsersListActivity.
 */
public class SignUpContract implements FavoriteService, QuoteService.QuoteCallback {

    private UsersListView view;
    private final QuoteService remote;

    public SignUpContract(UsersListView view) {
        this.view = view;
        this.remote = new UsersListRemote();
    }

    @Override
    public void removeFavorite(int page) {
        // No request is sent while no view is attached.
        if (view != null) {
            view.showLoading();
            // All six filters are null, so only the page number narrows the request.
            remote.getQuotes(page, null, null, null, null, null, null, this);
        }
    }

    @Override
    public void onSuccess(Response<UserListResponse> response) {
        if (view != null) {
            view.hideLoading();
            if (response.body() != null) {
                view.onUsersListLoaded(response.body());
            }
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.hideLoading();
            // An error with quantity 1100 goes to onSessionExpired instead of onError. Any other
            // error shows its label.
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.onError(error.getError().getLabel());
            }
        }
    }
}
