package listeners;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import app.model.ResponseDetails;

/**
 * PostToNauFragment's view of the post presenter (app.service.impl.ConfirmPresenter). It is a
 * view.DateSelectionListener, so the presenter takes it; the defaults map the presenter's calls
 * onto the fragment's names.
 */
public interface DateSelectionListener extends view.DateSelectionListener {
    void onPostResult(ResponseDetails responseDetails);

    void showPriceError(boolean show);

    void onPickupDateSet(Date date, String formatedDate);

    void onDropOffDateSet(Date date, String formatedDate);

    /** Copies the rate into the request; true when the post may be sent. */
    boolean saveRate();

    void addRateWatcher(TextInputLayout startTil, EditText startET);

    @Override
    default void onDataReceived(ResponseDetails details) {
        onPostResult(details);
    }

    @Override
    default boolean isReadyToConfirm() {
        return saveRate();
    }

    @Override
    default void onConfirmSuccess() {
        onPostResult(null);
    }

    @Override
    default void showStartDate(Date date, String text) {
        onPickupDateSet(date, text);
    }

    @Override
    default void showEndDate(Date date, String text) {
        onDropOffDateSet(date, text);
    }

    @Override
    default void showInvalidDates(boolean show) {
    }

    @Override
    default void onUnauthorized() {
    }
}
