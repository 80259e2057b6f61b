/*
 * Wraps a CargoItem that carries an error's message in its label, a status in its description, a
 * numeric code in its quantity and, when the server sends one, a waiting time in its weight.
 * Network exceptions and failed HTTP bodies both map into that one shape, so callers read errors
 * the same way. Parse failures after the body is read fall back to the message for code 17 with
 * description "-1". An IOException while reading the body yields null instead.
 */
package com.solvavex.core.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import connectivity.ConnectionException;
import app.model.ApiResult;
import app.model.CargoItem;
import error.ErrorMessages;

public class ApiError {
    private final CargoItem error;

    private ApiError(Throwable throwable, CargoItem error) {
        this.error = error;
    }

    public static ApiError fromThrowable(Throwable t) {
        CargoItem error = new CargoItem();
        // The cause's message is preferred over the throwable's own, and description "-1" marks
        // errors that did not come from the server.
        error.setLabel(t.getCause() != null ? t.getCause().getMessage() : t.getMessage());
        error.setDescription("-1");

        // For these connection-level types the label is replaced by the message for code 100, so
        // the raw exception text is not shown.
        if (t instanceof UnknownHostException
                || t instanceof SocketTimeoutException
                || t instanceof SocketException
                || t instanceof ConnectionException) {
            error.setLabel(ErrorMessages.getMessageForCode(100));
        }
        return new ApiError(t, error);
    }

    /**
     * Package-private; ApiCallback calls it for non-2xx responses and dereferences the result
     * directly.
     */
    static ApiError fromResponseBody(ResponseBody responseBody) {
        try {
            return new ApiError(null, parseErrorBody(responseBody));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static CargoItem parseErrorBody(ResponseBody responseBody) throws IOException {
        String errString = responseBody.string();
        CargoItem error = new CargoItem();
        try {
            Gson gson = new GsonBuilder().create();
            ApiResult apiResult = gson.fromJson(errString, ApiResult.class);
            error.setDescription(apiResult.getStatus());
            // Weight is set only when data and its waiting time are both present; otherwise it is
            // left as CargoItem's default.
            if (apiResult.getData() != null && apiResult.getData().getWaitingTime() != null)
                error.setWeight(apiResult.getData().getWaitingTime());
            try {
                // Only the first entry of errors is read. If ErrorMessages knows its code, the
                // label comes from ErrorMessages and the server's text is dropped; otherwise the
                // server's message is kept. In both cases quantity holds the code.
                if (ErrorMessages.isKnownCode(apiResult.getErrors().get(0).getCode())) {
                    error.setLabel(ErrorMessages.getMessageForCode(apiResult.getErrors().get(0).getCode()));
                    error.setQuantity(apiResult.getErrors().get(0).getCode());
                } else {
                    error.setDescription(apiResult.getStatus());
                    error.setLabel(apiResult.getErrors().get(0).getMessage());
                    error.setQuantity(apiResult.getErrors().get(0).getCode());
                }
            } catch (Exception e) {
                error.setDescription(apiResult.getStatus());
                error.setLabel(apiResult.getErrors().get(0).getMessage());
            }
        } catch(Exception exception) {
            try {
                exception.printStackTrace();
                error.setLabel(ErrorMessages.getMessageForCode(17));
                error.setDescription("-1");
            } catch(Exception exception2) {
                exception2.printStackTrace();
            }
        }
        return error;
    }

    public CargoItem getError() {
        return error;
    }
}
