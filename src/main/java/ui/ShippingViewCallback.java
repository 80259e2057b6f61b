package ui;

import app.model.FavouritesResponse;

/**
 * View of ShippingPresenter, which loads the account's favourite vessels (FavouritesActivity).
 */
public interface ShippingViewCallback {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void onFavouritesLoaded(FavouritesResponse response);
}
