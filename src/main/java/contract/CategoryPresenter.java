package contract;

/**
 * Loads the cargo categories with their types.
 */
public interface CategoryPresenter {
    void onConfirm();
}
