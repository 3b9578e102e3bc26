/*
 * Sends the push SDK's broadcast to the app through Robolectric and checks what follows. A message
 * payload is JSON whose tt becomes the notification title. Tapping the notification opens the web
 * page at url when tp is 0, and the loan screen with url as its id when tp is 1. A client id is
 * stored in the clientid preference and bound to the logged-in user on TestBackend. A guest's id
 * is bound only when ServerPushReceiver.initGT runs after login.
 */
package bank718.com.mermaid.push;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the push SDK hands the app: messages shown as notifications, and the client id to bind. */
public class PushTest extends AppTest {

    @Test
    public void aWebPushOpensTheWebPage() throws Exception {
        // tp 0: the notification opens the web page with tt as its title and url as its address.
        Intent page = tap(push("{\"tt\":\"活动\",\"url\":\"https://www.lender.example/h5/a.html\",\"cs\":\"新活动上线\",\"tp\":0}"));
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("title"));
        assertEquals("https://www.lender.example/h5/a.html", page.getStringExtra("url"));
    }

    @Test
    public void aLoanPushOpensTheLoan() throws Exception {
        Notification n = push("{\"tt\":\"新标\",\"url\":\"L1001\",\"cs\":\"新标发售\",\"tp\":1}");
        assertEquals("新标", Shadows.shadowOf(n).getContentTitle().toString());
        Intent page = tap(n);
        assertEquals(ProjectdetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("L1001", page.getStringExtra("id"));
    }

    @Test
    public void bindsTheClientIdOfALoggedInUser() {
        loggedIn("13911112222", "abc12345", null, null);
        clientId("cid-1");
        waitFor(bound("13911112222", "cid-1"));
        assertEquals("cid-1", pref("clientid"));
    }

    @Test
    public void aGuestsClientIdIsKeptAndBoundAfterLogin() {
        clientId("cid-2");
        assertEquals("cid-2", pref("clientid"));
        loggedIn("13911112222", "abc12345", null, null);
        // Logging in by itself does not bind the id stored while a guest.
        assertNull(boundClient("13911112222"));
        // the next start of the app binds it
        ServerPushReceiver.initGT(context());
        waitFor(bound("13911112222", "cid-2"));
    }

    /** The SDK's broadcast to the app. */
    private static void broadcast(Intent extras) {
        Context c = context();
        // The action and package are set so the app's own receiver gets the intent, and idling the
        // main looper runs the receiver before returning.
        c.sendBroadcast(extras.setAction("com.igexin.sdk.action.com.velrolin.xinyi").setPackage(c.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    private static Notification push(String payload) {
        // The payload is sent as UTF-8 bytes, and the resulting notification is then read under id
        // 1.
        broadcast(new Intent().putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(nm).getNotification(1);
    }

    private static void clientId(String cid) {
        broadcast(new Intent().putExtra("action", 10002).putExtra("clientid", cid));
    }

    /** Taps the notification: gives the screen it opens. */
    private static Intent tap(Notification n) throws PendingIntent.CanceledException {
        // Firing the content intent records the started activity on the application, where
        // getNextStartedActivity finds it.
        n.contentIntent.send();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static BooleanSupplier bound(final String mobile, final String cid) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return cid.equals(boundClient(mobile));
            }
        };
    }

    /** The client id the stand-in has bound to the user, or null. */
    private static String boundClient(String mobile) {
        try {
            // An AssertionError from the call is returned as null, so bound can poll until the
            // binding exists.
            return TestBackend.call("GET", "backoffice/push?mobile=" + mobile);
        } catch (AssertionError notBound) {
            return null;
        }
    }
}
