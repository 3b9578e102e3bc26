package bank718.com.mermaid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import bank718.com.mermaid.global.App;
import bank718.com.mermaid.http.RetrofitInterface;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.ui.view.WheelView_add;
import bank718.com.mermaid.utils.OnClickUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test runs against a fresh backend stand-in state, and the network
 * replies, which arrive on the main looper, are waited for with waitFor. The screens a test starts
 * are closed after it; the helpers do on a screen what a person does (tap, type, pull) and read
 * back what it shows and what it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final List<ActivityController<?>> screens = new ArrayList<>();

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
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        forgetLastTap();
        setStatic(LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * Destroys the screens the test started, so that none of them still answers (EventBus,
     * broadcasts) in later tests. The replies still on their way reach them first, not the screens
     * of the next test. SharePrefUtil keeps the SharedPreferences it opened first; dropping them
     * lets the next test, from its App.onCreate on, read its own fresh ones.
     */
    @After
    public void closeScreensAndForgetPreferences() throws Exception {
        try {
            TestBackend.release();
            waitForReplies();
            for (ActivityController<?> c : screens) {
                try {
                    if (!c.get().isDestroyed()) {
                        c.destroy();
                    }
                } catch (IllegalStateException e) {
                    // Torn down by the app itself: TabActivity's second back press calls onDestroy.
                }
            }
        } finally {
            screens.clear();
            setStatic(SharePrefUtil.class, "sp1", null);
        }
    }

    /** Runs the main looper until no call is in flight and every reply has been handled. */
    protected static void waitForReplies() {
        final Dispatcher calls = ((OkHttpClient) RetrofitSingleton.getRetrofit(context()).callFactory()).dispatcher();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /**
     * Leaves the screen as a person does (pause, stop, destroy), then lets the replies held with
     * TestBackend.hold reach it.
     */
    protected static void leave(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        TestBackend.release();
        waitForReplies();
    }

    private static void setStatic(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** OnClickUtil's guard against double taps (2 s) keeps the last tap in a static field. */
    protected static void forgetLastTap() throws ReflectiveOperationException {
        setStatic(OnClickUtil.class, "lastClickTime", 0L);
    }

    protected static Context context() {
        return App.getContext();
    }

    /** Runs the main looper until the condition holds; fails after about twenty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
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

    protected static BooleanSupplier finishing(final Activity a) {
        return new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.isFinishing();
            }
        };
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

    /** Logs in 张三, verified, under the mobile (see loggedIn). */
    protected static JsonObject certified(String mobile) {
        return loggedIn(mobile, "abc123456", "张三", "110101199001011234");
    }

    /** Stores a bound card as the card screen leaves it. */
    protected static void cardBound(String bankCode, String cardNo) {
        SharePrefUtil.saveBoolean(context(), "hadbindcard", true);
        SharePrefUtil.saveString(context(), "bankcode", bankCode);
        SharePrefUtil.saveString(context(), "bankcardnum", cardNo);
    }

    /** A stored preference, "" when there is none. */
    protected static String pref(String key) {
        return SharePrefUtil.getString(context(), key, "");
    }

    /** The app's own service, to set up what earlier screens leave behind. */
    protected static RetrofitInterface service() {
        return RetrofitSingleton.getService(context());
    }

    protected static <T> T execute(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity (create, start, resume) as an intent (null: a plain one) would; it is closed after the test. */
    protected static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The screen started next (Robolectric keeps one queue for all activities), or null. */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The class name of the screen started next, or null. */
    protected static String startedClass(Activity a) {
        Intent i = started(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Runs the main looper until a screen has been started; it stays next in the queue. */
    protected static void waitForStart(final Activity a) {
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
    }

    /**
     * The next screen started, which must be of the given class; the system's permission requests
     * are passed over.
     */
    protected static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        while (intent != null && intent.getComponent() == null) {
            intent = started(from);
        }
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the given screen opened last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, next(from, type));
    }

    /**
     * Taps a view and runs the main looper, which also lets ButterKnife's click debounce (one
     * static flag for the whole app, ignoring taps until a runnable it posts has run) take clicks
     * again.
     */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** Runs the main looper until the list shows n rows (headers count). */
    protected static void waitForRows(final ListView list, final int n) {
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getCount() == n;
            }
        });
    }

    /** Runs the main looper, then counts the rows the list lays out wholly inside its height. */
    protected static int rowsOnScreen(ListView list) {
        ShadowLooper.idleMainLooper();
        int n = 0;
        while (n < list.getChildCount() && list.getChildAt(n).getBottom() <= list.getHeight()) {
            n++;
        }
        return n;
    }

    /** A row of a list as the list shows it (headers count), freshly bound. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The non-empty texts of the visible TextViews (buttons included) under view, in layout order. */
    protected static List<String> texts(View view) {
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

    /** A finger pulling a SpringView down (refresh) or up (load more) past its header or footer, and letting go. */
    protected static void pull(View spring, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = spring.getWidth() / 2f;
        float from = spring.getHeight() / 2f;
        float to = from + (down ? 800 : -800);
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Taps the field until its wheel dialog opens (its list has arrived), turns the wheel to row and confirms. */
    protected static void choose(final Activity a, final int field, int row) {
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                click(a, field);
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.empty) != null;
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView_add) d.findViewById(R.id.empty)).setDefault(row);
        d.findViewById(R.id.wheelview_dialog_btn).performClick();
    }

    /** Taps a tab (0 home, 1 invest, 2 borrow, 3 My) of the tab screen's bar. */
    protected static void tapTab(Activity a, int index) {
        click(((ViewGroup) a.findViewById(R.id.fragment_sailfishbar)).getChildAt(index));
    }

    /** The tag of the one tab fragment in view. */
    protected static String shownTab(FragmentActivity a) {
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
}
