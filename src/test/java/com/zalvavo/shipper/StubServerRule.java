package com.zalvavo.shipper;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) on a free port for one test class and points the app's
 * base URL setting, the System property dhowber.api.url, at it. Use as
 * {@code @ClassRule public static StubServerRule server = new StubServerRule();} and reach the
 * server's test-only calls through {@link #server()}.
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer();
        server.start(0);
        System.setProperty("dhowber.api.url", server.baseUrl());
        forgetApiService();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("dhowber.api.url");
        forgetApiService();
    }

    public StubServer server() {
        return server;
    }

    /**
     * The app keeps its API service in the ApiManager singleton, built with the base URL of its
     * first call; a new server's class must have it built again.
     */
    private static void forgetApiService() {
        try {
            Class.forName("com.solvavex.core.api.ApiManager")
                    .getMethod("setInstance", Class.forName("com.solvavex.core.api.ApiManager"))
                    .invoke(null, (Object) null);
        } catch (ReflectiveOperationException e) {
            // ApiManager is not in the build yet: nothing to forget.
        }
    }
}
