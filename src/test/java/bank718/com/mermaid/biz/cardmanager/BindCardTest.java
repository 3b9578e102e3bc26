package bank718.com.mermaid.biz.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Binding a withdrawal card: the form, its lists from the backend, the SMS code and the checks. */
public class BindCardTest extends MoneyFixture {

    @Test
    public void bindsCardWithSmsCode() {
        login();
        final Activity a = start(BindCardActivity.class);
        assertEquals("张三", text(a, R.id.tv_bind_name));
        assertEquals("110101199001011234", text(a, R.id.tv_bind_idnumber));

        type(a, R.id.et_bind_cardnumber, "6225880112345678");
        // CMB, Guangdong and Shenzhen: their rows in data/money.json.
        choose(a, R.id.et_bind_bank, 5);
        choose(a, R.id.et_bind_province, 6);
        choose(a, R.id.et_bind_city, 1);
        assertEquals("招商银行", text(a, R.id.et_bind_bank));
        assertEquals("广东省", text(a, R.id.et_bind_province));
        assertEquals("深圳市", text(a, R.id.et_bind_city));
        click(a, R.id.btn_getcode);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.findViewById(R.id.tv_sendmessage).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("消息已发送至：" + MOBILE, text(a, R.id.tv_sendmessage));
        type(a, R.id.cet_code, TestBackend.sms(MOBILE, "CREDITMARKET_CAPTCHA"));
        click(a, R.id.btn_bind);
        waitFor(finishing(a));

        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePrefUtil.getBoolean(a, "hadbindcard", false));
        assertEquals("CMB", SharePrefUtil.getString(a, "bankcode", ""));
        assertEquals("6225880112345678", SharePrefUtil.getString(a, "bankcardnum", ""));
        JsonObject card = TestBackend.user(MOBILE).getAsJsonObject("card");
        assertEquals("CMB", card.get("bankCode").getAsString());
        assertEquals("6225880112345678", card.get("cardNo").getAsString());
        assertEquals("深圳市", card.get("city").getAsString());
    }

    @Test
    public void checksEachFieldAndTheCode() {
        login();
        Activity a = start(BindCardActivity.class);
        click(a, R.id.btn_bind);
        assertEquals("请输入银行卡号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_cardnumber, "622588011234567");
        click(a, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_cardnumber, "62258801123456781234");
        click(a, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_cardnumber, "6225880112345678123");
        click(a, R.id.btn_bind);
        assertEquals("请选择所属银行", ShadowToast.getTextOfLatestToast());
        choose(a, R.id.et_bind_bank, 5);
        click(a, R.id.btn_bind);
        assertEquals("请选择所属省市", ShadowToast.getTextOfLatestToast());
        choose(a, R.id.et_bind_province, 6);
        click(a, R.id.btn_bind);
        assertEquals("请选择所属城市", ShadowToast.getTextOfLatestToast());
        choose(a, R.id.et_bind_city, 1);
        click(a, R.id.btn_bind);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A code that was never sent: the backend refuses it and nothing is bound.
        type(a, R.id.cet_code, "000000");
        click(a, R.id.btn_bind);
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
        assertFalse(SharePrefUtil.getBoolean(a, "hadbindcard", false));
        assertNull(TestBackend.user(MOBILE).get("card"));
    }
}
