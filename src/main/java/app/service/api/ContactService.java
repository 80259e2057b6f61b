/*
 * Declares sendContact, a void operation that takes one message string.
 */
package app.service.api;

public interface ContactService {
    void sendContact(String message);
}
