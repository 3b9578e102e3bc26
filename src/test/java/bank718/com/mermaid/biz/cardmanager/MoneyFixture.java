package bank718.com.mermaid.biz.cardmanager;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;

/**
 * Base of the money screens' tests: a user set up in the backend stand-in's back office with a
 * deal password, a balance and a bound card, and stored in preferences as the app leaves them.
 */
public abstract class MoneyFixture extends AppTest {

    protected static final String MOBILE = "13900000001";
    protected static final String CARD = "6225880112345678123";
    protected static final String DEAL_PASSWORD = "135790";

    /** Logs the user in, certified (see AppTest.loggedIn); gives userId, userCenterId and token. */
    protected static JsonObject login() {
        return certified(MOBILE);
    }

    /** Gives the logged-in user the deal password, the balance and a CMB card. */
    protected static void fund(String available) {
        TestBackend.fund(MOBILE, DEAL_PASSWORD, available, "CMB", CARD);
        SharePrefUtil.saveBoolean(context(), "hasDealPsd", true);
        cardBound("CMB", CARD);
        SharePrefUtil.saveString(context(), "avaAmount", available);
    }
}
