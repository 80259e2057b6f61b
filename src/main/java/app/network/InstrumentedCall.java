/*
 * Wraps an OkHttp Call so each request is tracked and reported through the New Relic agent. Most
 * methods forward straight to the wrapped call, but execute and enqueue first make sure a
 * TransactionState exists and has inspected the request. A synchronous call then instruments its
 * response on success, or ends the transaction with the error on IOException. An asynchronous call
 * instead hands the same transaction to an InstrumentedCallback, which does this work when the
 * result arrives.
 */
package app.network;

import java.io.IOException;

import com.newrelic.agent.android.TaskQueue;
import com.newrelic.agent.android.api.common.TransactionData;
import com.newrelic.agent.android.instrumentation.TransactionState;
import com.newrelic.agent.android.instrumentation.TransactionStateUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3TransactionStateUtil;
import com.newrelic.agent.android.logging.AgentLogManager;
import com.newrelic.agent.android.measurement.http.HttpTransactionMeasurement;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class InstrumentedCall implements Call {
    Request request;
    Call delegate;
    /**
     * Created lazily by getTransaction and shared with the InstrumentedCallback built in enqueue.
     */
    private TransactionState transaction;

    static {
        AgentLogManager.getAgentLog();
    }

    InstrumentedCall(OkHttpClient client, Request request, Call delegate,
                     TransactionState transaction) {
        this.request = request;
        this.delegate = delegate;
        this.transaction = transaction;
    }

    // Instruments the response only while the transaction is still open.
    private Response checkResponse(Response response) {
        if (!getTransaction().isComplete()) {
            if (response.request() != null) {
                OkHttp3TransactionStateUtil.inspectAndInstrument(transaction, response.request());
            }
            response = OkHttp3TransactionStateUtil.inspectAndInstrumentResponse(getTransaction(), response);
        }
        return response;
    }

    protected void noticeError(Exception e) {
        TransactionState transaction = getTransaction();
        TransactionStateUtil.setErrorCodeFromException(transaction, e);

        if (!transaction.isComplete()) {
            // Ending completes the transaction, so later checks in checkResponse and any second
            // error skip recording; the returned data may be null, in which case nothing is
            // queued.
            TransactionData errorData = transaction.end();
            if (errorData != null) {
                errorData.setResponseBody(e.toString());
                TaskQueue.queue(new HttpTransactionMeasurement(errorData));
            }
        }
    }

    protected TransactionState getTransaction() {
        // Besides creating the state on first use, each call inspects the stored request again, so
        // every caller of this method feeds the request into the transaction once more.
        if (transaction == null) {
            transaction = new TransactionState();
        }

        OkHttp3TransactionStateUtil.inspectAndInstrument(transaction, request);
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
        // Called for its side effect: it guarantees the field is non-null before the field itself
        // is handed to the callback.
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
        return delegate.isExecuted();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
