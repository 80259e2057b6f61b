package app.network;

import java.io.IOException;

import o8.j_2;
import o8.k_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import z7.n_2;

public class InstrumentedCallback implements Callback {
    private static final r8.a_2 LOG = r8.b_2.a();

    private Callback delegate;
    private j_2 transaction;

    /**
     * transaction must be non-null. getTransaction returns it as is, and checkResponse and
     * noticeError dereference it.
     */
    public InstrumentedCallback(Callback callback, j_2 transaction) {
        this.delegate = callback;
        this.transaction = transaction;
    }

    private Response checkResponse(Response response) {
        if (!getTransaction().f()) {
            LOG.e("CallbackExtension.checkResponse() - transaction is not complete.  Inspecting and instrumenting response.");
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

    protected j_2 getTransaction() {
        return transaction;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The error is recorded before the wrapped callback runs, so it is captured even if that
        // callback throws.
        noticeError(e);
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The wrapped callback gets the possibly replaced response, not the original one.
        Response instrumentedResponse = checkResponse(response);
        delegate.onResponse(call, instrumentedResponse);
    }
}
