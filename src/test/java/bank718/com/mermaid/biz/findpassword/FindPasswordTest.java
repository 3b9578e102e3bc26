/*
 * Tests the two-step reset of a forgotten login password. The first activity asks for an SMS code
 * for a registered mobile and checks it, then starts the second activity, where the new password
 * is typed twice and sent. The backend files each SMS by mobile and type, so the test reads the
 * code from the backend. The last test leaves each activity while its request is held and checks
 * that the reset still reaches the backend.
 */
package bank718.com.mermaid.biz.findpassword;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import bank718.com.mermaid.TestBackend;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;


/** Setting a forgotten login password with an SMS code, in two steps. */
public class FindPasswordTest extends AppTest {

    /**
     * The SMS type under which the backend files reset codes; sms() needs it to find the code just
     * sent.
     */
    private static final String TYPE = "CONFIRM_CREDITMARKET_CHANGE_LOGIN_PASSWORD";

    @Test
    public void setsANewPasswordWithTheSmsCode() {
        JsonObject u = TestBackend.createUser("13911112222", "abc12345", null, null);
        FindPasswordActivityFirst first = start(FindPasswordActivityFirst.class);
        type(first, R.id.cet_mobile, "13911112222");
        click(first, R.id.btn_getcode);
        waitForToast("短信发送成功");
        String code = TestBackend.sms("13911112222", TYPE);
        type(first, R.id.cet_code, code);
        click(first, R.id.next);
        waitForStart(first);
        // The started intent is reused to start the second step, so that step receives exactly the
        // extras the first step gave it.
        Intent next = started(first);
        assertEquals(FindPasswordActivitySecond.class.getName(), next.getComponent().getClassName());

        FindPasswordActivitySecond second = start(FindPasswordActivitySecond.class, next);
        type(second, R.id.cet_pwd, "xyz98765");
        type(second, R.id.cet_commitpwd, "xyz98765");
        click(second, R.id.bt_find_psd);
        waitForToast("成功修改登录密码，请重新登录");
        assertEquals("xyz98765", TestBackend.user("13911112222").get("password").getAsString());
        // the logins made with the old password end
        assertFalse(TestBackend.tokenWorks(u.get("token").getAsString(), u.get("userId").getAsString()));
    }

    @Test
    public void refusesAnUnknownNumberAndAWrongCode() {
        TestBackend.createUser("13911112222", "abc12345", null, null);
        FindPasswordActivityFirst first = start(FindPasswordActivityFirst.class);
        type(first, R.id.cet_mobile, "13933334444");
        click(first, R.id.btn_getcode);
        waitForToast("该手机还未注册");
        type(first, R.id.cet_mobile, "13911112222");
        click(first, R.id.btn_getcode);
        waitForToast("短信发送成功");
        // Appending a digit turns the real code into a wrong one.
        type(first, R.id.cet_code, TestBackend.sms("13911112222", TYPE) + "1");
        click(first, R.id.next);
        waitForToast("验证码错误");
        // A wrong code must start nothing, so started gives null.
        assertEquals(null, started(first));
    }

    @Test
    public void repliesReachingAStepLeftDoNoHarm() {
        TestBackend.createUser("13911112222", "abc12345", null, null);
        // The SMS request is held, and the first activity is left before its reply. The next
        // activity's request is still answered, as its success toast shows.
        TestBackend.hold("api/sms/loginPassword");
        ActivityController<FindPasswordActivityFirst> early = controller(FindPasswordActivityFirst.class, null);
        type(early.get(), R.id.cet_mobile, "13911112222");
        click(early.get(), R.id.btn_getcode);
        leave(early);

        ActivityController<FindPasswordActivityFirst> first = controller(FindPasswordActivityFirst.class, null);
        type(first.get(), R.id.cet_mobile, "13911112222");
        click(first.get(), R.id.btn_getcode);
        waitForToast("短信发送成功");
        String code = TestBackend.sms("13911112222", TYPE);
        type(first.get(), R.id.cet_code, code);
        // The code check is held and the activity is left before its reply arrives, so the late
        // reply meets a screen that is gone.
        TestBackend.hold("api/sms/check");
        click(first.get(), R.id.next);
        leave(first);

        TestBackend.hold("api/user/loginPassword/reset");
        // This second step is built directly with phoneNum and captcha extras rather than from the
        // first step's intent.
        ActivityController<FindPasswordActivitySecond> second = controller(FindPasswordActivitySecond.class,
                new Intent().putExtra("phoneNum", "13911112222").putExtra("captcha", code));
        type(second.get(), R.id.cet_pwd, "xyz98765");
        type(second.get(), R.id.cet_commitpwd, "xyz98765");
        click(second.get(), R.id.bt_find_psd);
        leave(second);
        // The activity was left before the reset reply, yet the password changed on the backend.
        assertEquals("xyz98765", TestBackend.user("13911112222").get("password").getAsString());
    }
}
