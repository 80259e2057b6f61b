/*
 * Loads account details for an id through an ItemsRepository and reports to the view. removeItem
 * calls onLogoutRequested and starts the load with this presenter as callback. Success dismisses
 * the loader and passes the body to onProfileLoaded when it is non-null.
 */
package presenters;

import app.api.ItemRemover;
import app.api.PageLoader;
import app.model.ApiResponseData;

import callbacks.ItemsViewCallback;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class ItemsPresenter implements ItemRemover, PageLoader.Callback2 {
    
    private ItemsViewCallback view;
    private PageLoader repository;

    public ItemsPresenter(ItemsViewCallback view) {
        this.repository = new ItemsRepository();
        this.view = view;
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.dismissLoader();

            // Code 1100 goes to retryLoad; any other error shows its message. getError()
            // must be non-null.
            if(error.getError().getQuantity() == 1100) {
                view.retryLoad();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<ApiResponseData> result) {
        if(view != null) {
            ApiResponseData results = result.body();
            
            // A null body leaves the loader shown and delivers nothing.
            if (results != null) {
                view.dismissLoader();
                view.onProfileLoaded(results);
            }
        }
    }

    @Override
    public void removeItem(int accountId) {
        if (view != null) {
            view.onLogoutRequested();
            repository.loadPage(accountId, this);
        }
    }

}
