package base;

/**
 * What every presenter may tell its view. The base screens (BaseActivity2, BaseFragment) answer
 * loading and messages; a view that has more to do overrides the member.
 */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onMessage(String message) {
    }

    default void showError(String message) {
    }

    /**
     * The server answered 1100: the session token has expired.
     */
    default void onSessionExpired() {
    }

    default void onErrorCode1100() {
    }
}
