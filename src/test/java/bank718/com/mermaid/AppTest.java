package bank718.com.mermaid;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import bank718.com.mermaid.global.App;
import bank718.com.mermaid.utils.OnClickUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: each test runs against a fresh backend stand-in state, and the network
 * replies, which arrive on the main looper, are waited for with waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * A fresh stand-in state, and nothing left of an earlier test in the app's statics: the EventBus
     * with the subscriptions and sticky events of earlier screens, ButterKnife's click debounce,
     * which stays off when a test ends right after a click, the last tap OnClickUtil keeps, and the
     * LocalBroadcastManager with the receivers of earlier screens.
     */
    @Before
    public void resetBackend() throws Exception {
        TestBackend.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Field tap = OnClickUtil.class.getDeclaredField("lastClickTime");
        tap.setAccessible(true);
        tap.set(null, 0L);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /**
     * SharePrefUtil keeps the SharedPreferences it opened first; dropping them lets the next test,
     * from its App.onCreate on, read its own fresh ones.
     */
    @After
    public void forgetPreferences() throws Exception {
        Field prefs = SharePrefUtil.class.getDeclaredField("sp1");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    protected static Context context() {
        return App.getContext();
    }

    /** Runs the main looper until the condition holds; fails after about five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached");
    }

    /** Waits until the latest toast reads text. */
    protected static void waitForToast(final String text) {
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Registers a user in the stand-in and stores the login as the login screen leaves it (name
     * and idNumber null: not verified); gives the stand-in's userId, userCenterId and token.
     */
    protected static JsonObject loggedIn(String mobile, String password, String name, String idNumber) {
        JsonObject u = TestBackend.createUser(mobile, password, name, idNumber);
        Context c = context();
        SharePrefUtil.saveBoolean(c, "isLogin", true);
        SharePrefUtil.saveString(c, "userId", u.get("userId").getAsString());
        SharePrefUtil.saveString(c, "userCenterId", u.get("userCenterId").getAsString());
        SharePrefUtil.saveString(c, "token", u.get("token").getAsString());
        SharePrefUtil.saveString(c, "mobile", mobile);
        if (name != null) {
            SharePrefUtil.saveString(c, "name", name);
            SharePrefUtil.saveString(c, "id_number", idNumber);
            SharePrefUtil.saveBoolean(c, "hadcetificate", true);
        }
        return u;
    }
}
