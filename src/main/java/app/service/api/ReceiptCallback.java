/*
 * Declares a single receiver, onReceipt, which is handed one token string.
 */
package app.service.api;

public interface ReceiptCallback {
    void onReceipt(String token);
}
