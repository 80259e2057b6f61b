/*
 * Loads the favourites list for the session's account id through a ShippingRepository and reports
 * to the view. fetchFavourites shows progress and starts the load. Success hides progress and
 * passes a non-null body to onFavouritesLoaded; errors hide progress and branch on quantity 1100.
 */
package presenters;

import app.api.ReportLoader;
import app.api.FavouritesPresenter;
import app.config.SessionPrefs;
import app.model.FavouritesResponse;

import ui.ShippingViewCallback;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class ShippingPresenter implements FavouritesPresenter, ReportLoader.Callback2 {

    private ShippingViewCallback view;
    private ReportLoader repository;

    public ShippingPresenter(ShippingViewCallback view) {
        this.view = view;
        repository = new ShippingRepository();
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
    public void onSuccess(Response<FavouritesResponse> result) {
        if(view != null) {
            // Progress is hidden before the body check, so a null body still ends it.
            view.hideProgress();
            FavouritesResponse reports = result.body();
            
            if(reports != null) {
                view.onFavouritesLoaded(reports);
            }
        }
    }

    @Override
    public void fetchFavourites() {
        if(view != null) {
            view.showProgress();
            repository.loadReport(SessionPrefs.getInstance().getAccountId(), this);
        }
    }
    
}
