package bank718.com.mermaid.biz.cardmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.global.App;
import bank718.com.mermaid.utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helpers of the money screens: a user set up in the backend stand-in's back office with a
 * deal password, a balance and a bound card, and stored in preferences as the app leaves them.
 */
public final class MoneyFixture {

    public static final String MOBILE = "13900000001";
    public static final String CARD = "6225880112345678123";
    public static final String DEAL_PASSWORD = "135790";

    private MoneyFixture() {
    }

    /** Gives the logged-in user (see AppTest.loggedIn) the deal password, the balance and a CMB card. */
    public static void fund(String available) {
        TestBackend.call("POST", "backoffice/fund?mobile=" + MOBILE + "&dealPassword=" + DEAL_PASSWORD
                + "&available=" + available + "&bankCode=CMB&cardNo=" + CARD);
        Context c = App.getContext();
        SharePrefUtil.saveBoolean(c, "hasDealPsd", true);
        SharePrefUtil.saveBoolean(c, "hadbindcard", true);
        SharePrefUtil.saveString(c, "bankcode", "CMB");
        SharePrefUtil.saveString(c, "bankcardnum", CARD);
        SharePrefUtil.saveString(c, "avaAmount", available);
    }

    /** Starts an activity as its launch(Context) does. */
    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(App.getContext(), type)).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners ignore every tap
     * until a runnable they post has run.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static BooleanSupplier finishing(final Activity a) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.isFinishing();
            }
        };
    }
}
