package app.network;

import retrofit2.Callback;

/**
 * What every DhowberApiService method returns: a call that runs in the background and delivers
 * its outcome to the callback on the main thread. Non-2xx answers reach onResponse.
 */
public interface ApiCall<T> {

    void enqueue(Callback<T> callback);
}
