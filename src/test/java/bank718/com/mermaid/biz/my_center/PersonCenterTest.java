/*
 * Covers PersonCenterActivity and the screens it opens: share, password manager, about, help with
 * its dial dialog, and certification. It also covers logging out there and closing on an "unLogin"
 * EventBus event. AboutActivity fetches its page before opening it and opens nothing when the page
 * is down. The last test hosts older fragments inside AboutActivity to check their EventBus and
 * reply handling once their views are gone.
 */
package bank718.com.mermaid.biz.my_center;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.helpcenter.HelpCenterActivity;
import bank718.com.mermaid.biz.more.MoreFragment1;
import bank718.com.mermaid.biz.passwordmanager.PasswordManagerActivity;
import bank718.com.mermaid.biz.share.ShareActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity01;
import bank718.com.mermaid.http.Url;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** The person center and what it leads to: about, help, share, passwords, logout. */
public class PersonCenterTest extends AppTest {

    @Test
    public void showsTheUserAndLeadsOn() {
        loggedIn("13911112222", "abc12345", "张三", "110101199001011234");
        PersonCenterActivity a = start(PersonCenterActivity.class);
        // With a real name and id number the name is shown with a verified suffix, and the mobile
        // is masked in the middle.
        assertEquals("张三(已实名)", text(a, R.id.tv_my_person_name));
        assertEquals("139****2222", text(a, R.id.tv_my_person_phone));
        click(a, R.id.btn_share);
        assertEquals(ShareActivity.class.getName(), startedClass(a));
        click(a, R.id.btn_psd_manager);
        assertEquals(PasswordManagerActivity.class.getName(), startedClass(a));
        click(a, R.id.btn_about);
        assertEquals(AboutActivity.class.getName(), startedClass(a));
        click(a, R.id.btn_help);
        // Help does not start a screen. It shows a dialog whose call button starts a dial intent
        // for the service number.
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.btn_call).performClick();
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-7180", dial.getDataString());
    }

    @Test
    public void anUnverifiedUserIsSentToVerify() {
        loggedIn("13911112222", "abc12345", null, null);
        PersonCenterActivity a = start(PersonCenterActivity.class);
        // Without a real name the name field says unverified, and tapping it opens certification.
        assertEquals("未实名认证", text(a, R.id.tv_my_person_name));
        click(a, R.id.tv_my_person_name);
        assertEquals(CertificationActivity.class.getName(), startedClass(a));
    }

    @Test
    public void logsOutAndClosesOnALogoutElsewhere() {
        loggedIn("13911112222", "abc12345", null, null);
        PersonCenterActivity a = start(PersonCenterActivity.class);
        // btn_next logs out: it clears token and userId and finishes the screen.
        click(a, R.id.btn_next);
        assertTrue(a.isFinishing());
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));

        PersonCenterActivity other = start(PersonCenterActivity.class);
        assertFalse(other.isFinishing());
        // The event is delivered during post, since the next line already expects the other screen
        // to be finishing.
        EventBus.getDefault().post("unLogin");
        assertTrue(other.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndTheAboutPage() {
        AboutActivity a = start(AboutActivity.class);
        // Only the version prefix is checked, so the test does not depend on the build's version.
        assertTrue(text(a, R.id.tv_app_version).startsWith("当前版本  v"));
        click(a, R.id.btn_aboutus);
        // The about page is fetched before the web screen starts, so the test waits for the start.
        // The page text comes in the "data" extra.
        waitForStart(a);
        Intent page = started(a);
        assertEquals(WebviewActivity01.class.getName(), page.getComponent().getClassName());
        assertEquals("关于我们", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("data").contains("关于薪毅"));

        // With the about page down, the reply is awaited and no screen is started.
        TestBackend.call("POST", "backoffice/about/down");
        click(a, R.id.btn_aboutus);
        waitForReplies();
        assertEquals(null, started(a));
    }

    @Test
    public void helpCenterLoadsTheHelpPages() {
        HelpCenterActivity a = start(HelpCenterActivity.class);
        WebView web = (WebView) a.findViewById(R.id.webview);
        // The help screen loads the help URL constant into its WebView.
        assertEquals(Url.API_HELP_CENTER, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareOffersTheInviteText() {
        loggedIn("13911112222", "abc12345", null, null);
        ShareActivity a = start(ShareActivity.class);
        // ShareActivity starts a chooser around a send intent as soon as it is created and then
        // finishes. The invite text carries the user's mobile.
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("13911112222"));
        assertTrue(a.isFinishing());
    }

    /**
     * The older person center and more screens (nothing hosts them) stay registered for String
     * events from onCreate to onDestroy: a sticky one before their views exist and one after their
     * views are gone change nothing on screen (EventBus would log the subscriber's failure), nor
     * does the account reply after it.
     */
    @Test
    public void olderScreensTakeEventsAndRepliesWithoutTheirViews() {
        certified("13911112222");
        // The sticky event is posted before the fragments exist, so it is delivered when they
        // register.
        EventBus.getDefault().postSticky("RechargeSucess");
        // The fund reply is held until the activity is left, so it arrives after the views are
        // gone.
        TestBackend.hold("api/user/fund");
        ActivityController<AboutActivity> c = controller(AboutActivity.class, null);
        PersonCenterFragment person = new PersonCenterFragment();
        MoreFragment1 more = new MoreFragment1();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, person).add(android.R.id.content, more).commitNow();
        // Detaching destroys the fragments' views but keeps the fragments, so the "login" post
        // reaches subscribers that have no views.
        c.get().getSupportFragmentManager().beginTransaction().detach(person).detach(more).commitNow();
        EventBus.getDefault().post("login");
        leave(c);
        // Any EventBus log at ERROR level would mean a subscriber threw, so each log line is
        // checked.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertNotEquals(log.msg, Log.ERROR, log.type);
        }
    }
}
