package app.contract;

import com.solvavex.core.api.ApiError;

import app.model.LeadResponse;

import retrofit2.Response;

/**
 * Result of the lead (sign-up) request.
 */
public interface AuthContract {
    void handleLeadResponse(Response<LeadResponse> response);
    void handleSignUpError(ApiError error);
}
