package bank718.com.mermaid.biz.cardmanager;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.utils.SharePrefUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the money screens' tests: a user set up in the backend stand-in's back office with a
 * deal password, a balance and a bound card, and stored in preferences as the app leaves them.
 * The screens a test starts are closed after it, so that none of them still listens for events
 * in the next test.
 */
public abstract class MoneyFixture extends AppTest {

    protected static final String MOBILE = "13900000001";
    protected static final String CARD = "6225880112345678123";
    protected static final String DEAL_PASSWORD = "135790";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
    }

    /** Logs the user in, certified (see AppTest.loggedIn); gives userId, userCenterId and token. */
    protected static com.google.gson.JsonObject login() {
        return loggedIn(MOBILE, "abc123456", "张三", "110101199001011234");
    }

    /** Gives the logged-in user the deal password, the balance and a CMB card. */
    protected static void fund(String available) {
        TestBackend.call("POST", "backoffice/fund?mobile=" + MOBILE + "&dealPassword=" + DEAL_PASSWORD
                + "&available=" + available + "&bankCode=CMB&cardNo=" + CARD);
        SharePrefUtil.saveBoolean(context(), "hasDealPsd", true);
        SharePrefUtil.saveBoolean(context(), "hadbindcard", true);
        SharePrefUtil.saveString(context(), "bankcode", "CMB");
        SharePrefUtil.saveString(context(), "bankcardnum", CARD);
        SharePrefUtil.saveString(context(), "avaAmount", available);
    }

    /** Starts an activity as its launch(Context) does. */
    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners ignore every tap
     * until a runnable they post has run.
     */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static BooleanSupplier finishing(final Activity a) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.isFinishing();
            }
        };
    }
}
