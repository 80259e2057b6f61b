/*
 * Submits a password reset after checking its inputs. validateAndSubmit shows loading and flags an
 * empty code or an empty new password on the view. Only when both are present does it pass the
 * three strings to SubmitFormApi, with this presenter as callback. The result returns through
 * onSubmitSuccess or onSubmitError, and each of them hides loading when a view is attached.
 */
package app.auth;

import android.text.TextUtils;

import app.model.TokenStatusEnvelope;
import app.auth.view.StateCallback;
import com.solvavex.core.api.ApiError;
import contract.FormSubmitSource;
import contract.ResetPasswordPresenter;

import retrofit2.Response;

public class FormPresenter implements ResetPasswordPresenter, FormSubmitSource.Callback {

    private StateCallback view;
    private FormSubmitSource api;
    /**
     * Set true at the start of each validateAndSubmit and cleared by either failed check; it
     * decides whether the request is sent.
     */
    private boolean loading;

    public FormPresenter(StateCallback view) {
        this.view = view;
        this.api = new SubmitFormApi();
    }

    @Override
    public void onSubmitError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onMessage(error.getError().getLabel());
        }
    }

    /**
     * A response without a body hides loading and shows the response message. Otherwise onPause
     * runs, then onStart.
     */
    @Override
    public void onSubmitSuccess(Response<TokenStatusEnvelope> response) {
        if (view != null) {
            TokenStatusEnvelope body = response.body();
            if (body != null) {
                // Any non-null body counts as success whatever it contains, and the view is told
                // about the reset before loading is hidden.
                view.onPasswordResetSuccess();
                view.hideLoading();
            } else {
                view.hideLoading();
                view.onMessage(response.message());
            }
        }
    }

    @Override
    public void validateAndSubmit(String passcode, String passwordRef, String passwordConfirm) {
        if (view != null) {
            view.showLoading();
            loading = true;

            // Both checks run independently, so an empty code and an empty password flag both
            // fields in one pass.
            if (TextUtils.isEmpty(passcode)) {
                view.onInvalidOtp(true);
                loading = false;
            }
            if (TextUtils.isEmpty(passwordRef)) {
                view.onInvalidPassword(true);
                loading = false;
            }
        }

        if (loading) {
            api.submitForm(passcode, passwordRef, passwordConfirm, this);
        } else {
            view.hideLoading();
        }
    }

}
