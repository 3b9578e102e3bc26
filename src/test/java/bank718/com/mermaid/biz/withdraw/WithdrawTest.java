/*
 * Drives withdrawal to the bound card. After login and fund, the screen shows the balance and
 * card, and a tap sends the amount and deal password. TestBackend's user record is the reference:
 * its available balance and records are compared after each step. The second test walks the
 * refusals, from the local password length check to server errors and a revoked login. The third
 * holds the withdraw reply so it arrives after the screen, new and then the older fragment, is
 * left.
 */
package bank718.com.mermaid.biz.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.cardmanager.MoneyFixture;
import bank718.com.mermaid.biz.login.LoginActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing to the bound card with the deal password. */
public class WithdrawTest extends MoneyFixture {

    @Test
    public void withdrawsToCard() {
        login();
        fund("500");
        Activity a = start(WithdrawActivity.class);
        assertEquals("500.00", text(a, R.id.tv_avaliable));
        assertEquals("招商银行", text(a, R.id.tv_bankcardname));
        assertEquals("6225****123", text(a, R.id.tv_bankcardno));

        type(a, R.id.et_withdraw, "120.5");
        type(a, R.id.et_trade_pwd, DEAL_PASSWORD);
        click(a, R.id.btn_withdraw);
        // The screen finishes on success, so waiting for finishing is waiting for the reply.
        waitFor(finishing(a));

        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject u = TestBackend.user(MOBILE);
        // 500 minus 120.5 leaves 379.5 in the backend record.
        assertEquals("379.5", u.get("available").getAsString());
        JsonArray records = u.getAsJsonArray("records");
        // The withdrawal is read as the last entry of the records list.
        JsonObject r = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("WITHDRAW", r.get("type").getAsString());
        assertEquals("120.5", r.get("amount").getAsString());
    }

    @Test
    public void refusesWrongPasswordOverdraftAndLapsedLogin() throws Exception {
        JsonObject login = login();
        fund("500.00");
        Activity a = start(WithdrawActivity.class);
        type(a, R.id.et_withdraw, "100");
        // A 5-character password is refused locally with a toast, before any request.
        type(a, R.id.et_trade_pwd, "12345");
        click(a, R.id.btn_withdraw);
        assertEquals("请输入6-16位交易密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_trade_pwd, "246810");
        // Each retry clears the tap guard first, so the successive clicks here are not dropped.
        forgetLastTap();
        click(a, R.id.btn_withdraw);
        waitForToast("交易密码错误");
        // 500.01 is one cent over the balance; the server refuses it and the balance stays 500.00.
        type(a, R.id.et_withdraw, "500.01");
        type(a, R.id.et_trade_pwd, DEAL_PASSWORD);
        forgetLastTap();
        click(a, R.id.btn_withdraw);
        waitForToast("可用余额不足");
        assertEquals("500.00", TestBackend.user(MOBILE).get("available").getAsString());

        // A login that can no longer be refreshed: the reply is HTTP 401 with no body, the login
        // screen opens and the withdrawal screen says so without breaking.
        TestBackend.revokeToken(login.get("token").getAsString());
        forgetLastTap();
        click(a, R.id.btn_withdraw);
        waitForToast("系统或网络错误");
        assertFalse(a.isFinishing());
        assertEquals("500.00", TestBackend.user(MOBILE).get("available").getAsString());
        // The login screen is started from the withdrawal screen, which stays open.
        assertEquals(LoginActivity.class.getName(), startedClass(a));
    }

    /** Two quick taps withdraw once; a reply that comes after the screen was left (new and old screen) is taken quietly. */
    @Test
    public void twoTapsWithdrawOnceAndALateReplyFindsTheScreenLeft() throws Exception {
        login();
        fund("500");
        TestBackend.hold("api/fund/withdraw");
        ActivityController<WithdrawActivity> c = controller(WithdrawActivity.class, null);
        type(c.get(), R.id.et_withdraw, "100");
        type(c.get(), R.id.et_trade_pwd, DEAL_PASSWORD);
        // The second click comes at once and is dropped, so only one 100 leaves: 500 becomes 400.
        click(c.get(), R.id.btn_withdraw);
        click(c.get(), R.id.btn_withdraw);
        leave(c);
        assertEquals("400", TestBackend.user(MOBILE).get("available").getAsString());

        forgetLastTap();
        TestBackend.hold("api/fund/withdraw");
        c = controller(WithdrawActivity.class, null);
        // The older fragment replaces the content and uses its own ids; its withdrawal takes 400
        // down to 300.
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, new WithdrawFragment()).commitNow();
        type(c.get(), R.id.et_input_money, "100");
        type(c.get(), R.id.et_input_deal_password, DEAL_PASSWORD);
        click(c.get(), R.id.bt_withdraw);
        leave(c);
        assertEquals("300", TestBackend.user(MOBILE).get("available").getAsString());
    }
}
