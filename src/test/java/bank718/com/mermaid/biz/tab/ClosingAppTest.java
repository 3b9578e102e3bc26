package bank718.com.mermaid.biz.tab;

import bank718.com.mermaid.AppTest;

import org.junit.After;

/**
 * Base of the tests that open screens with Screens.open: after each test the screens are
 * destroyed, so that none of them still answers in later tests.
 */
public abstract class ClosingAppTest extends AppTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }
}
