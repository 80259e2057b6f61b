/*
 * Runs the code verification and count-check steps. submitVerification joins four strings into
 * fullName and sends it with a code to VerificationRepository. submitCountCheck sends a lookup to
 * ProfileRepository. Replies come back through handleSuccess and handleError, or through
 * onLookupSuccess and onLookupError. After onDestroy sets view to null, the guarded callbacks
 * ignore late replies.
 */
package app.auth;

import android.text.TextUtils;

import com.solvavex.core.api.ApiError;

import app.auth.view.ProgressCallback;

import app.model.DataStatusResponse;
import app.model.WrappedStatusResponse;

import app.contract.PasswordContract;
import contract.LookupSource;
import app.contract.VerificationContract;

import retrofit2.Response;

public class PasswordPresenter implements PasswordContract, VerificationContract.Callback, LookupSource.Callback {
    private ProgressCallback view;
    private VerificationContract verificationRepo;
    private LookupSource profileRepo;
    /**
     * Set to true only when view is non-null; otherwise the value left by the previous call
     * decides whether the lookup runs.
     */
    private boolean valid;
    /**
     * Holds the joined value from the latest submitVerification call.
     */
    private String fullName = "";

    public PasswordPresenter(ProgressCallback callback) {
        this.view = callback;
        this.verificationRepo = new VerificationRepository();
        this.profileRepo = new ProfileRepository();
    }

    @Override
    public void submitVerification(String onCode, String packageId, String subscriber, String numbers, String code) {
        if (view != null) {
            view.showProgress();
            // The parts are joined with no separator, so "a", "b", "c" and "d" give "abcd".
            // VerificationRepository.sendCode sets its first argument as the request uid and its
            // second as the code.
            fullName = onCode + packageId + subscriber + numbers;
            verificationRepo.sendCode(code, fullName, this);
        }
    }

    @Override
    public void submitCountCheck(String data, String accessToken, Boolean authorization) {
        if (view != null) {
            view.showProgress();
            valid = true;
            if (TextUtils.isEmpty(data) && TextUtils.isEmpty(data)) {
                view.setEnabled(true);
                valid = false;
            }
        }
        if (valid) {
            // data is lowercased before sending. accessToken becomes the lookup's uid parameter,
            // which ProfileRepository uses as the target when it is non-empty.
            profileRepo.lookup(data.toLowerCase(), accessToken, authorization, this);
        } else {
            view.hideProgress();
        }

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void handleError(ApiError error) {
        if (view != null) {
            view.hideProgress();
            view.onMessage(error.getError().getLabel());
        }
    }

    @Override
    public void handleSuccess(Response<WrappedStatusResponse> response) {
        if (view != null) {
            WrappedStatusResponse body = response.body();
            // Only a non-null body hides progress; a null body leaves progress showing.
            if (body != null) {
                view.onRetry();
                view.hideProgress();
            }
        }
    }

    @Override
    public void onLookupSuccess(Response<DataStatusResponse> response) {
        if (view != null) {
            DataStatusResponse body = response.body();
            if (body != null) {
                view.onSelected(body);
                view.hideProgress();
            }
        }
    }

    @Override
    public void onLookupError(ApiError error) {
        if (view != null) {
            view.hideProgress();
            view.onMessage(error.getError().getLabel());
        }
    }
}
