package backend;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in of the app's backend, written from the app's callers: reads its reference data, one
 * JSON file per area under stubs/backend/data (on the test class path), e.g. core.json.
 */
public final class Data {

    private Data() {
    }

    public static JsonObject load(String file) {
        InputStream in = Data.class.getResourceAsStream("/" + file);
        if (in == null) {
            throw new IllegalStateException("no data file " + file + " on the class path");
        }
        return BackendServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }
}
