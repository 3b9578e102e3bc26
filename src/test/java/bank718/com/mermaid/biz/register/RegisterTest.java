/*
 * Exercises RegisterActivity against TestBackend, where user 13900000001 exists as the referrer in
 * one test and as a taken number in the other. The first test walks the agreement link, the SMS
 * code request and the form submit. It then uses the success screen, whose button stores the login
 * and opens certification. The second test fills the form field by field, so each local check
 * fires its own toast in turn, and ends with a code and a number the server refuses.
 */
package bank718.com.mermaid.biz.register;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.certification.CertificationActivity;
import bank718.com.mermaid.biz.webview_content.WebviewContentActivity;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Registering with an SMS code, the agreement, the form's checks, and the page after registering. */
public class RegisterTest extends AppTest {

    @Test
    public void registersWithTheSmsCodeThenTheSuccessPageLogsIn() {
        TestBackend.createUser("13900000001", "abc12345", null, null);
        RegisterActivity a = start(RegisterActivity.class);
        click(a, R.id.tv_register_agreement);
        // The agreement opens as an intent to the web content activity, carrying title and content
        // extras.
        waitForStart(a);
        Intent agreement = started(a);
        assertEquals(WebviewContentActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户注册协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("content").contains("用户注册协议"));

        type(a, R.id.et_phone_number, "13911112222");
        click(a, R.id.bt_inputcode);
        waitForToast("短信发送成功");
        // After a successful send, the code button is disabled.
        assertFalse(a.findViewById(R.id.bt_inputcode).isEnabled());
        // The code is read back from the backend for this number with purpose REGISTER, so the
        // form carries the code the server expects.
        type(a, R.id.et_inputcode, TestBackend.sms("13911112222", "REGISTER"));
        type(a, R.id.et_pwd, "abc12345");
        type(a, R.id.et_ref, "13900000001");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a, R.id.bt_send);
        waitFor(finishing(a));
        JsonObject u = TestBackend.user("13911112222");
        assertEquals("abc12345", u.get("password").getAsString());
        assertEquals("13900000001", u.get("referral").getAsString());
        // Registering alone stores no login: the token preference is still empty here.
        assertEquals("", pref("token"));

        RegisterEndActivity end = follow(a, RegisterEndActivity.class);
        assertTrue(texts(end.getWindow().getDecorView()).contains("注册成功"));
        click(end, R.id.bt_send);
        waitFor(finishing(end));
        // Only after the success button do userId, mobile and a 0.00 balance appear in
        // preferences, and certification opens next.
        next(end, CertificationActivity.class);
        assertEquals(u.get("id").getAsString(), pref("userId"));
        assertEquals("13911112222", pref("mobile"));
        assertEquals("0.00", pref("avaAmount"));
    }

    @Test
    public void checksTheFormTheNumberAndTheCode() {
        TestBackend.createUser("13900000001", "abc12345", null, null);
        RegisterActivity a = start(RegisterActivity.class);
        click(a, R.id.bt_send);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone_number, "23911112222");
        click(a, R.id.bt_send);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone_number, "13911112222");
        click(a, R.id.bt_send);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // From here the phone number is valid and a code is present, so each step fixes one field
        // to reach the next check: first a 5-character password, then the unchecked agreement box.
        type(a, R.id.et_inputcode, "000000");
        type(a, R.id.et_pwd, "abc12");
        click(a, R.id.bt_send);
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "abc12345");
        click(a, R.id.bt_send);
        assertEquals("注册前请同意《用户注册协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a, R.id.bt_send);
        // Every local check now passes, so 000000 goes to the server, which refuses it.
        waitForToast("验证码错误");

        type(a, R.id.et_phone_number, "13900000001");
        click(a, R.id.bt_inputcode);
        // Asking a code for an already registered number is refused, and still no token is stored.
        waitForToast("该手机号已注册");
        assertEquals("", pref("token"));
    }
}
