/*
 * Exercises LoginActivity against TestBackend. It checks the preferences saved by a successful
 * login, the local form checks, the server's rejection and the links to register and find
 * password. It also checks that a Login holding a User with a referrer object can go through Java
 * serialization.
 */
package bank718.com.mermaid.biz.login;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.login.Login;
import bank718.com.mermaid.bean.response.login.User;
import bank718.com.mermaid.biz.findpassword.FindPasswordActivityFirst;
import bank718.com.mermaid.biz.register.RegisterActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import org.robolectric.shadows.ShadowToast;


/** Logging in with mobile and password, and the ways on from the login screen. */
public class LoginTest extends AppTest {

    @Test
    public void logsInAndSavesTheUser() {
        // createUser returns the backend's JSON for the new user, whose userId and userCenterId
        // the saved preferences are compared with.
        JsonObject u = TestBackend.createUser("13911112222", "abc12345", "张三", "110101199001011234");
        TestBackend.balance("13911112222", "200");
        TestBackend.dealPassword("13911112222", "pay123456");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_mobile, "13911112222");
        type(a, R.id.et_login_password, "abc12345");
        click(a, R.id.btn_login);
        // A successful login finishes the screen, so finishing is the sign that the reply has been
        // handled.
        waitFor(finishing(a));
        assertEquals("成功登录", ShadowToast.getTextOfLatestToast());
        assertEquals(u.get("userId").getAsString(), pref("userId"));
        assertEquals(u.get("userCenterId").getAsString(), pref("userCenterId"));
        assertEquals("13911112222", pref("mobile"));
        assertEquals("张三", pref("name"));
        assertEquals("110101199001011234", pref("id_number"));
        // The saved token is checked against the backend together with the saved userId.
        assertTrue(TestBackend.tokenWorks(pref("token"), pref("userId")));
        // and the funds, fetched after the login
        assertEquals("200.00", pref("avaAmount"));
        // The deal password and real name given to createUser come back as true flags.
        assertTrue(SharePrefUtil.getBoolean(context(), "hasDealPsd", false));
        assertTrue(SharePrefUtil.getBoolean(context(), "hadcetificate", false));
    }

    @Test
    public void checksTheFormAndLeadsToRegisterAndFindPassword() {
        TestBackend.createUser("13911112222", "abc12345", null, null);
        LoginActivity a = start(LoginActivity.class);
        // The form checks run in order: empty mobile first, then the mobile's format, then the
        // password's length. Each toast is checked right after the click, so these checks happen
        // before any request.
        click(a, R.id.btn_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the mobile format check.
        type(a, R.id.et_login_mobile, "1391111222");
        click(a, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_mobile, "13911112222");
        // A five-character password fails the length check, which needs at least six.
        type(a, R.id.et_login_password, "abc12");
        click(a, R.id.btn_login);
        assertEquals("密码最少是6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_password, "abc123456");
        click(a, R.id.btn_login);
        // A well-formed but wrong password goes to the server, so its toast is awaited. The screen
        // stays open and no token is saved.
        waitForToast("手机号或密码错误");
        assertFalse(a.isFinishing());
        assertEquals("", pref("token"));

        click(a, R.id.tv_forget_password);
        assertEquals(FindPasswordActivityFirst.class.getName(), startedClass(a));
        click(a, R.id.tv_to_register);
        assertEquals(RegisterActivity.class.getName(), startedClass(a));
    }

    @Test
    public void aLoginWhoseUserHasAReferrerSerializes() throws IOException {
        Login login = new Login();
        login.user = new User();
        login.user.referralEntity = new User.ReferralEntityBean();
        // writeObject throws NotSerializableException if Login or any object it reaches is not
        // Serializable. The test passes by not throwing.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(login);
    }
}
