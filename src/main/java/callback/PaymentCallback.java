package callback;

/**
 * Told when the payment result dialog (PaymentDialogFragment) is closed with its OK button.
 */
public interface PaymentCallback {

    void onDialogDismissed();
}
