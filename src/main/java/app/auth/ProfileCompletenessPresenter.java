/*
 * Loads the profile completeness details for an account into a list view. getProfileCompleteness
 * sends the request only while a view is attached. A network-served response whose body status is
 * SUCCESS is shown, and anything else clears the list, API errors included. onDestroy drops both
 * the view and the API.
 */
package app.auth;

import app.model.DataWrapper2;
import app.auth.view.ListView2;
import com.solvavex.core.api.ApiError;
import contract.ProfileCompletenessContract;
import contract.ProfileCompletenessSource;

import retrofit2.Response;

public class ProfileCompletenessPresenter implements ProfileCompletenessContract, ProfileCompletenessSource.Callback {
    private ProfileCompletenessSource api;
    private ListView2 view;

    public ProfileCompletenessPresenter(ListView2 view) {
        this.api = new ProfileCompletenessApi();
        this.view = view;
    }

    @Override
    public void onCompletenessError(ApiError error) {
        if (view != null) {
            view.clearList();
        }
    }

    @Override
    public void onCompletenessSuccess(Response<DataWrapper2> response) {

        okhttp3.Response raw = response.raw();

        // The status match is exact and case-sensitive, so a body status of "success" clears the
        // list, as does a response served only from cache.
        if (raw.networkResponse() != null && response.body() != null && response.body().getStatus().equals("SUCCESS")) {
            if (view != null) {
                view.showDetails(response.body());
            }
        } else {
            if (view != null) {
                view.clearList();
            }
        }

    }

    @Override
    public void getProfileCompleteness(int accountId) {
        if (view != null) {
            api.requestProfileCompleteness(accountId, this);
        }
    }


    @Override
    public void onDestroy() {
        view = null;
        api = null;
    }
}
