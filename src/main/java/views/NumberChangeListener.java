package views;

import app.model.ErrorEnvelope;

/**
 * View of QuantityUpdatePresenter, which makes one number the SMS notification number
 * (SmsNumberListActivity).
 */
public interface NumberChangeListener {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void onNumberUpdated(ErrorEnvelope response);
}
