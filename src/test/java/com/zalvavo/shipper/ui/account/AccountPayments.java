package com.zalvavo.shipper.ui.account;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.config.SessionPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Pays an amount into the signed-in shipper's account on the stand-in server (payment, gateway
 * marks it paid, confirmation), as the payment screens would, so that its receipt and history line
 * exist. Returns the receipt id.
 */
final class AccountPayments {

    private AccountPayments() {
    }

    static String pay(StubServer server, double amount) throws IOException {
        JsonObject payment = call(server, "POST", "payment/", "{\"price\":" + amount + ",\"account_type\":\"SHPR\"}");
        int id = payment.get("payment_id").getAsInt();
        server.markPaymentPaid(id);
        call(server, "POST", "payment/" + id + "/", "{\"pg_reference_number\":\"PG-" + id + "\",\"fi_reference_number\":\"FI-" + id + "\"}");
        return "RCP-" + id;
    }

    /** One call as the signed-in shipper; returns its data. */
    static JsonObject call(StubServer server, String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + SessionPrefs.getInstance().getAlias());
        request.method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful()) {
                throw new IOException(path + ": " + body);
            }
            return body.getAsJsonObject("data");
        }
    }
}
