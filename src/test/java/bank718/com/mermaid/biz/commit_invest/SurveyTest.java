/*
 * Checks the risk survey that comes before a first investment. Without a stored priv, commit
 * starts the survey with a URL carrying the token, the user id and the platform; the survey page
 * then loads that URL and its JavaScript bridge is called by reflection. Code 2 keeps the page
 * open, code 1 stores priv and closes it, and code 3 closes it and sets the skip flag, which the
 * @After resets.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.content.Intent;
import android.webkit.WebView;

import bank718.com.mermaid.biz.InvestTest;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The risk survey before a first investment, answered through its page's bridge. */
public class SurveyTest extends InvestTest {

    @After
    public void surveyNotSkipped() {
        // The flag is static, so it must be reset after each test or it would carry into the next.
        CommitInvestFragment1.isJumpOverSurvey = false;
    }

    /** What the survey page calls: AndroidWebView.showCode(code, priv). */
    private static void showCode(SurveyActivity a, String code, String priv) throws Exception {
        Object bridge = shadowOf((WebView) a.findViewById(R.id.web_container)).getJavascriptInterface("AndroidWebView");
        Method m = bridge.getClass().getMethod("showCode", String.class, String.class);
        // The bridge's class need not be public, so its method is made accessible before the call.
        m.setAccessible(true);
        m.invoke(bridge, code, priv);
    }

    @Test
    public void surveyComesBeforeTheFirstInvestment() throws Exception {
        investor("13900000001", "10000");
        CommitInvestActivity a = start(CommitInvestActivity.class, new Intent().putExtra("loanId", "L2002"));
        // investor stores no priv, so commit opens the survey instead of buying.
        click(a, R.id.bt_commit_invest);
        Intent survey = started(a);
        String url = "https://www.invest.example/h5/questions/L2002?access_token="
                + SharePrefUtil.getString(context(), "token") + "&uid=" + userId + "&os=android";
        assertEquals(url, survey.getStringExtra("surVeyUrl"));

        SurveyActivity page = start(SurveyActivity.class, survey);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_container)).getLastLoadedUrl());
        showCode(page, "2", "");
        assertFalse(page.isFinishing());
        showCode(page, "1", "稳健型");
        assertTrue(page.isFinishing());
        assertEquals("稳健型", SharePrefUtil.getString(context(), "priv"));

        SurveyActivity skipped = start(SurveyActivity.class, survey);
        showCode(skipped, "3", "");
        assertTrue(skipped.isFinishing());
        assertTrue(CommitInvestFragment1.isJumpOverSurvey);
    }
}
