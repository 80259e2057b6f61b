/*
 * Loads data for the session's user id through a BalanceRepository and reports to the view.
 * refresh starts the request only for ids above zero. Success dismisses the loader and hands over
 * the body's data when present; errors dismiss it and either call releaseHelper for quantity 1100
 * or show the error label. Each view call is guarded by a null check.
 */
package presenters;

import app.api.ChannelLoader;
import app.api.Refresher;
import app.config.SessionPrefs;
import app.model.UserDetailResponse;

import callbacks.BalanceViewCallback;

import com.solvavex.core.api.ApiError;


import retrofit2.Response;

public class BalancePresenter implements Refresher, ChannelLoader.Callback2 {

    private BalanceViewCallback view;
    private final BalanceRepository repository;

    public BalancePresenter(BalanceViewCallback view) {
        this.view = view;
        repository = new BalanceRepository();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.dismissLoader();

            if(error.getError().getQuantity() == 1100) {
                view.releaseHelper();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<UserDetailResponse> result) {
        if(view != null) {
            view.dismissLoader();

            if(result != null && result.body() != null && result.body().getData() != null) {
                view.onProfileLoaded(result.body().getData());
            }
        }
    }

    @Override
    public void refresh() {
        // getUserId() is unboxed, so it must be non-null; an id of 0 or less calls onInvalidUserId
        // and sends no request.
        if(SessionPrefs.getInstance().getUserId().intValue() > 0) {
            if(view != null) view.onLogoutRequested();
            repository.loadChannel(SessionPrefs.getInstance().getUserId(), this);
        } else {
            if(view != null) view.onInvalidUserId();
        }
    }

}
