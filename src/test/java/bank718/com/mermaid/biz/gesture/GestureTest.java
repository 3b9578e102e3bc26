/*
 * Tests the gesture lock by drawing patterns on the gesture view with synthetic touch events. A
 * gesture is stored as the MD5 of its dot string under gpwd plus the user id, so the test can
 * plant it or read it back directly. The tests cover setting a gesture after the first login and
 * checking one on start, with five tries before the login is cleared. They also cover asking for
 * it when the app returns from the background or the device is unlocked.
 */
package bank718.com.mermaid.biz.gesture;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;
import bank718.com.mermaid.ui.gestures.commen.Md5Util;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock: set after a first login, asked for on start, on return from the background and on unlock. */
public class GestureTest extends AppTest {

    /** Draws through the dots (1 to 9, row by row) of the gesture screen's 3x3 pattern. */
    private static void draw(Activity a, String dots) {
        // The drawing view is the first child of the container's first child. It is laid out as a
        // 900 by 900 square, so each of the nine cells is 300 pixels wide.
        ViewGroup container = (ViewGroup) a.findViewById(R.id.gesture_container);
        View line = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        line.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            // Dot 1 is index 0; the column is the index mod 3 and the row is the index divided by
            // 3, and each touch lands at the cell centre. For example, dot 6 is index 5, column 2
            // and row 1, so x is 750 and y is 450.
            int dot = dots.charAt(i) - '1';
            // The first point is a DOWN and each later point a MOVE, one millisecond apart, so the
            // path passes through the dots in the order given.
            line.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    dot % 3 * 300 + 150, dot / 3 * 300 + 150, 0));
        }
        // The UP at 0,0, fifty milliseconds after the start, ends the gesture.
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the main looper 1.5 seconds ahead so that work the view posts with a delay up to
        // that time has run before the caller reads the hint.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    private static String hint(Activity a) {
        return text(a, R.id.erro);
    }

    @Test
    public void firstLoginAsksForAGestureDrawnTwiceWithFourDotsAtLeast() {
        Activity tab = start(MainActivity.class);
        // Before any login, MainActivity starts nothing.
        assertEquals(null, startedClass(tab));
        String userId = loggedIn("13900000004", "abc123456", null, null).get("userId").getAsString();
        // Posting the string gpwd on the default EventBus makes MainActivity open the set-gesture
        // screen for the logged-in user.
        EventBus.getDefault().post("gpwd");
        assertEquals(GestureEditSetActivity.class.getName(), startedClass(tab));

        Activity set = start(GestureEditSetActivity.class);
        // The mobile is shown with its middle four digits masked.
        assertEquals("139****0004", text(set, R.id.phonenum));
        // Three dots are too few, and four are taken as the first drawing. A different second
        // drawing is refused, and repeating 1236 saves it.
        draw(set, "123");
        assertEquals("最少链接4个点, 请重新输入", hint(set));
        draw(set, "1236");
        assertEquals("请再次绘制手势密码", hint(set));
        draw(set, "1239");
        assertEquals("与上一次绘制不一致，请重新绘制", hint(set));
        draw(set, "1236");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5Util.md5("1236"), SharePrefUtil.getString(context(), "gpwd" + userId, ""));
        assertTrue(set.isFinishing());
    }

    @Test
    public void checkAllowsFiveTriesThenClearsTheLoginAndOpensTheLoginScreen() {
        String userId = loggedIn("13900000005", "abc123456", null, null).get("userId").getAsString();
        // Planting the hash of 14789 as the user's gesture makes MainActivity ask for a check on
        // start.
        SharePrefUtil.saveString(context(), "gpwd" + userId, Md5Util.md5("14789"));
        Activity tab = start(MainActivity.class);
        assertEquals(GestureEditCheckActivity.class.getName(), startedClass(tab));

        Activity check = start(GestureEditCheckActivity.class);
        draw(check, "14789");
        assertTrue(check.isFinishing());

        check = start(GestureEditCheckActivity.class);
        // Four wrong tries leave one more try, and the login is still kept after them.
        for (int i = 0; i < 4; i++) {
            draw(check, "1478");
        }
        assertEquals("密码错误，还可以再输入1次", hint(check));
        assertTrue(SharePrefUtil.getBoolean(context(), "isLogin", false));
        draw(check, "1478");
        // The fifth wrong try clears both the isLogin flag and the saved gesture.
        assertFalse(SharePrefUtil.getBoolean(context(), "isLogin", false));
        assertEquals("", SharePrefUtil.getString(context(), "gpwd" + userId, ""));
        // The login screen opens above the tab screen (the latest start comes first).
        assertEquals(LoginActivity.class.getName(), startedClass(check));
        assertEquals(TabActivity.class.getName(), startedClass(check));
    }

    @Test
    public void aReturnFromTheBackgroundAndAnUnlockAskForTheGesture() {
        String userId = loggedIn("13900000006", "abc123456", null, null).get("userId").getAsString();
        SharePrefUtil.saveString(context(), "gpwd" + userId, Md5Util.md5("2580"));
        ActivityController<WebviewActivity> c = controller(WebviewActivity.class,
                new Intent(context(), WebviewActivity.class).putExtra("title", "帮助").putExtra("url", "http://www.lender.example/help.html"));
        // Started while the app is in the foreground, this screen asks for no gesture.
        assertEquals(null, startedClass(c.get()));

        // Another app comes to the top.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // Another package is made the top task before the stop, and the test then waits until
        // isrestart has been stored.
        shadowOf(am).setTasks(Collections.singletonList(other));
        c.pause().stop();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return SharePrefUtil.getBoolean(context(), "isrestart", false);
            }
        });
        // The task list is emptied before restart and resume, and the check screen then opens.
        shadowOf(am).setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        c.restart().resume();
        assertEquals(GestureEditCheckActivity.class.getName(), startedClass(c.get()));

        // ACTION_USER_PRESENT, which the system sends on unlock, opens the check screen again;
        // idling the looper delivers the broadcast.
        context().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertEquals(GestureEditCheckActivity.class.getName(), startedClass(c.get()));
    }
}
