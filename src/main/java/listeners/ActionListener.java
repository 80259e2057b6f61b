package listeners;

/**
 * The buttons of a confirmation or success dialog under the names the negotiate screens use.
 * It is a listener.ActionListener, so the dialogs take it: ok is onPositiveClick, cancel is
 * onNegativeClick.
 */
public interface ActionListener extends listener.ActionListener {
    @Override
    default void onOkClicked() {
        onPositiveClick();
    }

    @Override
    default void onCancelClicked() {
        onNegativeClick();
    }

    /** Ok / left button; by default PostToNauFragment's onPostClicked. */
    default void onPositiveClick() {
        onPostClicked();
    }

    /** Cancel / right button; by default PostToNauFragment's onFinishToHome. */
    default void onNegativeClick() {
        onFinishToHome();
    }

    default void onPostClicked() {
    }

    default void onFinishToHome() {
    }

    default void onSubmitClicked() {
    }

    default void onCancel() {
    }
}
