/*
 * Wraps an OkHttp Callback so that an asynchronous call's outcome is recorded in the
 * TransactionState it was given before the caller's callback runs. Failures end the transaction
 * and queue a measurement carrying the exception text. Responses are instrumented while the
 * transaction is still open, and the possibly replaced response is passed on.
 */
package app.network;

import java.io.IOException;

import com.newrelic.agent.android.TaskQueue;
import com.newrelic.agent.android.api.common.TransactionData;
import com.newrelic.agent.android.instrumentation.TransactionState;
import com.newrelic.agent.android.instrumentation.TransactionStateUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3TransactionStateUtil;
import com.newrelic.agent.android.logging.AgentLog;
import com.newrelic.agent.android.logging.AgentLogManager;
import com.newrelic.agent.android.measurement.http.HttpTransactionMeasurement;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InstrumentedCallback implements Callback {
    private static final AgentLog LOG = AgentLogManager.getAgentLog();

    private Callback delegate;
    private TransactionState transaction;

    public InstrumentedCallback(Callback callback, TransactionState transaction) {
        this.delegate = callback;
        this.transaction = transaction;
    }

    private Response checkResponse(Response response) {
        if (!getTransaction().isComplete()) {
            LOG.debug("CallbackExtension.checkResponse() - transaction is not complete.  Inspecting and instrumenting response.");
            response = OkHttp3TransactionStateUtil.inspectAndInstrumentResponse(getTransaction(), response);
        }
        return response;
    }

    protected void noticeError(Exception e) {
        TransactionState transaction = getTransaction();
        TransactionStateUtil.setErrorCodeFromException(transaction, e);

        if (!transaction.isComplete()) {
            TransactionData errorData = transaction.end();
            if (errorData != null) {
                errorData.setResponseBody(e.toString());
                TaskQueue.queue(new HttpTransactionMeasurement(errorData));
            }
        }
    }

    /**
     * Returns the field as given, with no lazy creation, so the constructor's transaction must be
     * non-null or isComplete throws.
     */
    protected TransactionState getTransaction() {
        return transaction;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Recording happens first so the measurement is queued even if the wrapped callback then
        // throws.
        noticeError(e);
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The wrapped callback receives the instrumented response, not the original, because
        // instrumenting may return a new Response.
        Response instrumentedResponse = checkResponse(response);
        delegate.onResponse(call, instrumentedResponse);
    }
}
