package app.contract;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.auth.request.SignUpRequest;
import app.model.Country;

/**
 * Change mobile number presenter, from the profile or while signing up.
 */
public interface CountryPresenter {
    void loadCountries(Context context);
    Country findCurrentCountry(List<Country> countries);
    void onCountrySelected(int requestCode, int resultCode, Intent data);
    void submitPhone(String countryCode, String isdCode, String number);
    void submitSignUp(SignUpRequest request, String countryCode);
}
