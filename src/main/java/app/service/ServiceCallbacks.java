package app.service;

import app.model.ErrorDataResponse;

/**
 * What the application answers to: service state changes and the end of the session.
 */
public interface ServiceCallbacks {

    void onRefresh();

    void onMessage(String data);

    void onStart();

    void onStop();

    void onSessionExpired(ErrorDataResponse response);
}
