package bank718.com.mermaid.biz.login;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.utils.SharePrefUtil;

import org.junit.After;

import java.lang.reflect.Field;

/**
 * Base of the account tests. SharePrefUtil keeps the preferences it first saw in a static field,
 * and the next test's App.onCreate (which binds a stored push client id with a stored token) reads
 * through it before any @Before runs: it is dropped after each test.
 */
public abstract class AccountTest extends AppTest {

    @After
    public void dropPreferences() throws Exception {
        Field cached = SharePrefUtil.class.getDeclaredField("sp1");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
