package view;

import java.util.Date;

import app.model.ResponseDetails;

/**
 * A screen that sends a quote request or a post with a pickup and a drop-off date.
 */
public interface DateSelectionListener {
    void showLoading();

    void hideLoading();

    void onUnauthorized();

    void showError(String message);

    boolean isReadyToConfirm();

    void onConfirmSuccess();

    void onDataReceived(ResponseDetails details);

    void showStartDate(Date date, String text);

    void showEndDate(Date date, String text);

    void showInvalidDates(boolean show);
}
