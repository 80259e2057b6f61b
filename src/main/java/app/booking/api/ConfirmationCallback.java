package app.booking.api;

import app.model.PaymentModeResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

/**
 * onSuccess takes Response<PaymentModeResponse>. A class also implementing another
 * onSuccess(Response<...>) would clash after erasure.
 */
public interface ConfirmationCallback {
        void onSuccess(Response<PaymentModeResponse> response);
        void onError(ApiError error);

        /** The presenters' name for onError; a presenter that overrides both decides which one acts. */
        default void onPaymentModeError(ApiError error) {
            onError(error);
        }
    }
