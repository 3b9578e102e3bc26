/*
 * Covers a 401 on an authenticated call from the message center screen. When the token has only
 * expired, the list still loads its rows, and the token preference keeps the same string. When it
 * is revoked, the login screen starts with NEW_TASK set. The token and userId preferences are
 * emptied, and a login-expired toast shows.
 */
package bank718.com.mermaid.http;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.messagecenter.MessageCenterActicity;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** A call answered 401: the stored login is refreshed, or, when it can't be, the user logs in again. */
public class TokenAuthenticatorTest extends AppTest {

    @Test
    public void aLapsedLoginIsRefreshedAndTheCallRetried() {
        JsonObject u = loggedIn("13911112222", "abc12345", null, null);
        TestBackend.expireToken(u.get("token").getAsString());
        MessageCenterActicity a = start(MessageCenterActicity.class);
        waitForRows((ListView) a.findViewById(R.id.listview), 2);
        // After the retried call, the preference still equals the token string from the original
        // login.
        assertEquals(u.get("token").getAsString(), pref("token"));
    }

    @Test
    public void aLoginThatCannotBeRefreshedOpensTheLoginScreen() {
        JsonObject u = loggedIn("13911112222", "abc12345", null, null);
        TestBackend.revokeToken(u.get("token").getAsString());
        MessageCenterActicity a = start(MessageCenterActicity.class);
        waitForStart(a);
        Intent login = started(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flag is tested by bitwise and, since other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));
        // The toast may come after the login screen starts, so it is polled for rather than read
        // once.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowToast.showedToast("登录过期，请重新登录");
            }
        });
    }
}
