package bank718.com.mermaid.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.global.App;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * What the account tests do on a screen as a person would (type, tap, pull a list), what they
 * read back from it, and the stand-in's back-office calls of the account areas.
 */
public final class Screen {

    private Screen() {
    }

    /** Starts an activity with the intent its launch(...) builds, through create/start/resume. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(App.getContext(), cls)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Taps a view and lets the main looper run what the tap posted (toasts, and ButterKnife's
     * re-enabling of clicks, which are ignored until then).
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity the screen started last, or null. */
    public static Intent started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    public static String pref(String key) {
        return SharePrefUtil.getString(App.getContext(), key, "");
    }

    /** A finger pulling the pull-to-refresh view down (refresh) or up (load more). */
    public static void pull(View spring, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f;
        float y = spring.getHeight() / 2f;
        float to = y + (down ? 600 : -600);
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The stand-in's record of a user, as a JSON object. */
    public static JsonObject user(String mobile) {
        return TestBackend.user(mobile);
    }

    /** Whether a login token still works: the stand-in refreshes it only while it is known. */
    public static boolean tokenWorks(String token, String userId) {
        String reply = TestBackend.call("POST", "api/token/refresh?token=" + enc(token) + "&userId=" + enc(userId));
        return new Gson().fromJson(reply, JsonObject.class).get("status").getAsInt() == 0;
    }

    /** Gives the user a deal password, as if set earlier. */
    public static void dealPassword(String mobile, String password) {
        TestBackend.call("POST", "backoffice/fund?mobile=" + enc(mobile) + "&dealPassword=" + enc(password));
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
