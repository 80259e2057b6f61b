/*
 * Drives two requests through a SettingsRepository, and both share one onError. updateProfile
 * sends a combined code through login, whose success arrives in onSuccess5 and calls
 * onEmailVerified. reset goes through logout, whose success arrives in onSuccess and passes the
 * body to onLookupResponse. In both success paths the loader is hidden only for a non-null body.
 */
package presenters;

import app.api.ProfileUpdater;
import app.api.SessionApi;
import app.model.LookupResponse;

import ui.SettingsViewCallback;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class SettingsPresenter implements ProfileUpdater, SessionApi.LoginCallback, SessionApi.LogoutCallback {

    private String combined = "";
    SettingsViewCallback view;
    SessionApi repository;

    public SettingsPresenter(SettingsViewCallback view) {
        this.view = view;
        this.repository = new SettingsRepository();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideLoader();

            // Quantity 1100 goes to onSessionExpired for either request.
            if(error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess5(Response<LookupResponse> result) {
        LookupResponse response = result.body();

        if(view != null && response != null) {
            view.onEmailVerified();
            view.hideLoader();
        }
    }

    @Override
    public void onSuccess(Response<LookupResponse> result) {
        if(view != null) {
            LookupResponse status = result.body();
            
            if(status != null) {
                view.onLookupResponse(status);
                view.hideLoader();
            }
        }
    }

    @Override
    public void updateProfile(String host, String port, String key, String tag, String accountId) {
        if(view != null) {
            view.showLoader();
            // This is plain concatenation with no separator: host "10", port "20", key "30" and
            // tag "40" give "10203040".
            combined = host + port + key + tag;
            repository.login(combined, this);
        }
    }

    @Override
    public void reset() {
        repository.logout(this);
    }

}
