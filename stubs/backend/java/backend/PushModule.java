package backend;

import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.BackendServer.HttpError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the app's backend: push client ids (written from the app's ServerPushReceiver).
 * The app binds the push SDK's client id to the logged-in user, so that pushes reach the user's
 * phone; the back office reads the binding.
 */
public class PushModule implements BackendServer.Module {

    /** Client id by user id. */
    private final Map<String, String> clients = new HashMap<>();

    @Override
    public void register(BackendServer s) {
        final State st = s.state;
        s.on("POST", "api/push/bind", new Handler() {
            @Override
            public Object handle(Request r) {
                clients.put(st.requireUser(r).id, r.param("clientId"));
                return ok(null);
            }
        });
        s.on("GET", "backoffice/push", new Handler() {
            @Override
            public Object handle(Request r) {
                String cid = clients.get(st.namedUser(r).id);
                if (cid == null) {
                    throw new HttpError(404, "not found");
                }
                return cid;
            }
        });
    }
}
