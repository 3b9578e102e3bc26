/*
 * Tests the home tab of MainActivity against backend data: the first loan's rate, term and
 * minimum, the notices, the banner dots, and the update dialog for a newly published version. Each
 * tap is checked through the intent it starts, read by opened as a class name, or as an action
 * with data for another app. The tests follow the invest button through its chain of preconditions
 * and a closed loan through a pull-to-refresh that reopens it. They also leave the tab while its
 * requests are held.
 */
package bank718.com.mermaid.biz.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;
import bank718.com.mermaid.ui.view.BannerView;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.MainActivity;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

/** The home tab: banner, first loan, notices, update offer, apply and invest buttons. */
public class HomeFragment2Test extends AppTest {

    private static Activity home() {
        // Waits until both the loan title and the third notice have text, so the loan and notice
        // replies are shown before any assertion.
        final Activity a = start(MainActivity.class);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !text(a, R.id.tv_loan_title).isEmpty() && !text(a, R.id.tv_message_3).isEmpty();
            }
        });
        return a;
    }

    /** The class of the screen started next, or the action and data of an intent for another app. */
    private static String opened(Activity a) {
        Intent i = started(a);
        // An intent with no component targets another app, so its action and data string are
        // returned instead of a class name.
        return i.getComponent() == null ? i.getAction() + " " + i.getDataString() : i.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheStandInsDataAndOpensWhatIsTapped() {
        // A new app version is published.
        TestBackend.call("POST", "backoffice/release?versionCode=21&downloadUrl=http://www.lender.example/download/xinyi-21.apk");
        Activity a = home();
        assertEquals("12.0%", text(a, R.id.tv_loan_rate));
        assertEquals("30天", text(a, R.id.tv_invest_limit_time));
        assertEquals("100", text(a, R.id.tv_invest_min));
        assertEquals("平台系统升级维护公告", text(a, R.id.tv_message_3));
        // The dot row under the banner has three children.
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_dots)).getChildCount());

        // The update dialog is waited for separately; its yes button opens the published download
        // link as a view intent.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog update = ShadowDialog.getLatestDialog();
        click(update.findViewById(R.id.view_prompf_yes));
        assertEquals(Intent.ACTION_VIEW + " http://www.lender.example/download/xinyi-21.apk", opened(a));

        BannerView banner = (BannerView) a.findViewById(R.id.bannerView);
        // The first banner child opens its page as a view intent. The second notice opens
        // WebviewContentActivity with the notice title as its title extra.
        click(banner.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW + " http://www.lender.example/activity/newcomer.html", opened(a));

        click(a.findViewById(R.id.tv_message_2));
        Intent notice = started(a);
        assertEquals(WebviewContentActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("新手专享第2期上线公告", notice.getStringExtra("title"));

        click(a.findViewById(R.id.btn_apply_financing));
        // The apply button starts no activity; it switches MainActivity to the borrow tab, TAB2.
        assertEquals("TAB2", shownTab((MainActivity) a));
    }

    @Test
    public void investButtonAsksForLoginRealNameDealPasswordAndCardInTurn() {
        Activity a = home();
        View invest = a.findViewById(R.id.btn_invest);
        click(invest);
        // Each click opens the first unmet step: login, then real-name check, deal password and
        // card binding. Each step is then met through login or the stored name, hasDealPsd and
        // hadbindcard values before the next click.
        assertEquals(LoginActivity.class.getName(), opened(a));

        loggedIn("13900000001", "abc123456", null, null);
        click(invest);
        assertEquals(CertificationActivity.class.getName(), opened(a));
        assertEquals("请实名认证后操作", ShadowToast.getTextOfLatestToast());

        SharePrefUtil.saveString(a, "name", "张三");
        click(invest);
        assertEquals(SetDealPasswordActivity.class.getName(), opened(a));

        SharePrefUtil.saveBoolean(a, "hasDealPsd", true);
        click(invest);
        assertEquals(BindCardActivity.class.getName(), opened(a));

        SharePrefUtil.saveBoolean(a, "hadbindcard", true);
        click(invest);
        Intent buy = started(a);
        assertEquals(CommitInvestActivity.class.getName(), buy.getComponent().getClassName());
        // With every step met, the first loan, L2001, is opened for investing.
        assertEquals("L2001", buy.getStringExtra("loanId"));
    }

    @Test
    public void aLoanThatIsNotOpenCannotBeBoughtUntilARefreshShowsItOpen() {
        // Loans L2001 to L2005 are all marked finished, so the home tab's loan is closed.
        for (int i = 1; i <= 5; i++) {
            TestBackend.loanState("L200" + i, "FINISHED", null);
        }
        Activity a = home();
        final TextView invest = (TextView) a.findViewById(R.id.btn_invest);
        // A closed loan's button reads 已满标, and a tap only gives a toast.
        assertEquals("已满标", text(invest));
        click(invest);
        waitForToast("该标的状态无法投资");

        TestBackend.loanState("L2001", "OPENED", null);
        // After L2001 reopens, pulling down refreshes the tab until the button reads 立即投资. A tap
        // then reaches the login check, so the new state is used.
        pull(a.findViewById(R.id.springview), true);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text(invest).equals("立即投资");
            }
        });
        click(invest);
        assertEquals(LoginActivity.class.getName(), opened(a));
    }

    @Test
    public void repliesReachingTheTabAfterItIsLeftDoNoHarm() {
        loggedIn("13900000009", "abc123456", null, null);
        // Four home requests are held so that the tab is left with all of them pending; the test
        // passes if their late replies do not throw.
        TestBackend.hold("api/loan/index");
        TestBackend.hold("api/app/notices");
        TestBackend.hold("api/message/unreadCount");
        TestBackend.hold("api/app/update");
        leave(controller(MainActivity.class, null));
    }
}
