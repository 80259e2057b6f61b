package contract;

import app.model.OrderResponse;

/**
 * The cargo category and type picker.
 */
public interface CategoryView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void showOrder(OrderResponse response);
}
