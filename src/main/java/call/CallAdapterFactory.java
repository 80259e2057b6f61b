/*
 * Adapts Retrofit service methods declared to return ApiCall<T>. get builds an adapter whose adapt
 * wraps each Retrofit Call in an ExecutorApiCall, and every wrapper shares one
 * CallAdapterProvider. On enqueue the wrapper checks connectivity first, then hands the call to
 * Retrofit and reposts every response or failure through the provider's executor.
 */
package call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.network.ApiCall;
import connectivity.ConnectionException;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Makes Retrofit return ApiCall for the service's methods. A call made without a network fails
 * with ConnectionException; every outcome reaches the callback on the provider's executor.
 */
public class CallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapterProvider provider;

    public CallAdapterFactory(CallAdapterProvider provider) {
        this.provider = provider;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the other registered factories.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // A raw ApiCall has no body type to convert into, so it is rejected when the service is
        // built.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall must be declared as ApiCall<T>");
        }
        // For ApiCall<? extends Foo> this yields Foo, the type Retrofit's converter deserializes
        // into.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ExecutorApiCall<>(call, provider);
            }
        };
    }

    static final class ExecutorApiCall<T> implements ApiCall<T> {
        private final Call<T> call;
        private final CallAdapterProvider provider;

        ExecutorApiCall(Call<T> call, CallAdapterProvider provider) {
            this.call = call;
            this.provider = provider;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // Connectivity is checked at enqueue time. When offline, the Retrofit call is never
            // sent, and the failure still arrives through the executor, just as online outcomes
            // do.
            if (!provider.isConnected()) {
                provider.getCallbackExecutor().execute(() -> callback.onFailure(call, new ConnectionException()));
                return;
            }
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    provider.getCallbackExecutor().execute(() -> callback.onResponse(c, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    provider.getCallbackExecutor().execute(() -> callback.onFailure(c, t));
                }
            });
        }
    }
}
