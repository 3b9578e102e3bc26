package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend: the users' messages (written from the app's message center and
 * home page). Every user starts with the messages of data/messages.json; the back office sends
 * more. A message is "NEW" until the user reads it, then "READ". Lists are newest first, pages
 * count from 1.
 */
public class MessageModule implements BackendServer.Module {

    /** One message, in the form the app's MessageBean.ResultsBean reads. */
    static class Message {
        String id;
        String status = "NEW";
        String receiver;
        String sender = "system";
        Body body = new Body();
    }

    static class Body {
        String id;
        String title;
        String content;
        long sentTime;
        String type = "SYSTEM";
    }

    private final Map<String, List<Message>> inboxes = new HashMap<>();
    private State st;
    private JsonArray welcome;

    @Override
    public void register(BackendServer s) {
        st = s.state;
        welcome = Data.load("messages.json").getAsJsonArray("welcome");

        s.on("GET", "api/message/all", new Handler() {
            @Override
            public Object handle(Request r) {
                return page(r, null);
            }
        });
        s.on("GET", "api/message/unread", new Handler() {
            @Override
            public Object handle(Request r) {
                return page(r, "NEW");
            }
        });
        s.on("GET", "api/message/read", new Handler() {
            @Override
            public Object handle(Request r) {
                return page(r, "READ");
            }
        });
        s.on("GET", "api/message/unreadCount", new Handler() {
            @Override
            public Object handle(Request r) {
                int n = 0;
                for (Message m : inbox(st.requireUser(r))) {
                    n += "NEW".equals(m.status) ? 1 : 0;
                }
                return ok(n);
            }
        });
        s.on("POST", "api/message/markRead", new Handler() {
            @Override
            public Object handle(Request r) {
                for (Message m : inbox(st.requireUser(r))) {
                    if (m.id.equals(r.param("messageId"))) {
                        m.status = "READ";
                        return ok(null);
                    }
                }
                return fail("消息不存在");
            }
        });

        // ---- back office ----
        s.on("POST", "backoffice/message", new Handler() {
            @Override
            public Object handle(Request r) {
                return send(st.namedUser(r), r.param("title"), r.param("content")).id;
            }
        });
        s.on("GET", "backoffice/messages", new Handler() {
            @Override
            public Object handle(Request r) {
                return inbox(st.namedUser(r));
            }
        });
    }

    /** One page of the user's messages, all or those of one status. */
    private Object page(Request r, String status) {
        List<Message> rows = new ArrayList<>();
        for (Message m : inbox(st.requireUser(r))) {
            if (status == null || status.equals(m.status)) {
                rows.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalSize", rows.size());
        data.put("results", r.page(rows, 1));
        return ok(data);
    }

    /** The user's messages, newest first; a user's first look finds the welcome messages. */
    private List<Message> inbox(User u) {
        List<Message> l = inboxes.get(u.id);
        if (l == null) {
            l = new ArrayList<>();
            inboxes.put(u.id, l);
            for (JsonElement e : welcome) {
                JsonObject o = e.getAsJsonObject();
                send(u, o.get("title").getAsString(), o.get("content").getAsString());
            }
        }
        return l;
    }

    private Message send(User u, String title, String content) {
        Message m = new Message();
        m.id = st.newId();
        m.receiver = u.id;
        m.body.id = m.id;
        m.body.title = title;
        m.body.content = content;
        m.body.sentTime = System.currentTimeMillis();
        inbox(u).add(0, m);
        return m;
    }
}
