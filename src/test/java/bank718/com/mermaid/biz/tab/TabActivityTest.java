/*
 * Checks MainActivity's tabs. A tab can be switched by a tap, by TabActivity.launch with an index
 * delivered through newIntent, or by a sticky INDEX_2 event on EventBus. Back pressed once shows a
 * toast and keeps the screen, and a second press finishes it. A recreated screen keeps the tapped
 * tab, and launch from another screen opens the asked-for tab on a fresh start.
 */
package bank718.com.mermaid.biz.tab;

import android.app.Activity;
import android.view.KeyEvent;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.biz.about.AboutActivity;

import com.velrolin.xinyi.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab screen: switching tabs by tap, by launch(ctx, n) and by the sticky "INDEX_2"; leaving; recreation. */
public class TabActivityTest extends AppTest {

    @Test
    public void tabsSwitchByTapLaunchAndStickyEventAndBackTwiceLeaves() {
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        MainActivity a = c.get();
        assertEquals("TAB0", shownTab(a));
        tapTab(a, 3);
        assertEquals("TAB3", shownTab(a));

        TabActivity.launch(a, 1);
        // launch only starts an intent; handing that intent to the running controller reaches
        // onNewIntent, and idling the looper lets the switch happen.
        c.newIntent(started(a));
        shadowOf(a.getMainLooper()).idle();
        assertEquals("TAB1", shownTab(a));

        // A sticky post is also delivered to subscribers that register later; the looper is idled
        // so delivery on the main thread completes.
        EventBus.getDefault().postSticky("INDEX_2");
        shadowOf(a.getMainLooper()).idle();
        assertEquals("TAB2", shownTab(a));

        // Two presses with no delay between them: the first only warns, the second finishes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreationKeepsTheTabShown() {
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        tapTab(c.get(), 3);
        // recreate rebuilds the activity, so the tab must come back from saved state; c.get() then
        // returns the new instance.
        c.recreate();
        shadowOf(c.get().getMainLooper()).idle();
        assertEquals("TAB3", shownTab(c.get()));
    }

    @Test
    public void launchWithATabOpensThatTabOnAFreshStart() {
        Activity about = start(AboutActivity.class);
        TabActivity.launch(about, 3);
        assertEquals("TAB3", shownTab(follow(about, TabActivity.class)));
    }
}
