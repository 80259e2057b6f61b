/*
 * Response.Builder subclass that forwards each overridden builder call to a wrapped builder, so
 * the wrapped builder holds all the state and produces the final Response.
 */
package app.network;

import com.newrelic.agent.android.logging.AgentLogManager;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Only the overridden methods reach the delegate; any other Builder method inherited from OkHttp
 * changes the wrapper's own state, which build() never reads.
 */
public class ResponseBuilderWrapper extends Response.Builder {
    private Response.Builder delegate;

    static {
        AgentLogManager.getAgentLog();
    }

    public ResponseBuilderWrapper(Response.Builder delegate) {
        this.delegate = delegate;
    }

    /**
     * Each forward returns the delegate's result, which for OkHttp builders is the delegate
     * itself, so a chain continued on the returned value no longer passes through this wrapper.
     */
    @Override
    public Response.Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }

    @Override
    public Response.Builder body(ResponseBody body) {
        return delegate.body(body);
    }

    /**
     * Builds from the delegate, so the Response reflects only the values set on it, whether
     * directly or through this wrapper.
     */
    @Override
    public Response build() {
        return delegate.build();
    }

    @Override
    public Response.Builder cacheResponse(Response response) {
        return delegate.cacheResponse(response);
    }

    @Override
    public Response.Builder code(int code) {
        return delegate.code(code);
    }

    @Override
    public Response.Builder handshake(Handshake handshake) {
        return delegate.handshake(handshake);
    }

    @Override
    public Response.Builder header(String name, String value) {
        return delegate.header(name, value);
    }

    @Override
    public Response.Builder headers(Headers headers) {
        return delegate.headers(headers);
    }

    @Override
    public Response.Builder message(String message) {
        return delegate.message(message);
    }

    @Override
    public Response.Builder networkResponse(Response response) {
        return delegate.networkResponse(response);
    }

    @Override
    public Response.Builder priorResponse(Response priorResponse) {
        return delegate.priorResponse(priorResponse);
    }

    @Override
    public Response.Builder protocol(Protocol protocol) {
        return delegate.protocol(protocol);
    }

    @Override
    public Response.Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }

    @Override
    public Response.Builder request(Request request) {
        return delegate.request(request);
    }
}
