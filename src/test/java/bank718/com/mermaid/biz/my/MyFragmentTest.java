/*
 * Tests the My tab fragment hosted by MainActivity under the tag "TAB3". It covers how the tab
 * shows a logged-out and a certified account, and how a pull-down refreshes the balance and saves
 * it to preferences. It checks the order of the checks that guard withdraw and recharge, which
 * reads flags saved in SharePrefUtil. It also checks that a refresh reply arriving after the
 * screen is left is still stored. myTab starts a fresh MainActivity on each call, so a tab
 * reflects the preferences as they stood when it was created.
 */
package bank718.com.mermaid.biz.my;

import android.app.Activity;
import android.view.View;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.recharge.RechargeActivity;
import bank718.com.mermaid.biz.withdraw.WithdrawActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.liaoinstan.springview.widget.SpringView;
import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My tab: the account as stored, its refresh from getUserFund, and the checks before each screen. */
public class MyFragmentTest extends AppTest {

    /**
     * Each call starts a new MainActivity and switches it to tab 3 before taking the fragment's
     * view.
     */
    private static View myTab() {
        Activity a = start(MainActivity.class);
        tapTab(a, 3);
        return ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("TAB3").getView();
    }

    /**
     * The tab's view context is its hosting activity, whose last started intent names the screen
     * that was opened.
     */
    private static String opened(View tab) {
        return startedClass((Activity) tab.getContext());
    }

    @Test
    public void showsTheAccountAndPullDownRefreshesItFromTheBackend() {
        View out = myTab();
        // With no login the tab shows login and no-balance texts.
        assertEquals("请登录", text(out, R.id.tv_person_phonenumber));
        assertEquals("无可用余额", text(out, R.id.tv_text1));

        certified("13900000002");
        TestBackend.balance("13900000002", "1234.5");
        // The account is set up before a new tab is built, so this tab is created with the stored
        // login.
        final View tab = myTab();
        // The middle four digits of the mobile are masked.
        assertEquals("139****0002", text(tab, R.id.tv_person_phonenumber));
        assertEquals("可用余额", text(tab, R.id.tv_text1));

        final SpringView spring = (SpringView) tab.findViewById(R.id.springview);
        pull(spring, true);
        assertEquals("正在刷新", text(spring.getHeaderView()));
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // The backend balance "1234.5" is shown with two decimals, "1234.50", once the
                // refresh reply has been applied.
                return "1234.50".equals(text(tab, R.id.tv_total_borrow));
            }
        });
        // The refresh header has gone back out of sight.
        assertEquals(0, spring.getChildAt(0).getTop());
        // The refreshed total and the certification flag are also written to preferences.
        assertEquals("1234.50", SharePrefUtil.getString(tab.getContext(), "totalAmount", ""));
        assertTrue(SharePrefUtil.getBoolean(tab.getContext(), "hadcetificate", false));

        // Each click on see_contain toggles between the masked text and the amount.
        click(tab.findViewById(R.id.see_contain));
        assertEquals("*******", text(tab, R.id.tv_total_borrow));
        click(tab.findViewById(R.id.see_contain));
        assertEquals("1234.50", text(tab, R.id.tv_total_borrow));
    }

    @Test
    public void withdrawAsksForLoginRealNameDealPasswordAndCardInTurnWhileRechargeSkipsTheDealPassword() {
        View tab = myTab();
        View withdraw = tab.findViewById(R.id.bt_withdraw);
        // Withdraw checks login, then real name, then deal password, then a bound card, and opens
        // the first screen whose check fails.
        click(withdraw);
        assertEquals(LoginActivity.class.getName(), opened(tab));

        loggedIn("13900000003", "abc123456", null, null);
        click(withdraw);
        assertEquals(CertificationActivity.class.getName(), opened(tab));

        // Certification and card are both set, so the only check left to fail is the deal
        // password.
        SharePrefUtil.saveBoolean(tab.getContext(), "hadcetificate", true);
        SharePrefUtil.saveBoolean(tab.getContext(), "hadbindcard", true);
        click(withdraw);
        assertEquals(SetDealPasswordActivity.class.getName(), opened(tab));
        // Recharge opens even with no deal password.
        click(tab.findViewById(R.id.bt_recharge));
        assertEquals(RechargeActivity.class.getName(), opened(tab));

        SharePrefUtil.saveBoolean(tab.getContext(), "hasDealPsd", true);
        SharePrefUtil.saveBoolean(tab.getContext(), "hadbindcard", false);
        click(withdraw);
        assertEquals(BindCardActivity.class.getName(), opened(tab));

        SharePrefUtil.saveBoolean(tab.getContext(), "hadbindcard", true);
        click(withdraw);
        assertEquals(WithdrawActivity.class.getName(), opened(tab));
    }

    @Test
    public void aRefreshReplyReachingTheTabAfterItIsLeftIsStillSaved() {
        certified("13900000008");
        TestBackend.balance("13900000008", "1234.5");
        ActivityController<MainActivity> c = controller(MainActivity.class, null);
        tapTab(c.get(), 3);
        // The fund reply is held while the tab pulls. leave then takes the activity away, and the
        // held reply is still expected to store its total.
        TestBackend.hold("api/user/fund");
        pull(c.get().getSupportFragmentManager().findFragmentByTag("TAB3").getView().findViewById(R.id.springview), true);
        leave(c);
        assertEquals("1234.50", pref("totalAmount"));

        // The older wealth screens, which nothing hosts, left before the account reply.
        TestBackend.hold("api/user/fund");
        ActivityController<AboutActivity> old = controller(AboutActivity.class, null);
        // commitNow creates both fragments' views at once inside an activity that does not
        // normally host them. The test then only needs leave to finish without an exception.
        old.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CenterFragment())
                .add(android.R.id.content, new CenterFragment1()).commitNow();
        leave(old);
    }
}
