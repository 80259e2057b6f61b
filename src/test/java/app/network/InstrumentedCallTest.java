/*
 * Checks that InstrumentedCall, which wraps an OkHttp call together with its client and request,
 * passes through responses, bodies and IOExceptions for both execute and enqueue. An application
 * interceptor answers every call, so no request leaves the test process. wrap builds the request
 * through NewRelicRequestBuilder and hands the wrapper the client, that request and the delegate
 * call made from it.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Calls wrapped to record their HTTP transaction, which must still behave as the calls they wrap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstrumentedCallTest {

    /** A client whose every call is answered by the given code, or fails when it is 0. */
    private static OkHttpClient client(int code) {
        // The interceptor never calls chain.proceed, so the address in the URL is never contacted.
        // The interceptor's response or exception is the call's whole outcome.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            if (code == 0) throw new IOException("offline");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"ok\":true}")).build();
        }).build();
    }

    private static InstrumentedCall wrap(OkHttpClient client) {
        Request request = new NewRelicRequestBuilder(new Request.Builder().url("http://127.0.0.1:1/ports/")).build();
        return new InstrumentedCall(client, request, client.newCall(request), null);
    }

    @Test
    public void executeAndEnqueuePassResponsesAndErrorsOn() throws Exception {
        InstrumentedCall call = wrap(client(200));
        assertFalse(call.isExecuted());
        Response response = call.execute();
        assertTrue(call.isExecuted());
        assertEquals(200, response.code());
        assertEquals("{\"ok\":true}", response.body().string());
        // The wrapper reports the very request object its delegate was built from.
        assertSame(call.request(), call.delegate.request());

        try {
            wrap(client(0)).execute();
            fail();
        } catch (IOException expected) {
            assertEquals("offline", expected.getMessage());
        }

        // Two outcomes are awaited: a response from the 500 call and a failure from the offline
        // call. An HTTP 500 still arrives through onResponse, not onFailure.
        CountDownLatch done = new CountDownLatch(2);
        // enqueue answers on OkHttp's dispatcher threads, so the results come back to the test
        // thread through atomic references.
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<IOException> error = new AtomicReference<>();
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                error.set(e);
                done.countDown();
            }

            @Override
            public void onResponse(Call c, Response r) {
                code.set(r.code());
                done.countDown();
            }
        };
        wrap(client(500)).enqueue(callback);
        wrap(client(0)).enqueue(callback);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(500, (int) code.get());
        assertEquals("offline", error.get().getMessage());
    }
}
