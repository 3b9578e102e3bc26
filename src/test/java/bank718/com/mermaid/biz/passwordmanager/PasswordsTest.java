/*
 * Checks the login and deal password screens against the test backend. Each test logs in a user,
 * types into the screen's fields and submits. It then checks the backend's stored password, the
 * token, the preferences, the toast or the next screen. Mode 1 of the deal-password screen sets a
 * first password and mode 2 changes one and needs the old; the reset screen takes an SMS code from
 * the backend.
 */
package bank718.com.mermaid.biz.passwordmanager;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.passwordmanager.change_login_psd.ChangeLoginPsdActivity;
import bank718.com.mermaid.biz.passwordmanager.forget_deal_psd.FindDealPasswordActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.tab.TabActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Changing the login password, and setting, changing and resetting the deal password. */
public class PasswordsTest extends AppTest {

    /**
     * One user serves every test, and the backend's record is looked up by this mobile.
     */
    private static final String MOBILE = "13911112222";

    @Test
    public void changingTheLoginPasswordLogsOut() {
        JsonObject u = loggedIn(MOBILE, "abc12345", null, null);
        ChangeLoginPsdActivity a = start(ChangeLoginPsdActivity.class);
        type(a, R.id.cet_oldpwd, "abc12345");
        type(a, R.id.cet_pwd, "xyz98765");
        type(a, R.id.cet_commitpwd, "xyz98765");
        click(a, R.id.btn_commit);
        // The screen finishes once the reply is in; only then are the backend and preferences
        // read.
        waitFor(finishing(a));
        assertEquals("xyz98765", TestBackend.user(MOBILE).get("password").getAsString());
        // The old token no longer works, the stored one is emptied, and the user is sent to the
        // tab screen.
        assertFalse(TestBackend.tokenWorks(u.get("token").getAsString(), u.get("userId").getAsString()));
        assertEquals("", pref("token"));
        assertEquals(TabActivity.class.getName(), startedClass(a));
    }

    @Test
    public void settingTheDealPasswordLeadsToBindingACard() {
        loggedIn(MOBILE, "abc12345", null, null);
        SetDealPasswordActivity a = start(SetDealPasswordActivity.class, new Intent().putExtra("mode", 1));
        type(a, R.id.cet_pwd, "pay123456");
        type(a, R.id.cet_commitpwd, "pay123456");
        click(a, R.id.btn_commit);
        waitFor(finishing(a));
        assertEquals("设置交易密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pay123456", TestBackend.user(MOBILE).get("dealPassword").getAsString());
        // Setting a first deal password leads on to binding a card.
        assertEquals(BindCardActivity.class.getName(), startedClass(a));
    }

    @Test
    public void changesTheDealPassword() {
        loggedIn(MOBILE, "abc12345", null, null);
        // The backend is given a deal password first, since the change needs the old one.
        TestBackend.dealPassword(MOBILE, "pay123456");
        SetDealPasswordActivity a = start(SetDealPasswordActivity.class, new Intent().putExtra("mode", 2));
        type(a, R.id.cet_old, "pay123456");
        type(a, R.id.cet_pwd, "pay654321");
        type(a, R.id.cet_commitpwd, "pay654321");
        click(a, R.id.btn_commit);
        waitFor(finishing(a));
        assertEquals("pay654321", TestBackend.user(MOBILE).get("dealPassword").getAsString());
    }

    @Test
    public void dealPasswordRepliesReachingAScreenLeftDoNoHarm() {
        loggedIn(MOBILE, "abc12345", null, null);
        // The set request is held, so its reply is not in when the screen is left.
        TestBackend.hold("api/user/dealPassword/set");
        ActivityController<SetDealPasswordActivity> set = controller(SetDealPasswordActivity.class, new Intent().putExtra("mode", 1));
        type(set.get(), R.id.cet_pwd, "pay123456");
        type(set.get(), R.id.cet_commitpwd, "pay123456");
        click(set.get(), R.id.btn_commit);
        leave(set);

        TestBackend.hold("api/user/dealPassword/change");
        ActivityController<SetDealPasswordActivity> change = controller(SetDealPasswordActivity.class, new Intent().putExtra("mode", 2));
        type(change.get(), R.id.cet_old, "pay123456");
        type(change.get(), R.id.cet_pwd, "pay654321");
        type(change.get(), R.id.cet_commitpwd, "pay654321");
        click(change.get(), R.id.btn_commit);
        leave(change);
        // The backend ends at the changed password, so the set and the change both took effect
        // although neither screen was there for its reply.
        assertEquals("pay654321", TestBackend.user(MOBILE).get("dealPassword").getAsString());
    }

    @Test
    public void resetsAForgottenDealPasswordWithTheSmsCode() {
        loggedIn(MOBILE, "abc12345", null, null);
        TestBackend.dealPassword(MOBILE, "pay123456");
        FindDealPasswordActivity a = start(FindDealPasswordActivity.class);
        click(a, R.id.tv_getcode);
        waitForToast("发送成功");
        type(a, R.id.cet_pwd, "pay654321");
        type(a, R.id.cet_commitpwd, "pay654321");
        // The code is the one the backend sent to this mobile for resetting the deal password.
        type(a, R.id.cet_code, TestBackend.sms(MOBILE, "CONFIRM_CREDITMARKET_RESET_PAYMENTPASSWORD"));
        click(a, R.id.btn_commit);
        waitFor(finishing(a));
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset also records that a deal password exists.
        assertTrue(SharePrefUtil.getBoolean(context(), "hasDealPsd", false));
        assertEquals("pay654321", TestBackend.user(MOBILE).get("dealPassword").getAsString());
    }

    @Test
    public void dealPasswordRules() {
        loggedIn(MOBILE, "abc12345", null, null);
        TestBackend.dealPassword(MOBILE, "pay123456");
        SetDealPasswordActivity set = start(SetDealPasswordActivity.class, new Intent().putExtra("mode", 1));
        // Only the new password is typed: the length rule is checked before the confirmation, and
        // 5 characters are under the minimum of 6.
        type(set, R.id.cet_pwd, "pay12");
        click(set, R.id.btn_commit);
        assertEquals("请输入6-16位新密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.cet_pwd, "pay123456");
        type(set, R.id.cet_commitpwd, "pay123457");
        click(set, R.id.btn_commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        SetDealPasswordActivity change = start(SetDealPasswordActivity.class, new Intent().putExtra("mode", 2));
        type(change, R.id.cet_old, "pay123456");
        // The new password differs from the old only in letter case and is still refused, so the
        // comparison ignores case.
        type(change, R.id.cet_pwd, "PAY123456");
        type(change, R.id.cet_commitpwd, "PAY123456");
        click(change, R.id.btn_commit);
        assertEquals("新旧密码不能相同！", ShadowToast.getTextOfLatestToast());
        // Only the old password is changed, and the new fields keep what was typed; the backend
        // then rejects the wrong old one.
        type(change, R.id.cet_old, "pay000000");
        click(change, R.id.btn_commit);
        waitForToast("原交易密码错误");

        FindDealPasswordActivity reset = start(FindDealPasswordActivity.class);
        type(reset, R.id.cet_pwd, "pay654321");
        type(reset, R.id.cet_commitpwd, "pay654321");
        // This code was never sent, so the backend refuses it; the last check shows that none of
        // the three attempts changed the stored password.
        type(reset, R.id.cet_code, "123456");
        click(reset, R.id.btn_commit);
        waitForToast("验证码错误");
        assertEquals("pay123456", TestBackend.user(MOBILE).get("dealPassword").getAsString());
    }
}
