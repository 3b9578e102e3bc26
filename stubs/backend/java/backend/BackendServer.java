package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in of the app's REST backend (the real server can't be had), written from the app's
 * callers of http.RetrofitInterface. It serves the paths that interface declares on a loopback
 * port, with in-memory state; each area of the backend is one {@link Module}. Requests are handled
 * one at a time (under this server's lock), so modules need no locking. A test may hold the
 * replies of a path (backoffice/hold) until it lets them go (backoffice/unhold), e.g. to leave a screen first,
 * or have them fail (backoffice/fail: the connection closes with no reply) until then.
 * Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer -Dexec.arguments=8080
 */
public class BackendServer implements HttpHandler {

    /**
     * Answers one route. A String is sent as plain text, anything else as JSON; the app's
     * Call&lt;String&gt; methods read either as text.
     */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /**
     * One area of the backend: it adds its routes with {@link #on} and keeps its own state in its
     * fields, beside the shared {@link #state}. A reset makes new modules.
     */
    public interface Module {
        void register(BackendServer s);
    }

    /** Ends a request with an HTTP status other than 200, e.g. 401 for a missing or lapsed login. */
    public static class HttpError extends RuntimeException {
        final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every area of the backend; adding an area is one module class and one line here. */
    private static Module[] modules() {
        return new Module[]{
                new CoreModule(),
                new LoanModule(),
                new HomeModule(),
                new FundModule(),
                new MoneyModule(),
                new AccountModule(),
                new MessageModule(),
                new PushModule(),
                new FinancingModule(),
                new InvestModule(),
        };
    }

    public State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    /** Paths held by backoffice/hold: their requests wait, outside the lock, for backoffice/unhold. */
    private static final Set<String> held = new HashSet<>();
    /** Paths whose requests fail (backoffice/fail) until backoffice/unhold. */
    private static final Set<String> failing = new HashSet<>();

    /** Starts a stand-in on the loopback port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.reset();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Forgets all state: fresh shared state and fresh modules, reference data loaded again. */
    public void reset() {
        routes.clear();
        state = new State();
        for (Module m : modules()) {
            m.register(this);
        }
    }

    /** Adds a route; path as in RetrofitInterface, without a leading slash (e.g. "api/token/check"). */
    public void on(String verb, String path, Handler h) {
        routes.put(verb + " " + path, h);
    }

    /** Holds the replies to a path, or makes them fail (null: releases all held and failing paths). */
    public static void hold(String path, boolean fail) {
        synchronized (held) {
            if (path == null) {
                held.clear();
                failing.clear();
                held.notifyAll();
            } else {
                (fail ? failing : held).add(path);
            }
        }
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1);
        synchronized (held) {
            while (held.contains(path)) {
                try {
                    held.wait();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (failing.contains(path)) {
                System.out.println("[http] " + path + " -> no reply (backoffice/fail)");
                x.close();
                return;
            }
        }
        synchronized (this) {
            answer(x);
        }
    }

    private void answer(HttpExchange x) throws IOException {
        int code = 200;
        Object body;
        String route = x.getRequestMethod() + " " + x.getRequestURI().getPath().substring(1);
        try {
            Handler h = routes.get(route);
            if (h == null) {
                throw new HttpError(404, "no route " + route);
            }
            // The stand-in has no timer: the terms that fell due since the last request are paid first.
            InvestModule.repayDue();
            body = h.handle(new Request(x));
        } catch (HttpError e) {
            code = e.code;
            body = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e);
        }
        boolean text = body instanceof String;
        byte[] bytes = (text ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=UTF-8");
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = x.getResponseBody();
        out.write(bytes);
        out.close();
        System.out.println("[http] " + route + " -> " + code);
    }

    /** NNFEHttpResult envelope: status 0 is success, 1 a refusal whose msg the app shows. */
    public static Map<String, Object> result(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return result(0, "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return result(1, msg, null);
    }

    /** NNFEHttpResult2 envelope of a paged reply: the rows go in results. */
    public static Map<String, Object> page(List<?> rows) {
        Map<String, Object> m = ok(null);
        m.put("results", rows);
        return m;
    }

    /** An amount of money as the app shows it: yuan with two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** ApiResult envelope of the account calls. */
    public static Map<String, Object> api(boolean success, String errorMessage, String errorMessage2, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("errorMessage", errorMessage);
        m.put("errorMessage2", errorMessage2);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> apiOk(Object data) {
        return api(true, null, null, data);
    }

    /** A refusal; callers show errorMessage or errorMessage2, so both carry the reason. */
    public static Map<String, Object> apiFail(String reason) {
        return api(false, reason, reason, null);
    }
}
