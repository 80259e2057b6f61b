/*
 * Runs the additional-questions screen by sending country loading and question submission to two
 * repositories it creates itself. It receives their results through its own callback methods and
 * passes them on to the view. Each callback checks the view for null first, so a result that
 * arrives after the view is gone is dropped.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.model.Country;
import app.auth.request.AdditionalQuestionsRequest;
import app.auth.view.SubtitleListener;
import app.contract.AdditionalQuestionsContract;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class AdditionalQuestionsPresenter implements AdditionalQuestionsContract, app.auth.AdditionalQuestionsRepository.Callback, app.auth.CountryDataLoader.Callback {

    private SubtitleListener view;
    private final app.auth.AdditionalQuestionsRepository questionsRepository;
    private final app.auth.CountryDataLoader countriesRepository;

    public AdditionalQuestionsPresenter(SubtitleListener fragment) {
        this.view = fragment;
        this.questionsRepository = new AdditionalQuestionsRepository();
        this.countriesRepository = new CountryDataLoader();
    }

    @Override
    public void onQuestionsError(ApiError exception) {
        // Error quantity 1100 gets its own handling: the view is closed and reopened rather than
        // shown the error label.
        if(exception.getError().getQuantity() == 1100){
            if (view != null){
                view.onClose();
                view.onOpen();
            }
        }else{
            if (view != null){
                view.onClose();
                view.onError(exception.getError().getLabel());
            }
        }
    }

    @Override
    public void loadCountries(Context context) {
        countriesRepository.loadCountries(this, context);
    }

    @Override
    public void onCountryResult(int requestCode, int resultCode, Intent data) {
        // A result with no intent, such as a dismissed picker, leaves the view unchanged.
        if (data == null) {
            return;
        }

        // This screen reads the "selected_country" extra as a whole list of countries, using an
        // unchecked cast.
        List<Country> selectedItems = (List<Country>) data.getExtras().getSerializable("selected_country");

        if (view != null) {
            view.onItemsUpdated(selectedItems);
        }
    }

    @Override
    public void sendAdditionalQuestions(AdditionalQuestionsRequest request) {
        questionsRepository.submitAdditionalQuestions(request, this);
    }

    @Override
    public AdditionalQuestionsRequest createQuestionsRequest() {
        return new AdditionalQuestionsRequest();
    }

    /**
     * The response body is not read; reaching this callback is enough to close and reset the view.
     */
    @Override
    public void onQuestionsSaved(Response<Object> response) {
        if (view != null) {
            view.onClose();
            view.onReset();
        }
    }

    @Override
    public void onCountriesLoaded(List<Country> data) {
        if (view != null)
            view.onItemsLoaded(data);
    }

}
