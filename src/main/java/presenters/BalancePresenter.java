package presenters;

import contract.BalanceLoader;
import app.api.Refresher;
import app.config.SessionPrefs;
import app.model.UserDetailResponse;

import ui.BalanceViewCallback;

import com.solvavex.core.api.ApiError;

import balance.BalanceRepository;

import retrofit2.Response;

/**
 * Loads the user's balance. The repository is created once and never replaced.
 */
public class BalancePresenter implements Refresher, BalanceLoader.Callback {

    private BalanceViewCallback view;
    private final BalanceRepository repository;

    public BalancePresenter(BalanceViewCallback view) {
        this.view = view;
        repository = new BalanceRepository();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideProgress();

            if(error.getError().getCode() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getMessage());
            }
        }
    }

    @Override
    public void onSuccess(Response<UserDetailResponse> result) {
        if(view != null) {
            view.hideProgress();

            // Tolerates a null response, body or data, and then shows nothing.
            if(result != null && result.body() != null && result.body().getData() != null) {
                view.showBalance(result.body().getData());
            }
        }
    }

    @Override
    public void refresh() {
        // getUserId is boxed, so a null id throws here. Ids of 0 or less go to onUserMissing.
        if(SessionPrefs.getInstance().getUserId().intValue() > 0) {
            if(view != null) view.showProgress();
            // The request is sent even without a view; its result is then dropped in the
            // callbacks.
            repository.loadBalance(SessionPrefs.getInstance().getUserId(), this);
        } else {
            if(view != null) view.onUserMissing();
        }
    }

}
