/*
 * Fetches a company profile by account id through a CompanyRepository. getCompanyProfile shows
 * progress and starts the load with this presenter as callback, and the reply later ends loading
 * on the view.
 */
package presenters;

import app.api.CompanyProfileLoader;
import app.api.ProfileLoader;
import app.model.ApiDataResponse2;

import com.solvavex.core.api.ApiError;

import company.CompanyViewCallback;

import retrofit2.Response;

public class CompanyPresenter implements CompanyProfileLoader, ProfileLoader.Callback2 {

    CompanyViewCallback view;
    ProfileLoader repository;

    public CompanyPresenter(CompanyViewCallback view) {
        this.view = view;
        repository = new CompanyRepository();
    }

    @Override
    public void onError(ApiError error) {
        if (view != null) {
            view.onLoadingCompleted();

            // Quantity 1100 triggers onTokenRefresh instead of an error message; getError() must
            // be non-null.
            if(error.getError().getQuantity() == 1100) {
                view.onTokenRefresh();
            } else {
                view.onError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<ApiDataResponse2> result) {
        if(view != null) {
            ApiDataResponse2 response = result.body();

            // A null body skips both calls, so loading is not ended for it.
            if(response != null) {
                view.onLoadingCompleted();
                view.onCompanyProfileLoaded(response.getData());
            }
        }
    }

    @Override
    public void getCompanyProfile(int accountId){
        if(view != null) {
            view.showProgress();
            repository.loadProfile(accountId, this);

        } else {
            view.onLoadingCompleted();
        }
    }

}
