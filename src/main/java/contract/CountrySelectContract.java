package contract;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.model.Country;

/**
 * Forgot-password presenter: countries for the code picker and the code request.
 */
public interface CountrySelectContract {
    void search(String uid, String payload, Boolean flag);
    void loadCountries(Context context);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    Country findDefaultCountry(List<Country> countries);
}
