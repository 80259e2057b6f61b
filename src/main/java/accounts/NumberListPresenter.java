package accounts;

/**
 * Loads the signed-in user's SMS notification numbers.
 */
public interface NumberListPresenter {
    void fetchNumbers();
}
