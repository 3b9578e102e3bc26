/*
 * Checks real-name verification. A 17-character ID number is refused on the screen and an
 * 18-character one ending in X is accepted, stored in preferences and marked certified with the
 * name in the backend; an ID number another user already holds is refused by the backend and
 * nothing changes.
 */
package bank718.com.mermaid.biz.certification;

import bank718.com.mermaid.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Real-name verification with name and ID card number. */
public class CertificationTest extends AppTest {

    @Test
    public void verifiesNameAndIdNumber() {
        loggedIn("13911112222", "abc12345", null, null);
        final CertificationActivity a = start(CertificationActivity.class);
        type(a, R.id.et_cert_name, "李四");
        // 17 characters: the length check runs on the screen, so its toast is read without
        // waiting.
        type(a, R.id.et_cert_idnumber, "11010119900101123");
        click(a, R.id.btn_certification);
        assertEquals("请输入18位身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_cert_idnumber, "11010119900101123X");
        click(a, R.id.btn_certification);
        waitFor(finishing(a));
        assertEquals("李四", pref("name"));
        assertEquals("11010119900101123X", pref("id_number"));
        assertTrue(SharePrefUtil.getBoolean(context(), "hadcetificate", false));
        JsonObject u = TestBackend.user("13911112222");
        assertTrue(u.get("certified").getAsBoolean());
        assertEquals("李四", u.get("name").getAsString());
    }

    @Test
    public void refusesAnIdNumberAnotherUserVerified() {
        // Another user is created first with the very ID number this user will type.
        TestBackend.createUser("13900000001", "abc12345", "王五", "11010119900101123X");
        loggedIn("13911112222", "abc12345", null, null);
        CertificationActivity a = start(CertificationActivity.class);
        type(a, R.id.et_cert_name, "李四");
        type(a, R.id.et_cert_idnumber, "11010119900101123X");
        click(a, R.id.btn_certification);
        waitForToast("该身份证号已被认证");
        assertFalse(a.isFinishing());
        // The backend must still report this user as not certified.
        assertFalse(TestBackend.user("13911112222").get("certified").getAsBoolean());
    }
}
