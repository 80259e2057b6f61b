/*
 * Drives a multi-step sign-up screen. Field checks flag empty inputs on the overlay view. sendCode
 * stores a mode and fetches user details through UserDetailsRepository, verifyCode sends a token
 * and lead id through VerifyCodeApi, and onSignUpStart submits through SignUpRepository. A
 * successful sign-up stores session data and runs ProfileCompleteTask with the tokens. A sign-up
 * error with quantity 429 fetches a site key and opens a countdown dialog; when it ends,
 * resetState hands the key to the view.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.google.gson.Gson;

import app.model.CaptchaConfig;
import app.model.MessageStatusResponse;
import app.model.StatusDataResponse;
import app.model.UserSummaryResponse2;
import app.auth.request.SignUpRequest;
import app.auth.view.OverlayCallback;
import app.config.SessionPrefs;
import app.util.ProfileCompleteTask;
import com.solvavex.core.api.ApiError;
import contract.OtpSource;
import contract.ProfileSource;
import contract.RegistrationContract;
import app.contract.UserDetailsContract;
import contract.VerifyCodeSource;

import retrofit2.Response;

public class RegistrationPresenter2 implements RegistrationContract, UserDetailsContract.Callback, VerifyCodeSource.Callback, ProfileSource.Callback, OtpSource.Callback {
    private final VerifyCodeSource verifySource;
    private final ProfileSource profileSource;
    private final UserDetailsContract signUpSource;
    private OtpSource otpSource;
    private OverlayCallback view;
    /**
     * mode is set by sendCode and read on user-details success: 1 hides loading and goes back, 2
     * shows the response message, and any other value does nothing. retryAfter holds the wait in
     * seconds from a sign-up error and is zeroed by resetState.
     */
    private int mode = 0, retryAfter;
    /**
     * dialog is the countdown popup, and a new one opens only when none is showing. dialogMessage
     * keeps the fetched site key until the countdown ends.
     */
    private Dialog dialog;
    private String dialogMessage;


    public RegistrationPresenter2(OverlayCallback view) {
        this.view = view;
        this.signUpSource = new UserDetailsRepository();
        this.verifySource = new VerifyCodeApi();
        this.otpSource = new OtpRepository();
        this.profileSource = new SignUpRepository();
    }


    /**
     * Each empty field is flagged with its own overlay index, 1 to 4 in argument order, and all
     * four checks run. Two empty names therefore flag 1 and 2 in one pass. view is used unchecked
     * here, so callers check it first, as submitRegistration does.
     */
    private boolean validateFields(String firstName, String lastName, String phoneCode, String phoneNumber) {
        boolean isValid = true;
        if (TextUtils.isEmpty(firstName)) {
            view.setOverlayVisible(true, 1);
            isValid = false;
        }
        if (TextUtils.isEmpty(lastName)) {
            view.setOverlayVisible(true, 2);
            isValid = false;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            view.setOverlayVisible(true, 3);
            isValid = false;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            view.setOverlayVisible(true, 4);
            isValid = false;
        }

        return isValid;
    }

    /**
     * An empty uid calls onClose, and a lead id of zero or less calls showOverlay. The uid check
     * comes first, so an empty uid with lead id 0 only calls onClose.
     */
    private boolean validateInput(String uid, int leadId) {
        if (TextUtils.isEmpty(uid)) {
            if (view != null) view.onClose();
            return false;
        }
        if (leadId <= 0) {
            if (view != null) view.showOverlay();
            return false;
        }
        return true;
    }


    /**
     * Empty or null input sets the view to setPlaying(true) when a view is attached.
     */
    private boolean isNotEmpty(String input) {
        if (TextUtils.isEmpty(input)) {
            if (view != null) {
                view.setPlaying(true);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void sendCode(String siteKey, String siteToken, int type) {
        // mode is stored before validation, so it reflects the latest call even when the fetch is
        // skipped.
        mode = type;
        if (isNotEmpty(siteKey)) {
            view.showLoading();
            // siteToken is passed first and siteKey second to fetchUserDetails.
            signUpSource.fetchUserDetails(siteToken, siteKey, this);
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void onSignUpStart(SignUpRequest request) {
        if (view != null) {
            view.showLoading();
        }
        // The sign-up is submitted even without a view; only the loading call is guarded.
        profileSource.submitSignUp(request, this);
    }

    @Override
    public void verifyCode(String token, int leadId) {
        if (validateInput(token, leadId)) {
            if (view != null) {
                view.showLoading();
                verifySource.verifyCode(token, leadId, this);
            } else {
                view.hideLoading();
            }
        }
    }




    @Override
    public void onSignUpSuccess(Response<UserSummaryResponse2> response) {
        if (view != null) {
            UserSummaryResponse2 data = response.body();
            // The status match ignores case here, so "success" also counts.
            if (data != null && data.getStatus().equalsIgnoreCase("SUCCESS")) {

                SessionPrefs.getInstance().setUserStatus(data.getData().getUserStatus());
                SessionPrefs.getInstance().setTenancy(data.getData().getTenancy());

                // The task receives the access and refresh tokens as its two String arguments. Its
                // completion callback hides the overlay and loading, so both stay visible until
                // the task finishes.
                new ProfileCompleteTask(new ProfileCompleteTask.Callback() {
                    @Override
                    public void onComplete() {
                        view.hideOverlay();
                        view.hideLoading();
                    }
                }).execute(new String[]{data.getData().getAccessToken(), data.getData().getRefreshToken()});


                // These session writes run right after the task starts, not after it completes.
                SessionPrefs.getInstance().setUserId(data.getData().getUserId());
                SessionPrefs.getInstance().setAccountId(data.getData().getAccountId());

                if (data.getData().getPermissionsList() != null) {
                    String jsonFavorite = new Gson().toJson(data.getData().getPermissionsList());
                    SessionPrefs.getInstance().setUserPermissionList(jsonFavorite);
                }

                if (data.getData().getCurrency() != null) {
                    SessionPrefs.getInstance().setAccountCurrency(data.getData().getCurrency().getCode());
                    SessionPrefs.getInstance().setAccountCurrencyName(data.getData().getCurrency().getName());
                } else {
                    // With no currency in the data, only the code is set to "AED"; the stored
                    // currency name is left as it was.
                    SessionPrefs.getInstance().setAccountCurrency("AED");
                }

                // saveSession runs last, after all the SessionPrefs writes above.
                data.getData().saveSession();


            } else {
                view.hideLoading();
                // Shows the body status when a body exists, otherwise the HTTP message of the
                // response.
                view.onMessage(data != null ? data.getStatus() : response.message());
            }
        }
    }

    @Override
    public void onSignUpError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onMessage(error.getError().getLabel());

            // The error's weight becomes retryAfter, and a site key is fetched for platform
            // "android". onOtpSuccess then opens the countdown.
            if (error.getError().getQuantity() == 429) {
                retryAfter = error.getError().getWeight();
                otpSource.sendOtp("android", this);
            }

        }
    }


    @Override
    public void onUserDetailsSuccess(Response<MessageStatusResponse> response) {
        if (response.body() != null && response.body().getStatus().equals("SUCCESS")) {

            // Success here is an exact, case-sensitive match on "SUCCESS".
            if (mode == 1) {
                if (view != null) {
                    view.hideLoading();
                    view.onBack();
                }
            } else if (mode == 2) {
                if (view != null) {
                    view.hideLoading();
                    view.setCaption(response.body().getData().getMessage());
                }
            }

        } else {
            view.hideLoading();
            view.onMessage(response.body() != null ? response.body().getStatus() : response.message());
        }
    }


    @Override
    public void submitRegistration(String firstName, String lastName, String phoneCode, String phoneNumber) {
        if (view != null) {
            if (validateFields(firstName, lastName, phoneCode, phoneNumber)) {
                // Valid fields are joined without separators, so "A", "B", "+1" and "555" become
                // "AB+1555".
                view.setSubtitle(firstName + lastName + phoneCode + phoneNumber);
            } else {
                view.hideLoading();
            }
        }
    }


    @Override
    public void onVerifyError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            // Quantity 1100 calls onOpen instead of showing a message; onUserDetailsError follows
            // the same rule.
            if (error.getError().getQuantity() == 1100) {
                view.onOpen();
            } else {
                view.onMessage(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onUserDetailsError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onOpen();
            } else {
                view.onMessage(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onProfileSuccess(Response<StatusDataResponse> response) {
        if (view != null) {
            view.hideLoading();
            // VerifyCodeApi also delivers its successful responses here.
            if (response != null && response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                view.setCaption(response.body().getData().getMessage());
            } else {
                view.hideLoading();
                view.onMessage(response.body() != null ? response.body().getStatus() : response.message());
            }
        }
    }

    @Override
    public void onOtpSuccess(Response<CaptchaConfig> response) {
        // The site key is kept even when retryAfter is 0; the dialog then stays closed, and the
        // key waits for a later resetState.
        if (response.body() != null && response.body().getSiteKey() != null) {
            dialogMessage = response.body().getSiteKey();
            // A 429 error with weight 30 gives retryAfter 30 and opens a 30-second countdown,
            // unless a dialog is already showing.
            if (retryAfter > 0 && (dialog == null || !dialog.isShowing())) {
                showCountdownDialog(view.getContext(), retryAfter);
            }
        }
    }

    @Override
    public void onOtpError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onMessage(error.getError().getLabel());
        }
    }


    /**
     * Clears retryAfter and passes a non-empty stored site key to onTitle, then empties it so each
     * fetched key is passed on once.
     */
    public void resetState(Context context) {
        retryAfter = 0;
        if (dialogMessage != null && !dialogMessage.isEmpty()) {
            view.onTitle(dialogMessage);
        }
        dialogMessage = "";
    }

    public void showCountdownDialog(Context context, int retryAfter) {
        dialog = new Dialog(context);
        // The dialog cannot be cancelled by the user, so it stays open until onFinish cancels it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(R.layout.countdown_timer_popup_dialog);
        TextView textView = dialog.findViewById(R.id.timer_text);

        startCountdown(retryAfter, textView);

        dialog.show();
    }


    public void startCountdown(int retryAfter, TextView textView) {
        // Ticks once a second for retryAfter seconds. For retryAfter 90, the first tick near 90000
        // ms left shows "1:30", and 75000 ms left shows "1:15".
        new CountDownTimer(retryAfter * 1000L, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                long S = (millisUntilFinished / 1000) % 60 ;
                long M = (millisUntilFinished / (1000 * 60)) % 60;
                textView.setText("" + M + ":" + S);
            }

            public void onFinish() {
                // Closes the dialog held in the field, then resetState hands the site key to the
                // view.
                dialog.cancel();
                resetState(view.getContext());
            }

        }.start();
    }

}
