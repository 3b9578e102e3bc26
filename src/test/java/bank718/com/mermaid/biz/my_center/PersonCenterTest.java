package bank718.com.mermaid.biz.my_center;

import bank718.com.mermaid.AppTest;
import static bank718.com.mermaid.biz.login.Screen.click;
import static bank718.com.mermaid.biz.login.Screen.open;
import static bank718.com.mermaid.biz.login.Screen.pref;
import static bank718.com.mermaid.biz.login.Screen.started;
import static bank718.com.mermaid.biz.login.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import bank718.com.mermaid.biz.about.AboutActivity;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.helpcenter.HelpCenterActivity;
import bank718.com.mermaid.biz.passwordmanager.PasswordManagerActivity;
import bank718.com.mermaid.biz.share.ShareActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity01;
import bank718.com.mermaid.http.Url;

import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The person center and what it leads to: about, help, share, passwords, logout. */
public class PersonCenterTest extends AppTest {

    @Test
    public void showsTheUserAndLeadsOn() {
        loggedIn("13911112222", "abc12345", "张三", "110101199001011234");
        PersonCenterActivity a = open(PersonCenterActivity.class);
        assertEquals("张三(已实名)", text(a, R.id.tv_my_person_name));
        assertEquals("139****2222", text(a, R.id.tv_my_person_phone));
        click(a, R.id.btn_share);
        assertEquals(ShareActivity.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.btn_psd_manager);
        assertEquals(PasswordManagerActivity.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.btn_about);
        assertEquals(AboutActivity.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.btn_help);
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.btn_call).performClick();
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-7180", dial.getDataString());
    }

    @Test
    public void anUnverifiedUserIsSentToVerify() {
        loggedIn("13911112222", "abc12345", null, null);
        PersonCenterActivity a = open(PersonCenterActivity.class);
        assertEquals("未实名认证", text(a, R.id.tv_my_person_name));
        click(a, R.id.tv_my_person_name);
        assertEquals(CertificationActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void logsOutAndClosesOnALogoutElsewhere() {
        loggedIn("13911112222", "abc12345", null, null);
        PersonCenterActivity a = open(PersonCenterActivity.class);
        click(a, R.id.btn_next);
        assertTrue(a.isFinishing());
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));

        PersonCenterActivity other = open(PersonCenterActivity.class);
        assertFalse(other.isFinishing());
        EventBus.getDefault().post("unLogin");
        assertTrue(other.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndTheAboutPage() {
        final AboutActivity a = open(AboutActivity.class);
        assertTrue(text(a, R.id.tv_app_version).startsWith("当前版本  v"));
        click(a, R.id.btn_aboutus);
        final Intent[] page = new Intent[1];
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return (page[0] = started(a)) != null;
            }
        });
        assertEquals(WebviewActivity01.class.getName(), page[0].getComponent().getClassName());
        assertEquals("关于我们", page[0].getStringExtra("title"));
        assertTrue(page[0].getStringExtra("data").contains("关于薪毅"));
    }

    @Test
    public void helpCenterLoadsTheHelpPages() {
        HelpCenterActivity a = open(HelpCenterActivity.class);
        WebView web = (WebView) a.findViewById(R.id.webview);
        assertEquals(Url.API_HELP_CENTER, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareOffersTheInviteText() {
        loggedIn("13911112222", "abc12345", null, null);
        ShareActivity a = open(ShareActivity.class);
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("13911112222"));
        assertTrue(a.isFinishing());
    }
}
