/*
 * submitLogin sends phone credentials. findDefaultCountry picks one entry from the loaded country
 * list. onFacebookResult and onGoogleResult take the activity result of each provider's sign-in
 * flow. onDestroy is called when the screen goes away.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.List;

import app.model.Country;

/**
 * Sign-in presenter: phone and password, Facebook and Google, and the country code picker.
 */
public interface LoginContract {
    void submitLogin(String username, String password, String applicationType);
    void loadCountries(Context context);
    void onCountryResult(int requestCode, int resultCode, Intent data);
    Country findDefaultCountry(List<Country> countries);
    void onFacebookResult(int requestCode, int resultCode, Intent data);
    void onGoogleResult(int requestCode, int resultCode, Intent data);
    GoogleSignInOptions buildGoogleSignInOptions();
    void startFacebookLogin();
    void onDestroy();
}
