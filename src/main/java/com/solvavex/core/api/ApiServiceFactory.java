/*
 * Builds, once per instance, the Retrofit client for DhowberApiService. It combines an OkHttp
 * client with 60-second timeouts, a header-adding interceptor and header-level logging, Gson
 * conversion, and a call adapter factory built from the Context. The constructor stores the
 * Context before creating the service, because both the adapter and the interceptor use it. For
 * each request the interceptor adds language and app-type headers, plus a bearer token when the
 * session is authorised, but only to URLs under the base URL.
 */
package com.solvavex.core.api;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.zalvavo.shipper.R;

import call.CallAdapterFactory;
import call.CallAdapterProvider;

import app.config.SessionPrefs;

import network.RequestHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    private static final String API_BASE_URL = "https://api.freight.example";
    /**
     * Created in the constructor and returned by getApiService, so all users of one factory share
     * a single service and client.
     */
    private final DhowberApiService apiService;
    /**
     * attachHeaders calls getResources on this for every request, so it must be non-null for any
     * request to go out.
     */
    private final Context context;

    public ApiServiceFactory(Context context) {
        this.context = context;
        // Must follow the context assignment; swapping the two lines would pass a null context to
        // CallAdapterProvider.create.
        this.apiService = createApiService();
    }

    /**
     * The base URL of the API: the system property dhowber.api.url when it is set (a server on
     * this machine), else API_BASE_URL.
     */
    private static String getBaseUrl() {
        return System.getProperty("dhowber.api.url", API_BASE_URL);
    }

    /**
     * The method reference makes headers get computed per request from the current session, not
     * once at build time.
     */
    private Interceptor createAuthInterceptor() {
        return this::attachHeaders;
    }

    private OkHttpClient createHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS level logs the request and response lines and headers of every call, without
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the bearer token out of the HTTP log
        loggingInterceptor.redactHeader("Authorization");
        OkHttpClient.Builder builder = context != null ?
                new OkHttpClient.Builder()
                : new OkHttpClient.Builder();

        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after headers are attached; that is why Authorization is redacted.
        return builder
                .addInterceptor(createAuthInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private DhowberApiService createApiService() {
        CallAdapterFactory callFactory = new CallAdapterFactory(CallAdapterProvider.create(context));
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .addCallAdapterFactory(callFactory)
                .build()
                .create(DhowberApiService.class);
    }

    private Response attachHeaders(Interceptor.Chain chain) throws IOException {
        // Read for every request, including ones outside the base URL that receive none of the
        // headers.
        String languagePreference = context.getResources().getString(R.string.languageCode);
        Request request;
        String url = chain.request().url().toString();

        if (url.contains(getBaseUrl())) {
            String appType = SessionPrefs.getInstance().getApplicationType();
            // The authorised flag and alias are read fresh on each request, so signing in or out
            // takes effect on the next call without rebuilding the client.
            boolean isAuthorised = SessionPrefs.getInstance().isAuthorized();
            Request.Builder builder;

            if (isAuthorised) {
                String authHeader = "Bearer " + SessionPrefs.getInstance().getAlias();

                // addHeader appends rather than replaces, so a request that already carries one of
                // these headers would send it twice.
                builder = chain.request().newBuilder()
                        .addHeader("Authorization", authHeader)
                        .addHeader("Language-preference", languagePreference)
                        .addHeader("App-type", appType);

                request = RequestHelper.buildRequest(builder);

            } else {
                builder = chain.request().newBuilder()
                        .addHeader("Language-preference", languagePreference)
                        .addHeader("App-type", appType);
                request = RequestHelper.buildRequest(builder);
            }
        } else {
            Request.Builder builder = chain.request().newBuilder();
            request = RequestHelper.buildRequest(builder);
        }

        // The rebuilt request, not the original, continues down the chain to the logging
        // interceptor and the network.
        return chain.proceed(request);
    }

    /**
     * Returns the instance built in the constructor; no new client is created per call.
     */
    public DhowberApiService getApiService() {
        return apiService;
    }
}
