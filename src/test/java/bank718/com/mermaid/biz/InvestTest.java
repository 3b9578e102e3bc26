package bank718.com.mermaid.biz;

import android.view.View;
import android.widget.ListView;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import static org.junit.Assert.assertEquals;

/**
 * Base of the investing tests: an investor set up as the account screens and the back office
 * leave him, investments made through the app's own service, and a pull on a SpringView that
 * waits for its end.
 */
public abstract class InvestTest extends AppTest {

    protected static final String DEAL_PASSWORD = "123456";
    protected String userId;

    /**
     * Logs in a verified user whose deal password is set, whose card is bound and whose balance
     * is available.
     */
    protected JsonObject investor(String mobile, String available) {
        JsonObject u = certified(mobile);
        userId = u.get("userId").getAsString();
        TestBackend.fund(mobile, DEAL_PASSWORD, available, "ICBC", "6222021234567890123");
        SharePrefUtil.saveBoolean(context(), "hasDealPsd", true);
        SharePrefUtil.saveBoolean(context(), "hadbindcard", true);
        return u;
    }

    /** Invests as the logged-in user through the app's service, with a coupon id or "". */
    protected static void invest(String loanId, String amount, String couponId) {
        NNFEHttpResult<String> r = execute(service()
                .invest(SharePrefUtil.getString(context(), "userId"), loanId, DEAL_PASSWORD, amount, couponId));
        assertEquals(r.msg, 0, r.status);
    }

    /**
     * Pulls the SpringView down (refresh) or up (load more, from the bottom of its list) and waits
     * until its header or footer is no longer busy.
     */
    protected static void pullAndWait(SpringView v, boolean down) {
        if (!down) {
            ((ListView) v.getChildAt(0)).scrollListBy(100000);
        }
        pull(v, down);
        final View edge = down ? v.getHeaderView() : v.getFooterView();
        waitFor(() -> !text(edge).startsWith("正在"));
    }
}
