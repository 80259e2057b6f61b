/*
 * Loads one account user for a UserProfileView. deleteAddress shows progress and asks a
 * BalanceRepository for the user, and the result comes back through this object's
 * ChannelLoader.Callback2 methods.
 */
package l2;

import com.solvavex.core.api.ApiError;

import app.api.ChannelLoader;
import app.model.UserDetailResponse;
import app.service.api.AddressService;

import n2.UserProfileView;

import presenters.BalanceRepository;

import retrofit2.Response;

/**
 * Loads one user of the account for UserProfileActivity.
 */
public class UserProfilePresenterImpl implements AddressService, ChannelLoader.Callback2 {

    private UserProfileView view;
    private final ChannelLoader repository;

    public UserProfilePresenterImpl(UserProfileView view) {
        this.view = view;
        this.repository = new BalanceRepository();
    }

    @Override
    public void deleteAddress(int userId) {
        if (view != null) {
            view.showProgress();
            repository.loadChannel(userId, this);
        }
    }

    @Override
    public void onSuccess(Response<UserDetailResponse> response) {
        // Only a body that carries data reaches the view.
        if (view != null && response.body() != null && response.body().getData() != null) {
            view.onUserProfileLoaded(response.body().getData());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (view != null) {
            // An error with quantity 1100 calls hideProgress, which UserProfileView documents as
            // the expired-session signal. Other errors show their label through showError.
            if (error.getError().getQuantity() == 1100) {
                view.hideProgress();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }
}
