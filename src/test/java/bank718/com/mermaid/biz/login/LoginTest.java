package bank718.com.mermaid.biz.login;

import bank718.com.mermaid.AppTest;
import static bank718.com.mermaid.biz.login.Screen.click;
import static bank718.com.mermaid.biz.login.Screen.open;
import static bank718.com.mermaid.biz.login.Screen.pref;
import static bank718.com.mermaid.biz.login.Screen.started;
import static bank718.com.mermaid.biz.login.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.findpassword.FindPasswordActivityFirst;
import bank718.com.mermaid.biz.register.RegisterActivity;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Logging in with mobile and password, and the ways on from the login screen. */
public class LoginTest extends AppTest {

    @Test
    public void logsInAndSavesTheUser() {
        JsonObject u = TestBackend.createUser("13911112222", "abc12345", "张三", "110101199001011234");
        TestBackend.call("POST", "backoffice/fund?mobile=13911112222&available=200");
        Screen.dealPassword("13911112222", "pay123456");
        final LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_login_mobile, "13911112222");
        type(a, R.id.et_login_password, "abc12345");
        click(a, R.id.btn_login);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.isFinishing();
            }
        });
        assertEquals("成功登录", ShadowToast.getTextOfLatestToast());
        assertEquals(u.get("userId").getAsString(), pref("userId"));
        assertEquals(u.get("userCenterId").getAsString(), pref("userCenterId"));
        assertEquals("13911112222", pref("mobile"));
        assertEquals("张三", pref("name"));
        assertEquals("110101199001011234", pref("id_number"));
        assertTrue(Screen.tokenWorks(pref("token"), pref("userId")));
        // and the funds, fetched after the login
        assertEquals("200.00", pref("avaAmount"));
        assertTrue(SharePrefUtil.getBoolean(context(), "hasDealPsd", false));
        assertTrue(SharePrefUtil.getBoolean(context(), "hadcetificate", false));
    }

    @Test
    public void checksTheFormAndLeadsToRegisterAndFindPassword() {
        TestBackend.createUser("13911112222", "abc12345", null, null);
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.btn_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_mobile, "1391111222");
        click(a, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_mobile, "13911112222");
        type(a, R.id.et_login_password, "abc12");
        click(a, R.id.btn_login);
        assertEquals("密码最少是6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_login_password, "abc123456");
        click(a, R.id.btn_login);
        waitForToast("手机号或密码错误");
        assertFalse(a.isFinishing());
        assertEquals("", pref("token"));

        click(a, R.id.tv_forget_password);
        assertEquals(FindPasswordActivityFirst.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.tv_to_register);
        assertEquals(RegisterActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
