/*
 * Adds a favourite vessel for a FavouriteUpdateListener, or removes one. updateFavourite sends the
 * request through FavouriteRemote under the signed-in account, and the answer returns to this
 * object's onSuccess or onFailure.
 */
package presenter;

import com.solvavex.core.api.ApiError;

import app.auth.request.AddFavouriteRequest;
import app.config.SessionPrefs;
import app.model.DetailResponse;
import app.service.api.BookingService;
import app.service.api.PaymentCallback;

import listener.FavouriteUpdateListener;

import retrofit2.Response;

/**
 * Adds a vessel to, or removes it from, the account's favourites.
 */
public class FavouritePresenterImpl implements PaymentCallback, BookingService.BookingCallback {

    private FavouriteUpdateListener view;
    private final BookingService remote;

    public FavouritePresenterImpl(FavouriteUpdateListener view) {
        this.view = view;
        this.remote = new FavouriteRemote();
    }

    @Override
    public void updateFavourite(AddFavouriteRequest request) {
        // The account id is read from SessionPrefs at call time rather than passed in, so the
        // change applies to whichever account is signed in then. The request is sent even without
        // a view.
        remote.createBooking(SessionPrefs.getInstance().getAccountId(), request, this);
    }

    @Override
    public void onSuccess(Response<DetailResponse> response) {
        if (view != null && response.body() != null) {
            view.onFavouriteUpdated(response.body());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.showMessage(error.getError().getLabel());
        }
    }
}
