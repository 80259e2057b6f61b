package views;

import app.model.PhoneNumbersResponse;

/**
 * View of app.presenter.DetailPresenter, which lists the user's SMS notification numbers
 * (SmsNumberListActivity).
 */
public interface NumberListView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void onNumbersLoaded(PhoneNumbersResponse response);
}
