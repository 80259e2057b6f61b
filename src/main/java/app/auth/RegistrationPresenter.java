package app.auth;

import android.text.TextUtils;

import com.solvavex.core.api.ApiError;

import app.model.UserSummaryResponse;

import app.auth.view.VisibilityCallback;

import app.config.SessionPrefs;

import app.contract.CaptainInfo;
import app.contract.RegistrationContract;

import app.util.CallbackTask;

import retrofit2.Response;

/**
 * Kept across calls so that handleError can show the email of the last attempt.
 */
public class RegistrationPresenter implements RegistrationContract, CaptainInfo.Callback {
    private final CaptainInfo signUpRepo;
    private VisibilityCallback view;
    private boolean valid;
    private String email = "";


    public RegistrationPresenter(VisibilityCallback callback) {
        this.view = callback;
        this.signUpRepo = new SignUpRepository2();
    }

    @Override
    public void submitRegistration(String firstName, String lastName, String email, String password) {
        // Stored before validation, so the 1053 branch shows the address from this attempt even if
        // the request fails.
        this.email = email;
        if (view != null) {
            view.onStop();
            // valid is a field and is reset only when a view exists. With no view, it keeps the
            // previous call's result.
            valid = true;
            if (TextUtils.isEmpty(firstName)) {
                view.setShuffle(true);
                valid = false;
            }
            if (TextUtils.isEmpty(lastName)) {
                view.setLastNameError(true);
                valid = false;
            }

            if (TextUtils.isEmpty(email)) {
                view.setForeground(true);
                valid = false;
            }


        }
        if (valid) {
            SessionPrefs.getInstance().setAuthorizationToken(false);
            signUpRepo.signUp(firstName, lastName, email, password, this);
        } else {
            view.onStart();
        }

    }

    /**
     * Also stores tenancy, language and currency. A null body or null data leaves the view
     * untouched.
     */
    @Override
    public void handleSuccess(Response<UserSummaryResponse> response) {
        if (view != null) {
            UserSummaryResponse body = response.body();
            if (body != null) {
                if (body.getData() != null) {
                    SessionPrefs.getInstance().setUserStatus(body.getData().getUserStatus());
                    SessionPrefs.getInstance().setTenancy(body.getData().getTenancy());
                    o8.a_2.a(new CallbackTask(new CallbackTask.Callback() {
                        @Override
                        public void onComplete() {
                            view.onReady();
                            view.onStart();
                        }
                    }), new String[]{body.getData().getAccessToken(), body.getData().getRefreshToken()});
                    SessionPrefs.getInstance().setUserId(body.getData().getUserId());
                    SessionPrefs.getInstance().setAccountId(body.getData().getAccountId());
                    if (body.getData().getPermissions() != null) {
                        String permissionList = o8.c_2.f(new com.google.gson.f_2(), body.getData().getPermissions());
                        SessionPrefs.getInstance().setUserPermissionList(permissionList);
                    }
                    if (body.getData().getLanguage() != null) {

                        SessionPrefs.getInstance().setUserLanguage(body.getData().getLanguage());
                    }
                    if (body.getData().getCurrency() != null) {
                        SessionPrefs.getInstance().setAccountCurrency(body.getData().getCurrency().getCode());
                        SessionPrefs.getInstance().setAccountCurrencyName(body.getData().getCurrency().getName());
                    } else {

                        // With no currency, the code falls back to "AED" and the currency name is
                        // left unchanged.
                        SessionPrefs.getInstance().setAccountCurrency("AED");

                    }
                    // reload() runs only after every preference above has been written.
                    body.getData().reload();

                }
            }
        }
    }

    @Override
    public void handleError(ApiError error) {
        if (view != null) {
            view.onStart();
            // Code 1053 shows the submitted email through setTitle. Every other code is shown
            // through onMessage.
            if (error.getError().getCode() == 1053) {
                view.setTitle(email);
            } else {
                view.onMessage(error.getError().getMessage());
            }


        }
    }
}
