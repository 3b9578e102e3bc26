package bank718.com.mermaid.biz.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.cardmanager.BindCardActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.commit_invest.CommitInvestActivity;
import bank718.com.mermaid.biz.login.LoginActivity;
import bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd.SetDealPasswordActivity;
import bank718.com.mermaid.biz.tab.ClosingAppTest;
import bank718.com.mermaid.biz.tab.Screens;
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
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner, first loan, notices, update offer, apply and invest buttons. */
public class HomeFragment2Test extends ClosingAppTest {

    private static Activity home() {
        final Activity a = Screens.start(MainActivity.class);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ((TextView) a.findViewById(R.id.tv_loan_title)).getText().length() > 0
                        && ((TextView) a.findViewById(R.id.tv_message_3)).getText().length() > 0;
            }
        });
        return a;
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() == null ? i.getAction() + " " + i.getDataString() : i.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheStandInsDataAndOpensWhatIsTapped() {
        Screens.release(21, "http://www.lender.example/download/xinyi-21.apk");
        Activity a = home();
        assertEquals("12.0%", ((TextView) a.findViewById(R.id.tv_loan_rate)).getText().toString());
        assertEquals("30天", ((TextView) a.findViewById(R.id.tv_invest_limit_time)).getText().toString());
        assertEquals("100", ((TextView) a.findViewById(R.id.tv_invest_min)).getText().toString());
        assertEquals("平台系统升级维护公告", ((TextView) a.findViewById(R.id.tv_message_3)).getText().toString());
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_dots)).getChildCount());

        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog update = ShadowDialog.getLatestDialog();
        Screens.click(update.findViewById(R.id.view_prompf_yes));
        assertEquals(Intent.ACTION_VIEW + " http://www.lender.example/download/xinyi-21.apk", next(a));

        BannerView banner = (BannerView) a.findViewById(R.id.bannerView);
        Screens.click(banner.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW + " http://www.lender.example/activity/newcomer.html", next(a));

        Screens.click(a.findViewById(R.id.tv_message_2));
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewContentActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("新手专享第2期上线公告", notice.getStringExtra("title"));

        Screens.click(a.findViewById(R.id.btn_apply_financing));
        assertEquals("TAB2", Screens.shownTab((MainActivity) a));
    }

    @Test
    public void investButtonAsksForLoginRealNameDealPasswordAndCardInTurn() {
        Activity a = home();
        View invest = a.findViewById(R.id.btn_invest);
        Screens.click(invest);
        assertEquals(LoginActivity.class.getName(), next(a));

        loggedIn("13900000001", "abc123456", null, null);
        Screens.click(invest);
        assertEquals(CertificationActivity.class.getName(), next(a));
        assertEquals("请实名认证后操作", ShadowToast.getTextOfLatestToast());

        SharePrefUtil.saveString(a, "name", "张三");
        Screens.click(invest);
        assertEquals(SetDealPasswordActivity.class.getName(), next(a));

        SharePrefUtil.saveBoolean(a, "hasDealPsd", true);
        Screens.click(invest);
        assertEquals(BindCardActivity.class.getName(), next(a));

        SharePrefUtil.saveBoolean(a, "hadbindcard", true);
        Screens.click(invest);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitInvestActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("L2001", buy.getStringExtra("loanId"));
    }

    @Test
    public void aLoanThatIsNotOpenCannotBeBought() {
        for (int i = 1; i <= 5; i++) {
            TestBackend.call("POST", "backoffice/loan?loanId=L200" + i + "&status=FINISHED");
        }
        Activity a = home();
        TextView invest = (TextView) a.findViewById(R.id.btn_invest);
        assertEquals("已满标", invest.getText().toString());
        Screens.click(invest);
        waitForToast("该标的状态无法投资");
    }
}
