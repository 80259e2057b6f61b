package listeners;

import app.auth.request.CargoDetails;

/**
 * The host of the negotiate wizard (NegotiateActivity) as its step fragments see it. The step
 * fragments use several names for "this step is shown" and "go on"; the defaults map them onto the
 * host's methods.
 */
public interface FragmentCallbacks {
    void handleExit();

    void popFragment(int anim);

    void onQuoteStepShown();

    void setPendingQuoteBack(boolean refresh);

    void onCargoDetailsSubmitted(CargoDetails request);

    void onFirstStepShown();

    void onSecondStepShown();

    void onThirdStepShown();

    void showPostStep();

    void showQuoteStep();

    /** NegotiateCargoDetailsFragment: step one is shown. */
    default void onFragmentResumed() {
        onFirstStepShown();
    }

    /** ImagesAndVideoUploadFragment: step two is shown. */
    default void onPageResumed() {
        onSecondStepShown();
    }

    /** PostToNauFragment: step three is shown. */
    default void onFragmentResume() {
        onThirdStepShown();
    }

    /** ImagesAndVideoUploadFragment: go on to the post (edit or public post) step. */
    default void openSummary() {
        showPostStep();
    }

    /** ImagesAndVideoUploadFragment: go on to the quote step. */
    default void openNextStep() {
        showQuoteStep();
    }
}
