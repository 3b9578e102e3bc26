package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import backend.BackendServer.Handler;
import backend.BackendServer.HttpError;
import backend.State.User;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of the app's backend: login tokens (written from the app's TokenAuthenticator and
 * RechargeFragment1), the users of data/core.json, and the back office's common calls. The back
 * office (paths backoffice/...) is called only by tests and by the person running the stand-in,
 * never by the app.
 */
public class CoreModule implements BackendServer.Module {

    @Override
    public void register(final BackendServer s) {
        final State st = s.state;
        for (JsonElement e : Data.load("core.json").getAsJsonArray("users")) {
            st.add(GSON.fromJson(e, User.class));
        }

        s.on("POST", "api/token/refresh", new Handler() {
            @Override
            public Object handle(Request r) {
                return st.refresh(r.param("token"), r.param("userId")) ? ok(null) : fail("登录已过期，请重新登录");
            }
        });
        s.on("GET", "api/token/check", new Handler() {
            @Override
            public Object handle(Request r) {
                User u = st.tokenUser(r.param("token"));
                return u != null && u.id.equals(r.param("userId")) ? ok(null) : fail("登录已过期");
            }
        });

        // ---- back office ----
        s.on("GET", "backoffice/sms", new Handler() {
            @Override
            public Object handle(Request r) {
                return found(st.lastSms(r.param("mobile"), r.param("type")));
            }
        });
        s.on("POST", "backoffice/expireToken", new Handler() {
            @Override
            public Object handle(Request r) {
                return found(st.expire(r.param("token")) ? "expired" : null);
            }
        });
        s.on("POST", "backoffice/revokeToken", new Handler() {
            @Override
            public Object handle(Request r) {
                return found(st.revoke(r.param("token")) ? "revoked" : null);
            }
        });
        s.on("POST", "backoffice/user", new Handler() {
            @Override
            public Object handle(Request r) {
                if (st.userByMobile(r.param("mobile")) != null) {
                    throw new HttpError(409, "mobile already registered");
                }
                User u = new User();
                u.mobile = r.param("mobile");
                u.password = r.param("password");
                u.name = r.param("name");
                u.idNumber = r.param("idNumber");
                st.add(u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.id);
                m.put("userCenterId", u.userCenterId);
                m.put("token", st.login(u));
                return m;
            }
        });
        s.on("GET", "backoffice/user", new Handler() {
            @Override
            public Object handle(Request r) {
                return st.namedUser(r);
            }
        });
        s.on("POST", "backoffice/hold", new Handler() {
            @Override
            public Object handle(Request r) {
                BackendServer.hold(r.param("path"), false);
                return "held";
            }
        });
        s.on("POST", "backoffice/fail", new Handler() {
            @Override
            public Object handle(Request r) {
                BackendServer.hold(r.param("path"), true);
                return "failing";
            }
        });
        s.on("POST", "backoffice/unhold", new Handler() {
            @Override
            public Object handle(Request r) {
                BackendServer.hold(null, false);
                return "released";
            }
        });
        s.on("POST", "backoffice/reset", new Handler() {
            @Override
            public Object handle(Request r) {
                s.reset();
                return "reset";
            }
        });
    }

    private static Object found(Object o) {
        if (o == null) {
            throw new HttpError(404, "not found");
        }
        return o;
    }
}
