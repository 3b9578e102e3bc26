/*
 * Checks, through AppTest's context() and start() helpers, that an intent naming
 * wxapi.WXEntryActivity under the other package resolves to this package's WXEntryActivity, and
 * that the started activity is already finishing, while TmpActivity stays open.
 */
package bank718.com.mermaid.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.biz.tmp.TmpActivity;

import org.junit.Test;

/** Screens that outside code starts: WeChat's share callback, and the plain TmpActivity. */
public class WXEntryActivityTest extends AppTest {

    @Test
    public void weChatFindsItsCallbackUnderTheAppsPackage() {
        Intent weChat = new Intent().setClassName("com.velrolin.xinyi", "com.velrolin.xinyi.wxapi.WXEntryActivity");
        ResolveInfo found = context().getPackageManager().resolveActivity(weChat, 0);
        // ActivityInfo.targetActivity is set only for an activity alias, so the name under the
        // other package must be declared as an alias.
        assertEquals(WXEntryActivity.class.getName(), found.activityInfo.targetActivity);
        assertTrue(start(WXEntryActivity.class, weChat).isFinishing());
    }

    @Test
    public void tmpActivityOpens() {
        assertFalse(start(TmpActivity.class).isFinishing());
    }
}
