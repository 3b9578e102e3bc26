package bank718.com.mermaid.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.NNFEHttpResult;
import bank718.com.mermaid.http.RetrofitSingleton;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.liaoinstan.springview.widget.SpringView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * Base of the investing tests: an investor set up as the account screens and the back office
 * leave him, investments made through the app's own service, and a pull on a SpringView.
 */
public abstract class InvestTest extends AppTest {

    protected static final String DEAL_PASSWORD = "123456";
    protected String userId;

    /**
     * Logs in a verified user whose deal password is set, whose card is bound and whose balance
     * is available.
     */
    protected JsonObject investor(String mobile, String available) {
        JsonObject u = loggedIn(mobile, "abc123456", "张三", "110101199001011234");
        userId = u.get("userId").getAsString();
        TestBackend.call("POST", "backoffice/fund?mobile=" + mobile + "&dealPassword=" + DEAL_PASSWORD
                + "&available=" + available + "&bankCode=ICBC&cardNo=6222021234567890123");
        SharePrefUtil.saveBoolean(context(), "hasDealPsd", true);
        SharePrefUtil.saveBoolean(context(), "hadbindcard", true);
        return u;
    }

    /** Invests as the logged-in user through the app's service, with a coupon id or "". */
    protected static void invest(String loanId, String amount, String couponId) {
        try {
            NNFEHttpResult<String> r = RetrofitSingleton.getService(context())
                    .invest(SharePrefUtil.getString(context(), "userId"), loanId, DEAL_PASSWORD, amount, couponId)
                    .execute().body();
            assertEquals(r.msg, 0, r.status);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back office puts a loan into a state; closedAt (or null) is when its sale closed. */
    protected static void loanState(String loanId, String status, Long closedAt) {
        TestBackend.call("POST", "backoffice/loan?loanId=" + loanId + "&status=" + status
                + (closedAt == null ? "" : "&closedAt=" + closedAt));
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(context(), type)).setup().get();
    }

    /** Taps a view; ButterKnife's click listeners take the next tap only after the looper has run. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A row of a list as the list shows it (headers count), freshly bound. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Waits until the view with the id shows text. */
    protected static void waitForText(final Activity a, final int id, final String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    /**
     * Pulls the SpringView down (refresh) or up (load more) with a finger and waits until its
     * header or footer is no longer busy.
     */
    protected static void pull(SpringView v, boolean down) {
        if (!down) {
            // A pull up starts at the bottom of the list.
            ((ListView) v.getChildAt(0)).scrollListBy(100000);
        }
        long t = SystemClock.uptimeMillis();
        float from = v.getHeight() / 2f;
        float to = from + (down ? 1 : -1) * 800;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 10, to, 0));
        final View edge = down ? v.getHeaderView() : v.getFooterView();
        waitFor(() -> !((TextView) edge).getText().toString().startsWith("正在"));
    }
}
