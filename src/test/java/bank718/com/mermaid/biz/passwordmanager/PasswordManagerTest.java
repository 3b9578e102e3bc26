/*
 * Checks the password manager menu and the gesture change flow. The menu test reads which screen
 * each item starts and which mode the deal-password item passes; that mode depends on the
 * hasDealPsd preference. The gesture test stores an old gesture and drives the check and set
 * screens by sending the broadcasts the check screen sends.
 */
package bank718.com.mermaid.biz.passwordmanager;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import bank718.com.mermaid.biz.gesture.GestureEditCheckActivity;
import bank718.com.mermaid.biz.gesture.GestureEditSetActivity;
import bank718.com.mermaid.biz.passwordmanager.change_login_psd.ChangeLoginPsdActivity;
import bank718.com.mermaid.biz.passwordmanager.forget_deal_psd.FindDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The password manager's menu, and the change of the gesture through the check of the old one. */
public class PasswordManagerTest extends AppTest {

    @Test
    public void menuOpensEachPasswordScreen() {
        loggedIn("13911112222", "abc12345", null, null);
        PasswordManagerActivity a = start(PasswordManagerActivity.class);
        click(a, R.id.tv_change_login_psd);
        assertEquals(ChangeLoginPsdActivity.class.getName(), startedClass(a));
        click(a, R.id.tv_forget_deal_psd);
        assertEquals(FindDealPasswordActivity.class.getName(), startedClass(a));
        assertEquals("设置交易密码", text(a, R.id.tv_deal_psd));
        click(a, R.id.tv_deal_psd);
        Intent deal = started(a);
        assertEquals(SetDealPasswordActivity.class.getName(), deal.getComponent().getClassName());
        // With no deal password yet, the item opens the screen to set one, mode 1.
        assertEquals(1, deal.getIntExtra("mode", 0));

        SharePrefUtil.saveBoolean(context(), "hasDealPsd", true);
        // A new screen is started after the preference is saved; it shows the change label and
        // passes mode 2.
        a = start(PasswordManagerActivity.class);
        assertEquals("修改交易密码", text(a, R.id.tv_deal_psd));
        click(a, R.id.tv_deal_psd);
        assertEquals(2, started(a).getIntExtra("mode", 0));
    }

    @Test
    public void changesTheGestureAfterCheckingTheOldOne() {
        JsonObject u = loggedIn("13911112222", "abc12345", null, null);
        PasswordManagerActivity a = start(PasswordManagerActivity.class);
        // no gesture yet: straight to setting one
        click(a, R.id.tv_change_gesture);
        assertEquals(GestureEditSetActivity.class.getName(), startedClass(a));

        // The gesture is stored under the key gpwd followed by the user id; from now on the item
        // goes through the check first.
        SharePrefUtil.saveString(context(), "gpwd" + u.get("userId").getAsString(), "md5-of-old");
        // a check that another screen asked for (coming back to the app) leads nowhere
        checkPassed();
        assertNull(started(a));
        click(a, R.id.tv_change_gesture);
        assertEquals(GestureEditCheckActivity.class.getName(), startedClass(a));
        checkPassed();
        // A pass after the check screen was opened from the menu leads on to the set screen; one
        // more pass leads nowhere.
        assertEquals(GestureEditSetActivity.class.getName(), startedClass(a));
        checkPassed();
        assertNull(started(a));
    }

    /** What the gesture check screen broadcasts when the gesture drawn is right. */
    private static void checkPassed() {
        // Both broadcast actions are sent, and the main looper is idled so the receivers run
        // before the caller asserts.
        BroadcastUtil.sendBroadcast(context(), new Intent(), "TO_CHANGE_GPWD");
        BroadcastUtil.sendBroadcast(context(), new Intent(), "TO_CHANGE_GEST_PWD");
        ShadowLooper.idleMainLooper();
    }
}
