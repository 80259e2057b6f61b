/*
 * Runs the email registration screen. submitRegistration checks the names and email and sends them
 * through SignUpRepository2, which calls back into handleSuccess or handleError. On success it
 * stores user status, tenancy, ids, permissions, language and currency in SessionPrefs, then saves
 * the session tokens. A ProfileCompleteTask started with the access and refresh tokens tells the
 * view it is ready in its onComplete.
 */
package app.auth;

import android.text.TextUtils;

import com.solvavex.core.api.ApiError;
import com.google.gson.Gson;

import app.model.UserSummaryResponse;

import app.auth.view.VisibilityCallback;

import app.config.SessionPrefs;

import app.contract.CaptainInfo;
import app.contract.RegistrationContract;

import app.util.ProfileCompleteTask;

import retrofit2.Response;

public class RegistrationPresenter implements RegistrationContract, CaptainInfo.Callback {
    private final CaptainInfo signUpRepo;
    private VisibilityCallback view;
    /**
     * Reset to true only when view is non-null; otherwise the previous value decides whether the
     * request is sent.
     */
    private boolean valid;
    /**
     * Kept from the last submitRegistration call, so that error 1053 can show it.
     */
    private String email = "";


    public RegistrationPresenter(VisibilityCallback callback) {
        this.view = callback;
        this.signUpRepo = new SignUpRepository2();
    }

    @Override
    public void submitRegistration(String firstName, String lastName, String email, String password) {
        this.email = email;
        if (view != null) {
            view.showLoading();
            valid = true;
            if (TextUtils.isEmpty(firstName)) {
                // Each empty field is flagged separately; the password is not checked here.
                view.setShuffle(true);
                valid = false;
            }
            if (TextUtils.isEmpty(lastName)) {
                view.onUidNull(true);
                valid = false;
            }

            if (TextUtils.isEmpty(email)) {
                view.setForeground(true);
                valid = false;
            }


        }
        if (valid) {
            // The authorization-token flag is cleared before the sign-up request goes out.
            SessionPrefs.getInstance().setAuthorizationToken(false);
            signUpRepo.signUp(firstName, lastName, email, password, this);
        } else {
            view.hideLoading();
        }

    }

    @Override
    public void handleSuccess(Response<UserSummaryResponse> response) {
        if (view != null) {
            UserSummaryResponse body = response.body();
            if (body != null) {
                // A null body or null data changes nothing, and loading stays shown.
                if (body.getData() != null) {
                    SessionPrefs.getInstance().setUserStatus(body.getData().getUserStatus());
                    SessionPrefs.getInstance().setTenancy(body.getData().getTenancy());
                    new ProfileCompleteTask(new ProfileCompleteTask.Callback() {
                        @Override
                        public void onComplete() {
                            // The view is told it is ready only when the token task completes, and
                            // loading is hidden after that.
                            view.onReady();
                            view.hideLoading();
                        }
                    }).execute(new String[]{body.getData().getAccessToken(), body.getData().getRefreshToken()});
                    SessionPrefs.getInstance().setUserId(body.getData().getUserId());
                    SessionPrefs.getInstance().setAccountId(body.getData().getAccountId());
                    if (body.getData().getPermissionsList() != null) {
                        String permissionList = new Gson().toJson(body.getData().getPermissionsList());
                        SessionPrefs.getInstance().setUserPermissionList(permissionList);
                    }
                    if (body.getData().getLanguage() != null) {

                        SessionPrefs.getInstance().setUserLanguage(body.getData().getLanguage());
                    }
                    // A currency sets both code and name. Without one, the code defaults to "AED"
                    // and the name is left as it was.
                    if (body.getData().getCurrency() != null) {
                        SessionPrefs.getInstance().setAccountCurrency(body.getData().getCurrency().getCode());
                        SessionPrefs.getInstance().setAccountCurrencyName(body.getData().getCurrency().getName());
                    } else {

                        SessionPrefs.getInstance().setAccountCurrency("AED");

                    }
                    // Saving the tokens comes last, after all the other session values are
                    // written.
                    body.getData().saveSessionTokens();

                }
            }
        }
    }

    @Override
    public void handleError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            // Error quantity 1053 shows the remembered email through setTitle; every other error
            // shows its label.
            if (error.getError().getQuantity() == 1053) {
                view.setTitle(email);
            } else {
                view.onMessage(error.getError().getLabel());
            }


        }
    }
}
