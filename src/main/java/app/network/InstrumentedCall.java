package app.network;

import java.io.IOException;

import o8.j_2;
import o8.k_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import z7.n_2;

/**
 * Wraps an OkHttp Call. cancel, clone, isCanceled and request go straight to the delegate, and
 * instrumentation is added around execute and enqueue.
 */
public class InstrumentedCall implements Call {
    Request request;
    Call delegate;
    private j_2 transaction;

    static {
        r8.b_2.a();
    }

    InstrumentedCall(OkHttpClient client, Request request, Call delegate,
                     j_2 transaction) {
        this.request = request;
        this.delegate = delegate;
        this.transaction = transaction;
    }

    // Instruments the response only while the transaction is still open.
    private Response checkResponse(Response response) {
        if (!getTransaction().f()) {
            if (response.request() != null) {
                Instrumentation.inspectRequest(transaction, response.request());
            }
            response = Instrumentation.inspectResponse(getTransaction(), response);
        }
        return response;
    }

    protected void noticeError(Exception e) {
        j_2 transaction = getTransaction();
        k_2.g(transaction, e);

        if (!transaction.f()) {
            f8.a_2 errorData = transaction.a();
            if (errorData != null) {
                errorData.o(e.toString());
                n_2.u(new u8.b_2(errorData));
            }
        }
    }

    /**
     * Creates the transaction on first use. The request is inspected again on every call, not only
     * the first.
     */
    protected j_2 getTransaction() {
        if (transaction == null) {
            transaction = new j_2();
        }

        Instrumentation.inspectRequest(transaction, request);
        return transaction;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Call clone() {
        return delegate.clone();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        // Makes sure the transaction exists before the callback receives it, because
        // InstrumentedCallback never creates one itself.
        getTransaction();
        delegate.enqueue(new InstrumentedCallback(responseCallback, transaction));
    }

    @Override
    public Response execute() throws IOException {
        getTransaction();
        Response response;

        try {
            response = delegate.execute();
        } catch (IOException e) {
            // Records the failure, then rethrows so the caller still gets the original
            // IOException.
            noticeError(e);
            throw e;
        }

        return checkResponse(response);
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public Request request() {
        return delegate.request();
    }
}
