/*
 * Declares two void methods, one taking an Integer code and one taking a URL string.
 */
package app.service.api;

public interface ErrorHandler {
    void onError(Integer errorCode);
    void downloadPDFBytes(String url);
}
