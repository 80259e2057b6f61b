/*
 * Base Retrofit callback that turns each call outcome into one of two abstract hooks. Transport
 * failures become an ApiError built from the throwable. HTTP responses go to handleSuccess when
 * the status is 2xx, or otherwise to handleError with an ApiError parsed from the error body. In
 * debug builds each path also logs the request and the payload.
 */
package com.solvavex.core.api;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.AppConfig;
import app.event.UnregisterEvent;
import app.util.AppUtils;

public abstract class ApiCallback<T> implements Callback<T> {

    protected abstract void handleSuccess(Response<T> result);

    protected abstract void handleError(ApiError e);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (AppConfig.DEBUG) {
            AppUtils.log("on failure");
            if (call != null && call.request() != null) {
                AppUtils.logRequest(call.request());
            }
        }
        if (AppConfig.DEBUG) {

            AppUtils.logError(t);
        }

        // Network failures reach handleError in the same ApiError shape as server errors, so
        // subclasses need no separate path for them.
        ApiError apiError = ApiError.fromThrowable(t);
        handleError(apiError);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (AppConfig.DEBUG) {
            AppUtils.log("On response success");
            if (response != null && response.raw() != null && response.raw().request() != null
                    && response.raw().request().url() != null) {
                AppUtils.logRequest(response.raw().request());
            }
        }
        // isSuccessful covers statuses 200 to 299; any other code, such as 401, takes the error
        // branch even when the server sent a body.
        if (response.isSuccessful()) {
            if (AppConfig.DEBUG) {
                AppUtils.log(new Gson().toJson(response.body()));
            }
            handleSuccess(response);
        } else {
            ApiError apiError = ApiError.fromResponseBody(response.errorBody());
            // When the parsed code is 1000 or 3125, UnregisterEvent(true) is posted on the default
            // EventBus before handleError runs, so subscribers are told even if the subclass
            // ignores the error.
            if (apiError.getError().getQuantity() == 1000
                    || apiError.getError().getQuantity() == 3125) {
                EventBus.getDefault().post(new UnregisterEvent(true));
            }
            handleError(apiError);
            if (AppConfig.DEBUG) {
                AppUtils.log("on response failure");
                if (response.errorBody() != null) {
                    try {
                        AppUtils.log(response.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
