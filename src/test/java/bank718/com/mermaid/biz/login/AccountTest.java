package bank718.com.mermaid.biz.login;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Base of the account tests. SharePrefUtil keeps the preferences of the first context it saw in a
 * static field, which outlives a test's application (and the next application's onCreate reads
 * through it): it is dropped before and after each test, so each test sees its own preferences.
 */
public abstract class AccountTest extends AppTest {

    @Before
    public void freshPreferences() throws Exception {
        dropPreferences();
    }

    @After
    public void dropPreferences() throws Exception {
        Field cached = SharePrefUtil.class.getDeclaredField("sp1");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
