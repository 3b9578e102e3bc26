/*
 * Drives the recharge screen end to end against TestBackend. Each test starts from a logged-in
 * user with 500.00 available, opens RechargeActivity, types an amount and taps recharge. payPage
 * then follows the started intent to the payment web page, whose URL carries the amount in whole
 * cents. The tests cover cleaning of the typed amount, cent rounding, the tap guard, token renewal
 * and the older fragment screen. The last test holds the funds fetch so that its replies arrive
 * after the screen has been left.
 */
package bank718.com.mermaid.biz.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.cardmanager.MoneyFixture;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Recharging: the amount, the token check, the payment page and the funds afterwards. */
public class RechargeTest extends MoneyFixture {

    /**
     * The login reply from setUp: its userId appears in the expected payment URL, and its token is
     * expired in the renewal test.
     */
    private JsonObject user;

    /**
     * Runs before every test, so each one starts logged in; the first test's opening assertion
     * shows the screen reading 500.00 afterwards.
     */
    @Before
    public void fundedUser() throws Exception {
        user = login();
        fund("500.00");
    }

    @Test
    public void paysOnPaymentPageAndShowsCreditedFunds() {
        final Activity a = start(RechargeActivity.class);
        assertEquals("500.00", text(a, R.id.tv_avaliable));
        assertEquals("招商银行", text(a, R.id.tv_bankcardname));
        assertEquals("6225****123", text(a, R.id.tv_bankcardno));
        assertEquals("单笔限额50,000元，单日限额50,000元", text(a, R.id.tv_bankrechargelimit));

        // 12.3 becomes amount=1230 in the URL: 12.3 times 100 gives 1230 cents.
        type(a, R.id.et_recharge, "12.3");
        click(a, R.id.btn_recharge);
        Activity page = payPage(a);
        WebView web = (WebView) page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the URL prefix is compared, because the token at its end differs for each login.
        assertTrue(url, url.startsWith("https://www.pay-service.example/h5/appJdPay/" + user.get("userId").getAsString()
                + "?amount=1230&retUrl=nnfe://back&bankCode=" + CARD + "&token="));

        // The gateway confirms the payment to the back office, then returns to the app.
        TestBackend.call("POST", "backoffice/recharge?mobile=" + MOBILE + "&amount=12.3");
        // Simulates the page navigating to the return address; the page's web view client must
        // finish the payment page, as the next assertion checks.
        shadowOf(web).getWebViewClient().onPageStarted(web, "nnfe://back", null);
        assertTrue(page.isFinishing());
        // The balance refresh arrives asynchronously, so this polls until 500.00 plus 12.30 shows
        // as 512.30.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "512.30".equals(text(a, R.id.tv_avaliable));
            }
        });
        // The deposit posted through the back office is expected as the record at index 0 of the
        // user's records.
        assertEquals("DEPOSIT", TestBackend.user(MOBILE).getAsJsonArray("records").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void cleansAmountAndSendsRoundedCents() throws Exception {
        Activity a = start(RechargeActivity.class);
        // The three checks show the cleaning rules: ".5" becomes 5, "005" becomes 5 and "00.5"
        // becomes 0.5. A leading dot and leading zeros are dropped, but a single zero before the
        // point is kept.
        type(a, R.id.et_recharge, ".5");
        assertEquals("5", text(a, R.id.et_recharge));
        type(a, R.id.et_recharge, "005");
        assertEquals("5", text(a, R.id.et_recharge));
        type(a, R.id.et_recharge, "00.5");
        assertEquals("0.5", text(a, R.id.et_recharge));
        // 0.00 survives the field's cleaning but is refused on tap with a toast, so no payment
        // page opens.
        type(a, R.id.et_recharge, "0.00");
        click(a, R.id.btn_recharge);
        assertEquals("请输入有效的充值金额", ShadowToast.getTextOfLatestToast());

        // 1.15 * 100 is 114.999..., which must still be 115 cents.
        type(a, R.id.et_recharge, "1.15");
        // Clears the tap guard, so this click is not swallowed as a quick second tap after the
        // refused one.
        forgetLastTap();
        click(a, R.id.btn_recharge);
        String url = shadowOf((WebView) payPage(a).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("?amount=115&"));
        // A second tap within 2 s opens nothing more.
        click(a, R.id.btn_recharge);
        // started gives null because the guard dropped the repeated tap and no new intent was
        // started.
        assertNull(started(a));
    }

    @Test
    public void lapsedTokenIsRenewedBeforeThePaymentPage() {
        // The token expires before the screen opens. The tap must still reach the page with
        // amount=10000 (100 times 100), so the call was renewed and retried.
        TestBackend.expireToken(user.get("token").getAsString());
        Activity a = start(RechargeActivity.class);
        type(a, R.id.et_recharge, "100");
        click(a, R.id.btn_recharge);
        String url = shadowOf((WebView) payPage(a).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("?amount=10000&"));
    }

    @Test
    public void olderScreenSendsEveryCent() {
        // The older fragment has its own field and button ids, and its 1.15 must also become 115
        // cents.
        RechargeActivity a = older(controller(RechargeActivity.class, null));
        type(a, R.id.et_input_money, "1.15");
        click(a, R.id.bt_recharge);
        String url = shadowOf((WebView) payPage(a).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("?amount=115&"));
    }

    /** After a payment both screens fetch the funds; a reply after the screen was left keeps the balance and touches no view. */
    @Test
    public void fundRepliesAfterLeavingAreKeptQuietly() {
        // The server balance becomes 600.00 while replies to the fund path are held back; per the
        // test's doc, those replies only land after leave(c).
        TestBackend.balance(MOBILE, "600.00");
        TestBackend.hold("api/user/fund");
        ActivityController<RechargeActivity> c = controller(RechargeActivity.class, null);
        // Posted once with the new screen shown and once after older swaps in the fragment, so
        // both screens have a fetch pending.
        EventBus.getDefault().post("RechargeSucess");
        older(c);
        EventBus.getDefault().post("RechargeSucess");
        leave(c);
        // The stored preference still takes 600 from the late replies, even though no view is left
        // to update.
        assertEquals(600, Double.parseDouble(pref("avaAmount")), 0);
    }

    /** Puts the older recharge screen, which no activity hosts, in place of the new one. */
    private static RechargeActivity older(ActivityController<RechargeActivity> c) {
        // commitNow runs the replace synchronously, so the fragment's views exist when the method
        // returns.
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, new RechargeFragment()).commitNow();
        return c.get();
    }

    /** Waits for the recharge screen to open the payment page and starts it from that intent. */
    private static Activity payPage(Activity a) {
        // Returns only once the screen has started an intent. That intent is checked for its
        // target class and title before it is started.
        waitForStart(a);
        Intent page = started(a);
        assertEquals(RechargeWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("京东支付", page.getStringExtra("title"));
        return start(RechargeWebviewActivity.class, page);
    }
}
