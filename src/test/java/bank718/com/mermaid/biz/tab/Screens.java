package bank718.com.mermaid.biz.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNull;

/**
 * Test helpers of the start, tab, home, invest-list and My screens: a finger's pull on a
 * SpringView, the texts a screen shows, and the back-office calls of LoanModule, HomeModule and
 * MoneyModule.
 */
public final class Screens {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** Starts an activity (setup) as an intent would; ClosingAppTest destroys it after the test. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return open(type, null).get();
    }

    /** Destroys the opened activities, so that none stays subscribed to the EventBus. */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                if (!c.get().isDestroyed()) {
                    c.destroy();
                }
            } catch (IllegalStateException e) {
                // Torn down by the app itself: TabActivity's second back press calls onDestroy.
            }
        }
        opened.clear();
    }

    /** The tag of the one tab fragment in view. */
    public static String shownTab(FragmentActivity a) {
        String shown = null;
        for (int i = 0; i < 4; i++) {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("TAB" + i);
            if (f != null && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = "TAB" + i;
            }
        }
        return shown;
    }

    /**
     * Taps a view and runs the main looper, which also lets ButterKnife's click debounce (one
     * static flag for the whole app) take clicks again.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Pulls the SpringView down (refresh) or up (load more) past its header or footer and lets go. */
    public static void pull(View springView, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = springView.getWidth() / 2f;
        float from = down ? 10 : springView.getHeight() - 10;
        float to = down ? from + 600 : from - 600;
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 6; i++) {
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    from + (to - from) * i / 6, 0));
        }
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The non-empty texts of the visible TextViews (buttons included) under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The next reply of the loan list is cut off mid-way, as when the connection breaks. */
    public static void breakNextLoanList() {
        TestBackend.call("POST", "backoffice/loan/breakNextList");
    }

    /** Publishes a new app version. */
    public static void release(int versionCode, String downloadUrl) {
        TestBackend.call("POST", "backoffice/release?versionCode=" + versionCode + "&downloadUrl=" + downloadUrl);
    }

    /** The query and login token of the last update check, as the stand-in saw them. */
    public static JsonObject lastUpdateCheck() {
        return new Gson().fromJson(TestBackend.call("GET", "backoffice/lastUpdateCheck"), JsonObject.class);
    }

    /** Sets a user's available balance. */
    public static void balance(String mobile, String available) {
        TestBackend.call("POST", "backoffice/fund?mobile=" + mobile + "&available=" + available);
    }
}
