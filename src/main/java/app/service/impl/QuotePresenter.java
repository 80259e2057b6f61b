/*
 * Drives a QuoteView for two independent requests. requestQuote goes through QuoteRemote and
 * returns via onQuoteDataResponse or onQuoteError, while getTripDetail goes through
 * TripDetailFetcher and returns via onTripDetail or onError. Each request shows loading before it
 * is sent, and a reply with a non-null body hides loading and passes that body to the view.
 */
package app.service.impl;

import app.model.BookingDetails;
import app.model.DataResponse2;
import app.model.QuoteResponse;
import com.solvavex.core.api.ApiError;
import contract.QuotePresenterContract;
import contract.QuoteRemoteContract;
import view.QuoteView;
import retrofit2.Response;
import trip.TripDetailFetcher;
import app.trip.api.TripDetailApi;

@SuppressWarnings("FieldCanBeLocal")
public class QuotePresenter implements QuotePresenterContract, QuoteRemoteContract.QuoteCallback, TripDetailApi.DetailCallback {
    private final TripDetailApi quoteApi;
    private final QuoteRemoteContract remote;
    private QuoteView view;


    public QuotePresenter(QuoteView view) {
        this.view = view;
        this.remote = new QuoteRemote();
        this.quoteApi = new TripDetailFetcher();
    }

    @Override
    public void onError(final ApiError t) {
        if (view != null) {
            view.hideLoading();
            if (t.getError().getQuantity() == 1100) {
                view.onUnauthorized();
            } else {
                view.showError(t.getError().getLabel());
            }
        }
    }

    @Override
    public void requestQuote(final BookingDetails request) {
        // The request is sent even when view is null; only the loading indicator depends on the
        // view.
        if (view != null) {
            view.showLoading();
        }
        remote.fetchQuote(this, request);
    }

    @Override
    public void onQuoteError(final ApiError t) {
        if (view != null) {
            view.hideLoading();
            if (t.getError().getQuantity() == 1100) {
                view.onUnauthorized();
            } else {
                view.showError(t.getError().getLabel());
            }
        }
    }

    @Override
    public void getTripDetail(final int quoteId) {
        if (view != null) {
            view.showLoading();
        }
        // This object is passed as the DetailCallback, so the reply returns through onTripDetail
        // or onError.
        quoteApi.fetchTripDetail(quoteId, this);
    }

    @Override
    public void onQuoteDataResponse(Response<DataResponse2> response) {
        if (view != null) {
            final DataResponse2 result = response.body();
            if (result != null) {
                view.hideLoading();
                view.showQuoteDetails(result);
            }
        }

    }

    @Override
    public void onTripDetail(Response<QuoteResponse> response) {
        if (view != null) {
            QuoteResponse result = response.body();
            // The result is shown only when the body is non-null and the response came over the
            // network rather than only from cache.
            if (result != null && response.raw().networkResponse() != null) {
                view.hideLoading();
                view.showQuoteResult(result);
            }
        }

    }
}
