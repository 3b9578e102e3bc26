package bank718.com.mermaid;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test harness: starts the backend stand-in (stubs/backend) once per JVM on a free loopback port
 * and points the app at it through the JVM property xinyi.host (read by http.Url). The stand-in is
 * loaded by the system class loader, outside Robolectric's sandboxes, so one server with real time
 * serves every test; tests reach its back office only over HTTP.
 */
public final class TestBackend {

    private static final String HOST = "xinyi.host";

    private TestBackend() {
    }

    /**
     * Starts the stand-in unless this JVM has one and returns its base URL. Call it before the app
     * first builds its Retrofit, e.g. in @BeforeClass.
     */
    public static String start() {
        synchronized (System.class) {
            String host = System.getProperty(HOST);
            if (host == null) {
                try {
                    Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
                    Object s = server.getMethod("start", int.class).invoke(null, 0);
                    host = "http://127.0.0.1:" + server.getMethod("port").invoke(s) + "/";
                } catch (Exception e) {
                    throw new IllegalStateException("the backend stand-in did not start", e);
                }
                System.setProperty(HOST, host);
            }
            return host;
        }
    }

    /** Calls the stand-in (pathAndQuery such as "backoffice/sms?mobile=..."); fails unless HTTP 200. */
    public static String call(String method, String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code != 200) {
                throw new AssertionError(method + " " + pathAndQuery + " -> HTTP " + code + " " + body);
            }
            return body;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the stand-in sent to the mobile for a purpose (the smsType the app sends). */
    public static String sms(String mobile, String type) {
        return call("GET", "backoffice/sms?mobile=" + enc(mobile) + "&type=" + enc(type));
    }

    /** Lets a login token lapse; the app's next call that needs login gets HTTP 401 and refreshes it. */
    public static void expireToken(String token) {
        call("POST", "backoffice/expireToken?token=" + enc(token));
    }

    /** Forgets a login token, so that refreshing it fails as well. */
    public static void revokeToken(String token) {
        call("POST", "backoffice/revokeToken?token=" + enc(token));
    }

    /** Registers a user (name and idNumber may be null: not verified); gives userId, userCenterId, token. */
    public static JsonObject createUser(String mobile, String password, String name, String idNumber) {
        String q = "mobile=" + enc(mobile) + "&password=" + enc(password)
                + (name == null ? "" : "&name=" + enc(name) + "&idNumber=" + enc(idNumber));
        return new Gson().fromJson(call("POST", "backoffice/user?" + q), JsonObject.class);
    }

    /** Gives the user a deal password, as if set earlier. */
    public static void dealPassword(String mobile, String password) {
        call("POST", "backoffice/fund?mobile=" + enc(mobile) + "&dealPassword=" + enc(password));
    }

    /** Sets a user's available balance. */
    public static void balance(String mobile, String available) {
        call("POST", "backoffice/fund?mobile=" + enc(mobile) + "&available=" + enc(available));
    }

    /** Gives a user a deal password, an available balance and a bound card of the bank. */
    public static void fund(String mobile, String dealPassword, String available, String bankCode, String cardNo) {
        call("POST", "backoffice/fund?mobile=" + enc(mobile) + "&dealPassword=" + enc(dealPassword)
                + "&available=" + enc(available) + "&bankCode=" + enc(bankCode) + "&cardNo=" + enc(cardNo));
    }

    /** Puts a loan into a state; closedAt (or null) is when its sale closed. */
    public static void loanState(String loanId, String status, Long closedAt) {
        call("POST", "backoffice/loan?loanId=" + enc(loanId) + "&status=" + enc(status)
                + (closedAt == null ? "" : "&closedAt=" + closedAt));
    }

    /** Whether a login token still works: the stand-in refreshes it only while it is known. */
    public static boolean tokenWorks(String token, String userId) {
        String reply = call("POST", "api/token/refresh?token=" + enc(token) + "&userId=" + enc(userId));
        return new Gson().fromJson(reply, JsonObject.class).get("status").getAsInt() == 0;
    }

    /** The stand-in's record of a user, by mobile. */
    public static JsonObject user(String mobile) {
        return new Gson().fromJson(call("GET", "backoffice/user?mobile=" + enc(mobile)), JsonObject.class);
    }

    /**
     * Holds the stand-in's replies to a path (such as "api/user/fund") until {@link #release()}:
     * the app's call stays in flight, e.g. while the test leaves its screen.
     */
    public static void hold(String path) {
        call("POST", "backoffice/hold?path=" + enc(path));
    }

    /** Makes the app's requests to a path fail, as with no network, until {@link #release()}. */
    public static void fail(String path) {
        call("POST", "backoffice/fail?path=" + enc(path));
    }

    /** Lets every held reply go, and failing paths answer again. */
    public static void release() {
        call("POST", "backoffice/unhold");
    }

    /** Forgets everything the stand-in holds; the reference data is loaded again. */
    public static void reset() {
        call("POST", "backoffice/reset");
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
