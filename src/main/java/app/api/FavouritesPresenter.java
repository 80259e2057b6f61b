package app.api;

/**
 * Loads the account's favourite vessels; the result goes to the presenter's view.
 */
public interface FavouritesPresenter {
    void fetchFavourites();
}
