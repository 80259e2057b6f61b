/*
 * Runs ApiManager's repository against an HttpServer on a free local port, checking the headers
 * each request carries and how success and error bodies are parsed. It also checks that two
 * unregister error codes make the app ask the server to drop the device. startServer points
 * ApiManager at the server through a system property and clears the ApiManager singleton, so the
 * next getInstance builds one for that address; stopServer undoes both. The server records each
 * request as one line, and callbacks land on the main looper, which await and awaitRequests drive
 * by hand.
 */
package com.solvavex.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.SessionPrefs;
import app.model.ResponseWithUsername;
import app.util.TokenSession;
import retrofit2.Response;

/**
 * A repository call made through ApiManager reaches an HTTP server on this machine, with the
 * session's headers, and its outcome reaches the ApiCallback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    private HttpServer server;
    /**
     * The server's threads write these and the test thread reads them, hence the copy-on-write
     * list and the volatile fields below.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The status and body sent for every request except DELETE. Each test sets them before making
     * its call.
     */
    private volatile int status = 200;
    private volatile String body = "{}";

    /**
     * Set by the callback. await stops as soon as either one is non-null.
     */
    private ResponseWithUsername received;
    private ApiError error;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + " auth=" + exchange.getRequestHeaders().getFirst("Authorization")
                    + " app=" + exchange.getRequestHeaders().getFirst("App-type"));
            // The device's unregistration succeeds.
            boolean delete = "DELETE".equals(exchange.getRequestMethod());
            byte[] bytes = (delete ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length argument is the exact byte count, so the client reads a fixed-length
            // body.
            exchange.sendResponseHeaders(delete ? 200 : status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("dhowber.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ApiManager.setInstance(null);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("dhowber.api.url");
        ApiManager.setInstance(null);
    }

    @Test
    public void signedInCallCarriesTheStoredTokenAndDeliversTheParsedBody() throws Exception {
        // A three-part token whose middle part is Base64 of a small JSON object with an exp field.
        // The assertions expect it to be sent unchanged after Bearer.
        String payload = Base64.encodeToString("{\"exp\":\"1900000000\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String token = "header." + payload + ".signature";
        new TokenSession().saveToken(token);
        body = "{\"status\":\"SUCCESS\",\"data\":{\"countries\":[{\"id\":4,\"name\":\"Qatar\",\"isd_code\":\"974\"}]}}";

        ApiManager.getInstance().getRepository().fetchCountryList(callback());
        await();

        assertNull(error);
        assertEquals("Qatar", received.getData().getCountries().get(0).getName());
        // App-type is SHPR whether or not a token is stored.
        assertEquals("GET /countries/ auth=Bearer " + token + " app=SHPR", requests.get(0));
    }

    @Test
    public void errorAnswerReachesHandleErrorWithTheServersCodeAndMessage() throws Exception {
        status = 400;
        body = "{\"status\":\"FAIL\",\"errors\":[{\"code\":4007,\"message\":\"Unknown country list\"}]}";

        ApiManager.getInstance().getRepository().fetchCountryList(callback());
        await();

        assertNull(received);
        // The server's error code, message and status word come back through getQuantity, getLabel
        // and getDescription.
        assertEquals(4007, error.getError().getQuantity());
        assertEquals("Unknown country list", error.getError().getLabel());
        assertEquals("FAIL", error.getError().getDescription());
        // No token is saved in this test, so the Authorization header is absent and reads as null.
        assertEquals("GET /countries/ auth=null app=SHPR", requests.get(0));
    }

    @Test
    public void unregisterCodesMakeTheAppUnregisterTheDevice() throws Exception {
        SessionPrefs.getInstance().setUserId(7);
        SessionPrefs.getInstance().setUserDeviceId(31);
        // Both codes run in one test. Each pass clears the recorded requests and the error, so the
        // waits below see only that pass's traffic.
        for (int code : new int[]{1000, 3125}) {
            requests.clear();
            error = null;
            status = 403;
            body = "{\"status\":\"FAIL\",\"errors\":[{\"code\":" + code + ",\"message\":\"Device not registered\"}]}";

            ApiManager.getInstance().getRepository().fetchCountryList(callback());
            await();
            assertEquals(code, error.getError().getQuantity());

            // The application hears UnregisterEvent and asks the server to drop the device.
            awaitRequests(2);
            // The ids 7 and 31 stored in SessionPrefs above make up the DELETE path.
            assertTrue(requests.contains("DELETE /users/7/devices/31/ auth=null app=SHPR"));
        }
    }

    /**
     * On success the callback keeps the parsed body, and on failure it keeps the ApiError.
     */
    private ApiCallback<ResponseWithUsername> callback() {
        return new ApiCallback<ResponseWithUsername>() {
            @Override
            protected void handleSuccess(Response<ResponseWithUsername> result) {
                received = result.body();
            }

            @Override
            protected void handleError(ApiError e) {
                error = e;
            }
        };
    }

    /**
     * Polls for up to 10 seconds. Each round runs 50 ms of main-looper work, where the callbacks
     * land, then sleeps briefly so the HTTP threads can move on.
     */
    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (received == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails when neither field was set before the deadline.
        assertNotNull("no answer reached the callback", received != null ? received : error);
    }

    /**
     * Like await, but waits until the server has recorded at least count requests: here, the
     * failing call and the DELETE that follows it.
     */
    private void awaitRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (requests.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(requests.size() >= count);
    }
}
