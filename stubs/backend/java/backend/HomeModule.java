package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: what the home tab shows besides the loans (written from
 * HomeFragment2): the platform notices and the latest app version of data/home.json. The back
 * office publishes a new version (backoffice/release) and can look at the last update check as the
 * stand-in saw it (backoffice/lastUpdateCheck: the number of checks so far, the last one's query and login token).
 */
public class HomeModule implements BackendServer.Module {

    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<String, Object> latest = new LinkedHashMap<>();
    private final Map<String, Object> lastCheck = new LinkedHashMap<>();

    @Override
    public void register(BackendServer s) {
        JsonObject data = Data.load("home.json");
        long now = System.currentTimeMillis();
        int id = 0;
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", String.valueOf(++id));
            n.put("title", o.get("title").getAsString());
            n.put("content", o.get("content").getAsString());
            n.put("hasImage", false);
            n.put("channelId", "NOTICE");
            n.put("priority", false);
            // Newest first: each notice a day older than the one before.
            n.put("pubDate", now - id * LoanModule.DAY);
            n.put("timeRecorded", now - id * LoanModule.DAY);
            notices.add(n);
        }
        latest.putAll(GSON.fromJson(data.get("latest"), Map.class));

        s.on("GET", "api/app/notices", new Handler() {
            @Override
            public Object handle(Request r) {
                // Pages count from 1 here.
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("totalSize", notices.size());
                m.put("results", r.page(notices, 1));
                return m;
            }
        });
        s.on("GET", "api/app/update", new Handler() {
            @Override
            public Object handle(Request r) {
                lastCheck.put("checks", lastCheck.isEmpty() ? 1 : (Integer) lastCheck.get("checks") + 1);
                lastCheck.put("query", r.query);
                lastCheck.put("token", r.token);
                return ok(latest);
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/release", new Handler() {
            @Override
            public Object handle(Request r) {
                latest.put("versionCode", r.param("versionCode"));
                latest.put("downloadUrl", r.param("downloadUrl"));
                return "released";
            }
        });
        s.on("GET", "backoffice/lastUpdateCheck", new Handler() {
            @Override
            public Object handle(Request r) {
                return lastCheck;
            }
        });
    }
}
