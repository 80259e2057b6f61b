package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the freight marketplace's REST server that DhowberApiService talks to, which cannot
 * be had here. It serves the service's endpoints on a port of this machine with the JSON shapes of
 * the app's request and model classes, keeps its state in memory (Store) and loads its reference
 * data from data.json beside it. One-time codes are printed instead of sent by SMS or e-mail. The
 * payment gateway is a billing service: its stand-in leaves every payment unpaid until a test calls
 * markPaymentPaid.
 *
 * Run: StubServer [port] (default 8080). Tests: new StubServer().start(0), then baseUrl().
 */
public class StubServer {

    /** One endpoint: answers the reply's data (or a whole Json.Envelope), or throws Fail for an error reply. */
    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = Req.split(path);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>(); // "METHOD /path" -> how many
    private final Store store;
    private HttpServer server;

    public StubServer() {
        store = new Store();
        AuthApi.register(this, store);
        CatalogApi.register(this, store);
        TripApi.register(this, store);
        InquiryApi.register(this, store);
        AccountApi.register(this, store);
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on the given port of this machine (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        synchronized (store) {
            store.servedAt(baseUrl());
        }
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The value for the app's base URL setting (System property dhowber.api.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // Test-only calls: what a test may do that no app call can.

    /** The last one-time code sent to this phone number or e-mail address, or null. */
    public String lastCodeSentTo(String phoneOrEmail) {
        synchronized (store) {
            return store.lastCode(phoneOrEmail);
        }
    }

    /** Marks a payment paid, as the gateway would after the user paid. */
    public void markPaymentPaid(int paymentId) {
        synchronized (store) {
            store.markPaid(paymentId);
        }
    }

    /** The carrier's answer on a quote: a new price, final or not, as the carrier app would send. */
    public void carrierQuotes(int inquiryId, double price, boolean isFinal) {
        InquiryApi.carrierQuote(store, inquiryId, price, isFinal);
    }

    /** The carrier's scan moves a booking on: "CLOD" (loaded), "TRAN" (under way), "DEST" (at the destination) or "DLVD" (delivered). */
    public void moveBooking(int bookingId, String statusCode) {
        InquiryApi.advance(store, bookingId, statusCode);
    }

    /** A document the marketplace holds for a "user" or an "account" (entity id); returns its id. */
    public int addDocument(String entityType, int entityId, String documentType, String number) {
        synchronized (store) {
            return Json.integer(AccountApi.addDocument(store, entityType, entityId, documentType, number), "id");
        }
    }

    /** A notification for a user, as the server's events make them. */
    public void notify(int userId, String event, String text, JsonObject additionalInfo) {
        synchronized (store) {
            store.notify(userId, event, text, additionalInfo);
        }
    }

    /** Makes the user's access tokens expire, so the next call needs a refresh. */
    public void expireTokens(String phoneOrEmail) {
        synchronized (store) {
            store.expireTokens(phoneOrEmail);
        }
    }

    /** How many calls of this method and path the server has had, e.g. "POST /auth/token-refresh/". */
    public int calls(String methodAndPath) {
        return calls.getOrDefault(methodAndPath, 0);
    }

    /** The server's state as JSON (users, inquiries, bookings, ...), for tests to check. */
    public JsonObject state() {
        synchronized (store) {
            return store.snapshot().deepCopy();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.merge(exchange.getRequestMethod() + " " + path, 1, Integer::sum);
        if (path.startsWith("/files/")) {
            serveFile(exchange, path.substring(7));
            return;
        }
        int status = 200;
        JsonObject body;
        try {
            Req req = new Req(exchange, store);
            body = dispatch(req);
        } catch (Fail fail) {
            status = fail.http;
            body = fail.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new Fail(500, 17, "Server error: " + e).body();
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Uploaded media, data.json's vessel media and the PDFs the server made (contracts, invoices, receipts). */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!req.matches(route.segments)) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(req.method)) {
                Object result;
                synchronized (store) {
                    result = route.handler.handle(req);
                }
                return result instanceof Json.Envelope ? ((Json.Envelope) result).body : Json.success((JsonElement) result);
            }
        }
        throw pathKnown ? new Fail(405, 17, "Method not allowed") : new Fail(404, 17, "Not found: " + req.path);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at http://127.0.0.1:" + port + "/ (run the app with -Ddhowber.api.url=http://127.0.0.1:" + port + "/)");
    }
}
