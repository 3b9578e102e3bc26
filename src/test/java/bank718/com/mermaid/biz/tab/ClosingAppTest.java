package bank718.com.mermaid.biz.tab;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that open screens with Screens.open: each starts from this test's own
 * preferences, and after it the screens are destroyed, so that their EventBus subscriptions do not
 * answer the events of later tests.
 */
public abstract class ClosingAppTest extends AppTest {

    /**
     * SharePrefUtil keeps the SharedPreferences it first opened in a static field, which would
     * still be an earlier test's; a save points it at this test's fresh ones (logged out).
     */
    @Before
    public void freshPreferences() {
        SharePrefUtil.saveBoolean(context(), "isLogin", false);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }
}
