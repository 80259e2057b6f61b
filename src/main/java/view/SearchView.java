/*
 * View contract for a form with two dates, a source and a destination port, and several validated
 * fields. Most error methods take a boolean that shows or hides one field's error, while
 * showDateError takes an int instead.
 */
package view;

import java.util.Date;

import app.model.ResponseDetails;

/**
 * The one-screen negotiation form (SingleStepNegotiateActivity), served by
 * app.service.impl.SearchPresenter.
 */
public interface SearchView {
    void showLoading();

    void hideLoading();

    void onUnauthorized();

    void showError(String message);

    void onConfirmSuccess();

    void onDataReceived(ResponseDetails data);

    void showStartDate(Date date, String text);

    void showEndDate(Date date, String text);

    /**
     * A port is delivered as its id, name, URL and country together, and setDestinationPort takes
     * the same four values.
     */
    void setSourcePort(int portId, String portName, String portUrl, String portCountry);

    void setDestinationPort(int portId, String portName, String portUrl, String portCountry);

    void showAmountError(boolean show);

    void showStartDateError(boolean show);

    void showRateError(boolean show);

    void showEndDateError(boolean show);

    void showDetailsError(boolean show);

    void showTitleError(boolean show);

    void showCapacityError(boolean show);

    void showDateError(int which);

    void showDestinationError(boolean show);

    void showSourcePortError(boolean show);

    void clearErrors();

    void showValidationError();
}
