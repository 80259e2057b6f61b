/*
 * Runs the phone-number step of sign-up. It loads and matches countries, checks the number with
 * libphonenumber, and checks whether a user already has that number. Valid sign-ups are converted
 * back to a SignupRequest and sent through ApiRequester, whose replies arrive at
 * handleLeadResponse and handleSignUpError. User-details replies arrive at onUserDetailsSuccess
 * and onUserDetailsError. Every reply hides the progress indicator before updating the
 * PlaybackView.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solvavex.core.api.ApiError;

import java.util.List;

import app.model.CargoItem;
import app.model.Country;
import app.model.LeadResponse;
import app.model.MessageStatusResponse;

import app.auth.request.SignUpRequest;
import app.auth.request.SignupRequest;

import app.auth.view.PlaybackView;

import app.config.SessionPrefs;

import app.contract.AuthContract;
import contract.CountryLoader;
import app.contract.CountryPresenter;
import app.contract.UserDetailsContract;

import app.util.AppUtils;

import retrofit2.Response;

public class VerifyPresenter implements CountryPresenter, UserDetailsContract.Callback, CountryLoader.Callback, AuthContract {

    private PlaybackView view;
    /**
     * Checks for existing user details by phone number, and replies to onUserDetailsSuccess or
     * onUserDetailsError.
     */
    private final UserDetailsContract loginRepo;
    private final CountryLoader socialLogin;
    /**
     * Sends sign-up forms built by toRequest.
     */
    private final ApiRequester signUpRepo;


    public VerifyPresenter(PlaybackView callback) {
        this.view = callback;
        this.signUpRepo = new ApiRequester();
        this.loginRepo = new UserDetailsRepository();
        this.socialLogin = new CountryDataLoader();
    }

    private SignupRequest toRequest(SignUpRequest request) {
        // Builds the form with account type "SHPR" and copies the other fields across. Password,
        // country id and the social display name, email and image are not copied.
        SignupRequest signupRequest = new SignupRequest();
        signupRequest.setAccountType("SHPR");
        signupRequest.setCompanyName(request.getCompanyName());
        signupRequest.setBusinessType(request.getBusinessType());
        signupRequest.setCountry(request.getCountry());
        signupRequest.setFirstName(request.getFirstName());
        signupRequest.setLastName(request.getLastName());
        signupRequest.setPhoneNumber(request.getPhoneNumber());
        signupRequest.setEmail(request.getEmail());
        signupRequest.setTypeOfSignup(request.getTypeOfSignup());
        signupRequest.setSocialAccessToken(request.getSocialAccessToken());
        signupRequest.setSocialUniqueId(request.getSocialUniqueId());
        return signupRequest;

    }

    @Override
    public void loadCountries(Context context) {
        socialLogin.loadCountries(this, context);

    }

    @Override
    public Country findCurrentCountry(List<Country> countries) {
        Country result = null;
        if (view != null) {
            String countryCode = AppUtils.getCountryCode(view.getContext());
            if (countries != null) {
                for (Country country : countries) {
                    if (country.getCode().equalsIgnoreCase(countryCode)) {
                        result = country;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onCountriesLoaded(List<Country> countries) {
        if (view != null) {
            view.setItems(countries);
        }

    }

    @Override
    public void onCountrySelected(int requestCode, int resultCode, Intent data) {
        // data must carry the "selected_country" extra; requestCode and resultCode are unused.
        Bundle result = data.getExtras();
        Country selectedCountry = (Country) result.getSerializable("selected_country");
        if (view != null) {
            view.selectItem(selectedCountry);
        }

    }

    @Override
    public void submitPhone(String packageId, String subscriber, String numbers) {
        if (view != null) {
            view.showProgress();
            view.hideControls();

            if (validateInput(numbers, packageId, subscriber)) {
                String phoneNo = subscriber + "-" + numbers;
                loginRepo.fetchUserDetails("", phoneNo, this);
            } else {
                view.hideProgress();

            }

        }


    }

    /**
     * Runs both checks so that every error shows. An empty dial code flags setMuted(true). An
     * empty number flags setPlaying(true), and a number that fails isValidPhone flags
     * setPlaying(false).
     */
    private boolean validateInput(String nationalNumber, String country, String countryCode) {
        boolean valid = true;
        if (TextUtils.isEmpty(countryCode)) {
            if (view != null) {
                view.setMuted(true);

            }
            valid = false;
        }

        if (TextUtils.isEmpty(nationalNumber)) {
            if (view != null) {
                view.setPlaying(true);
            }
            valid = false;
        } else if (!isValidPhone(nationalNumber, country)) {
            if (view != null) {
                view.setPlaying(false);
            }
            valid = false;
        }
        return valid;

    }

    /**
     * Returns false when there is no view or when parsing throws NumberParseException. The parser is obtained
     * from the application context, not the view's context.
     */
    private boolean isValidPhone(String nationalNumber, String country) {
        boolean isValidPhone = false;
        if (view != null) {
            try {
                // parse the number for the given country and check it
                final io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(view.getContext().getApplicationContext());
                // country serves as the default region for numbers written without a leading plus
                // sign.
                final io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(nationalNumber, country);
                isValidPhone = phoneUtil.isValidNumber(phoneNumber);
            } catch (io.michaelrocks.libphonenumber.android.NumberParseException e) {
                AppUtils.logError(e);
                e.printStackTrace();
            }
        }
        return isValidPhone;
    }

    @Override
    public void submitSignUp(SignUpRequest request, String countryCode) {
        // A null request with a view shows loading and returns. With a null view, the block below
        // is skipped as well, so nothing happens.
        if (request == null) {
            if (view != null) {
                view.showLoading();
                return;
            }

        }

        if (view != null) {
            view.showProgress();
            view.hideControls();
            // Splits the stored "code-number" string at the dash, as validateForm in AuthPresenter
            // does. With no dash, this substring throws.
            String areaCode = request.getPhoneNumber().substring(0, request.getPhoneNumber().indexOf("-"));
            String mobileNo = request.getPhoneNumber().substring(request.getPhoneNumber().indexOf("-") + 1);
            if (validateInput(mobileNo, countryCode, areaCode)) {
                signUpRepo.request(toRequest(request), this);
            } else {
                view.hideProgress();


            }
        }


    }

    @Override
    public void onUserDetailsSuccess(Response<MessageStatusResponse> response) {
        if (view != null) {
            MessageStatusResponse body = response.body();
            view.hideProgress();
            if (body != null) {
                view.showError();

            }
        }

    }

    @Override
    public void onUserDetailsError(ApiError error) {
        if (view != null) {
            view.hideProgress();
            // Error quantity 1100 calls showNotFound; any other error shows its label as a
            // subtitle.
            if (error.getError().getQuantity() == 1100) {
                view.showNotFound();

            } else {
                view.showSubtitle(error.getError().getLabel());

            }
        }
    }

    @Override
    public void handleLeadResponse(Response<LeadResponse> response) {
        if (view != null) {
            view.hideProgress();
            LeadResponse body = response.body();
            if (body != null && body.getStatus().equalsIgnoreCase("SUCCESS")) {
                SessionPrefs.getInstance().setLeadId(body.getData().getLeadId());
                String trackName = null;
                if (body.getWarning() != null) {
                    if (!body.getWarning().isEmpty()) {
                        CargoItem item = body.getWarning().get(0);
                        trackName = item.getLabel();
                    }
                }
                view.showTrackName(body.getData().getLeadId(), trackName);
                view.hideProgress();
            } else {
                view.hideProgress();
                if (body != null) {
                    view.setStatus(body.getStatus());
                }
            }

        }

    }

    @Override
    public void handleSignUpError(ApiError error) {
        if (view != null) {
            view.hideProgress();
            view.showTitle(error.getError().getLabel());


        }
    }
}
