/*
 * Sends an id and message through a DetailRepository and reports to the view. updateEntry shows
 * progress and starts the request. Success hides progress and calls onEntryUpdated when the body
 * is non-null; errors hide it and branch on quantity 1100.
 */
package presenters;

import app.api.EntryUpdater;
import app.api.ListLoader;
import app.model.SearchStatusResponse;

import ui.DetailViewCallback;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class DetailPresenter implements EntryUpdater, ListLoader.Callback2 {
    
    ListLoader repository;
    DetailViewCallback view;

    public DetailPresenter(DetailViewCallback view) {
        this.view = view;
        this.repository = new DetailRepository();
    }

    @Override
    public void onError(ApiError error) {
        // view and getError() must be non-null; quantity 1100 goes to onSessionExpired.
        view.hideProgress();

        if(error.getError().getQuantity() == 1100) {
            view.onSessionExpired();
        } else {
            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void onSuccess(Response<SearchStatusResponse> result) {
        SearchStatusResponse response = result.body();

        if(view != null && response != null) {
            view.hideProgress();
            view.onEntryUpdated();
        }
    }

    @Override
    public void updateEntry(int id, String message) {
        if(view != null) {
            view.showProgress();
            repository.loadList(id, message, this);
        }
    }

}
