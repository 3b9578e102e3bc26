/*
 * Checks deleting the bound card from two screens after funding the user with a CMB card. The card
 * page shows bank name, masked number and logo and asks for the deal password in a dialog; the
 * form page first refuses a wrong password and keeps the card. Each successful delete must remove
 * the backend's card and clear the three card preferences.
 */
package bank718.com.mermaid.biz.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My card and deleting it, on the card page (password in a dialog) and on the form page. */
public class DelCardTest extends MoneyFixture {

    @Test
    public void cardPageShowsCardAndDeletesItWithDealPassword() {
        login();
        fund("100.00");
        Activity a = start(DelCardActivity.class);
        assertEquals("招商银行", text(a, R.id.tvBankName));
        // Masked as first four and last three digits of CARD: 6225 and 123.
        assertEquals("6225****123", text(a, R.id.tv_card_num));
        assertEquals(R.drawable.bank_cmb, shadowOf(a.findViewById(R.id.iv_bank_logo).getBackground()).getCreatedFromResId());

        click(a, R.id.view_actionbar_right);
        // The password goes into the first child of the dialog's custom view before the positive
        // button is pressed.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(DEAL_PASSWORD);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(finishing(a));

        assertEquals("银行卡已删除", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.user(MOBILE).get("card"));
        assertCardForgotten(a);
    }

    @Test
    public void formPageRefusesWrongDealPasswordThenDeletes() {
        login();
        fund("100.00");
        Activity a = start(DelCard_2_Activity.class);
        // A password other than DEAL_PASSWORD; the card must survive the refusal.
        type(a, R.id.et_payment_psd, "246810");
        click(a, R.id.bt_send);
        waitForToast("交易密码错误");
        assertFalse(a.isFinishing());
        assertNotNull(TestBackend.user(MOBILE).get("card"));

        type(a, R.id.et_payment_psd, DEAL_PASSWORD);
        click(a, R.id.bt_send);
        waitFor(finishing(a));
        assertNull(TestBackend.user(MOBILE).get("card"));
        assertCardForgotten(a);
    }

    /** The app no longer believes in the deleted card. */
    private static void assertCardForgotten(Activity a) {
        // The default is true, so this passes only if the flag was written as false.
        assertFalse(SharePrefUtil.getBoolean(a, "hadbindcard", true));
        // Empty defaults, so these pass whether the values were cleared or removed.
        assertEquals("", SharePrefUtil.getString(a, "bankcode", ""));
        assertEquals("", SharePrefUtil.getString(a, "bankcardnum", ""));
    }
}
