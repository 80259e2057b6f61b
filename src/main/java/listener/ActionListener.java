package listener;

/**
 * The two buttons of a confirmation or success dialog.
 */
public interface ActionListener {
    void onOkClicked();

    void onCancelClicked();
}
