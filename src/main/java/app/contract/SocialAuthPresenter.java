/*
 * Declares the sign-up presenter: Google and Facebook sign-in, the sign-up form and its
 * submission, and finding and picking countries.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.List;

import app.auth.request.SignUpRequest;
import app.auth.request.SignupRequest;
import app.model.Country;

/**
 * Sign-up presenter: the form, the social sign-up presets and the country pickers.
 */
public interface SocialAuthPresenter {
    GoogleSignInOptions buildGoogleOptions();
    void initFacebookLogin();
    /**
     * The three result methods take an activity result's request code, result code and data, which
     * the view forwards.
     */
    void onFacebookActivityResult(int requestCode, int resultCode, Intent data);
    void onGoogleActivityResult(int requestCode, int resultCode, Intent data);
    SignupRequest createSignupForm();
    /**
     * Turns a filled form, the password and a country id into the request type that is submitted.
     */
    SignUpRequest buildSignUpRequest(SignupRequest request, String password, int countryId);
    void loadCountries(Context context);
    Country findCurrentCountry(List<Country> countries);
    void onCountrySelected(int requestCode, int resultCode, Intent data);
    void onCountryChanged(int requestCode, int resultCode, Intent data);
    void submitSignUp(String accessToken, String uniqueId, String typeOfLogin, String applicationType);
    void submitForm(SignupRequest request, String nationalNumber);
}
