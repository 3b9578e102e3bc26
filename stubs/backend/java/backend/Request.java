package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the app's backend: one request as the app sends it (written from RetrofitInterface
 * and RetrofitSingleton): query parameters (every request also carries equipmentType and os),
 * form fields (urlencoded, UTF-8) or multipart parts (field parts and one file part), and the
 * bearer token of the Authorization header.
 */
public class Request {

    public final Map<String, String> query;
    public final Map<String, String> form = new HashMap<>();
    /** The token of "Authorization: Bearer ...", or null. */
    public final String token;
    /** The file part of a multipart request, or null. */
    public byte[] file;

    Request(HttpExchange x) throws IOException {
        query = decode(x.getRequestURI().getRawQuery(), false);
        String auth = x.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        byte[] body = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decode(new String(body, StandardCharsets.ISO_8859_1), true));
        } else if (type.startsWith("multipart/form-data")) {
            parts(body, match("boundary=\"?([^\";]+)", type));
        }
    }

    /** A form field or part, else a query parameter, else null. */
    public String param(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /**
     * One page of a list, as the page and pageSize parameters ask (pageSize 10 and the first page
     * when not given); firstPage is the number of the first page, 0 or 1 as each list counts.
     */
    public <T> List<T> page(List<T> all, int firstPage) {
        int page = param("page") == null ? firstPage : Integer.parseInt(param("page"));
        int size = param("pageSize") == null ? 10 : Integer.parseInt(param("pageSize"));
        int from = Math.min(all.size(), Math.max(0, page - firstPage) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** name=value pairs; '+' means a space only in form bodies. */
    private static Map<String, String> decode(String s, boolean plusIsSpace) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!plusIsSpace) {
                k = k.replace("+", "%2B");
                v = v.replace("+", "%2B");
            }
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart body at the boundary; a part with a filename is the file. */
    private void parts(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no CRLF before it; a leading CRLF puts it in the same form as the others.
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        int at = indexOf(b, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(b, delimiter, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + blank.length, next);
            String type = match("(?i)content-type:\\s*([^\\r\\n]+)", head);
            if (match("filename=\"([^\"]*)\"", head) != null) {
                file = content;
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends a String part as a JSON string.
                if (type != null && type.contains("json") && value.startsWith("\"")) {
                    value = BackendServer.GSON.fromJson(value, String.class);
                }
                form.put(match("[;\\s]name=\"([^\"]*)\"", head), value);
            }
            at = next;
        }
    }

    private static String match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
