/*
 * Sends a tag and secret through a ProfileRepository and reports to the view. updateTag shows
 * progress and starts the request. Success clears the authorization-token flag in SessionPrefs and
 * notifies the view; errors hide progress and branch on quantity 1100.
 */
package presenters;

import app.api.SearchLoader;
import app.api.TagUpdater;
import app.config.SessionPrefs;
import app.model.TokenStatusResponse;
import app.util.TokenSession;

import ui.ProfileViewCallback;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class ProfilePresenter implements TagUpdater, SearchLoader.Callback2 {
    
    private ProfileViewCallback view;
    private SearchLoader repository;

    public ProfilePresenter(ProfileViewCallback view) {
        new TokenSession();
        this.view = view;
        this.repository = new ProfileRepository();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideProgress();

            if(error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<TokenStatusResponse> result) {
        if(view != null) {
            TokenStatusResponse status = result.body();
            SessionPrefs tokens = SessionPrefs.getInstance();
            // The flag is set to false on every reply that reaches here with a view, even when the
            // body is null; hideProgress below also runs either way.
            tokens.setAuthorizationToken(false);

            if(status != null) {
                view.onUpdated();
            }
            
            view.hideProgress();
        }
    }

    @Override
    public void updateTag(String tag, String secret) {
        if(view != null) {
            view.showProgress();
            repository.search(tag, secret, this);
        }
    }

}
