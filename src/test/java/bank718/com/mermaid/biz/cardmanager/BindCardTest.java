/*
 * Drives the withdrawal-card binding screen against the test backend. One run fills the card
 * number, picks bank, province and city from their lists, fetches an SMS code and binds, then
 * checks the toast, the preferences and the backend's card record. Another presses bind after each
 * field is filled to pin the order of the form's checks and ends with a code the backend refuses.
 * The last two cover a province change emptying the city and code replies that come late or are
 * refused, each also on the older fragment put in place of the activity's screen.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Binding a withdrawal card: the form, its lists from the backend, the SMS code and the checks. */
public class BindCardTest extends MoneyFixture {

    @Test
    public void bindsCardWithSmsCode() {
        login();
        final Activity a = start(BindCardActivity.class);
        // The certified login's name and ID number are shown without typing.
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
        // The sent-message line turns visible only once the code request is answered, so that
        // visibility is what is awaited.
        click(a, R.id.btn_getcode);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return a.findViewById(R.id.tv_sendmessage).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("消息已发送至：" + MOBILE, text(a, R.id.tv_sendmessage));
        // The code is read from the backend's SMS store for this mobile, so it is the one actually
        // sent.
        type(a, R.id.cet_code, TestBackend.sms(MOBILE, "CREDITMARKET_CAPTCHA"));
        click(a, R.id.btn_bind);
        waitFor(finishing(a));

        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // The bind must be recorded both in preferences and in the backend's card for the user.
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
        // A 15-digit and a 20-digit number are both refused; the 19-digit one passes on to the
        // bank check.
        type(a, R.id.et_bind_cardnumber, "622588011234567");
        click(a, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_cardnumber, "62258801123456781234");
        click(a, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_bind_cardnumber, "6225880112345678123");
        click(a, R.id.btn_bind);
        assertEquals("请选择所属银行", ShadowToast.getTextOfLatestToast());
        // Each choice fills one more field, so each press of bind moves the refusal one check
        // further.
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

    /** Another province empties the city, on the new screen and on the older one. */
    @Test
    public void anotherProvinceEmptiesTheCity() {
        login();
        // A controller keeps hold of the activity so the older fragment can be swapped in later.
        ActivityController<BindCardActivity> c = controller(BindCardActivity.class, null);
        Activity a = c.get();
        choose(a, R.id.et_bind_bank, 5);
        choose(a, R.id.et_bind_province, 6);
        choose(a, R.id.et_bind_city, 1);
        // Row 0 is another province than row 6, so the chosen city must be cleared.
        choose(a, R.id.et_bind_province, 0);
        assertEquals("", text(a, R.id.et_bind_city));
        BindCardFragment old = older(c);
        // The older fragment is driven through its dialog callback: a province, then its city,
        // then another province, after which its city view must be empty.
        old.getChooseDialog(0, "广东省", "选择所属省市");
        old.getChooseDialog(0, "深圳市", "选择所属城市");
        old.getChooseDialog(0, "北京市", "选择所属省市");
        assertEquals("", text(a, R.id.tv_city));
    }

    /** A code reply after the screen was left touches no view; a code the backend refuses is not counted down. Both screens. */
    @Test
    public void codeRepliesLateOrRefused() {
        login();
        // With the code endpoint held, its reply stays pending until after the screen is left, so
        // it arrives with no view to update.
        TestBackend.hold("api/sms/bindCard");
        ActivityController<BindCardActivity> c = controller(BindCardActivity.class, null);
        click(c.get(), R.id.btn_getcode);
        leave(c);
        // The same late reply, this time for the older fragment's code button.
        TestBackend.hold("api/sms/bindCard");
        c = controller(BindCardActivity.class, null);
        older(c);
        click(c.get(), R.id.bt_captcha);
        leave(c);

        // Funding binds a card, so the backend refuses the code with 已绑定银行卡; the send line must
        // stay hidden and the button enabled, with no countdown.
        fund("0");
        c = controller(BindCardActivity.class, null);
        Activity a = c.get();
        click(a, R.id.btn_getcode);
        waitForToast("已绑定银行卡");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_sendmessage).getVisibility());
        assertTrue(a.findViewById(R.id.btn_getcode).isEnabled());
        older(c);
        // Reset so the same toast text is awaited afresh from the older screen.
        ShadowToast.reset();
        click(a, R.id.bt_captcha);
        waitForToast("已绑定银行卡");
        assertTrue(a.findViewById(R.id.bt_captcha).isEnabled());
    }

    /** Puts the older card screen, which no activity hosts, in place of the new one. */
    private static BindCardFragment older(ActivityController<BindCardActivity> c) {
        // commitNow runs the replace at once, so the fragment's views exist when the test clicks
        // them.
        BindCardFragment f = new BindCardFragment();
        c.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commitNow();
        return f;
    }
}
