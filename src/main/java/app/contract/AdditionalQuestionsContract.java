/*
 * Presenter side of the sign-up questions screen. createQuestionsRequest builds a body for
 * sendAdditionalQuestions, and loadCountries and onCountryResult serve the country picker's
 * activity result.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import app.auth.request.AdditionalQuestionsRequest;

public interface AdditionalQuestionsContract {
    AdditionalQuestionsRequest createQuestionsRequest();
    void loadCountries(Context context);
    void sendAdditionalQuestions(AdditionalQuestionsRequest request);
    void onCountryResult(int requestCode, int resultCode, Intent data);
}
