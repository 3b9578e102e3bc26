/*
 * Drives the loan application wizard under Robolectric, in which each step activity is started
 * with a FinancingApplyBean in the applyBean extra. Each step is filled through its picker rows
 * and text fields and advanced with the next button. The intent that step then starts gives the
 * following activity, and, at the end, the bean that reached the credit step. That bean must still
 * hold values typed in earlier steps, and the test compares it with the application the backend
 * saved. The other tests cover each step's validation toasts, steps started with no extras, an
 * expired token, and refused or interrupted ID uploads.
 */
package bank718.com.mermaid.biz.financing;

import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.FApplyAssist.FApplyActivityAssistInfo;
import bank718.com.mermaid.biz.financing.FApplyBase.FApplyActivityBaseInfo;
import bank718.com.mermaid.biz.financing.FApplyCredit.FApplyActivityCreditInfo;
import bank718.com.mermaid.biz.financing.FApplyUpdate.FApplyActivityUpdateInfo;
import bank718.com.mermaid.biz.financing.FApplyWork.FApplyActivityWorkInfo;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application wizard: basic, work and supplementary info and the documents, one bean passed along. */
public class FApplyWizardTest extends Borrowing {

    /**
     * Builds an explicit intent for the given step with the bean under applyBean, the same key
     * that is read back from the credit step at the end of the wizard.
     */
    private static Intent with(Class<?> screen, FinancingApplyBean bean) {
        return new Intent(context(), screen).putExtra("applyBean", bean);
    }

    /**
     * Waits until the screen has started another activity after the click, so that a following
     * follow or next call finds that start.
     */
    private static void nextStep(android.app.Activity screen) {
        click(screen, R.id.btn_next);
        waitForStart(screen);
    }

    /** Fills the base-info step as a person does and goes on. */
    private static void fillBaseInfo(FApplyActivityBaseInfo base) {
        // Each row opens a picker before its value is chosen: rl_1 and rl_4 take dates, rl_2 takes
        // the first list item and rl_3 takes a region. The email and the address detail are typed
        // straight into their fields.
        click(base, R.id.rl_1);
        date(5);
        type(base, R.id.et_email, "zhang@example.cn");
        click(base, R.id.rl_2);
        pick(0);
        region(base, R.id.rl_3);
        type(base, R.id.et_abodeDetail, "长安街1号");
        click(base, R.id.rl_4);
        date(-3);
        nextStep(base);
    }

    @Test
    public void wizardCarriesOneBeanThroughEachStep() {
        borrower();
        enums();
        // appNo is cleared so the wizard starts without an application number; the later
        // comparison with the saved appNo shows that the backend assigned one and that it reached
        // the last step.
        FinancingApplyBean bean = draft(false);
        bean.appNo = "";
        FApplyActivityBaseInfo base = start(FApplyActivityBaseInfo.class, with(FApplyActivityBaseInfo.class, bean));
        fillBaseInfo(base);

        FApplyActivityWorkInfo work = follow(base, FApplyActivityWorkInfo.class);
        type(work, R.id.et_monthIncome, "8000");
        type(work, R.id.et_unitName, "某公司");
        type(work, R.id.et_empDepartment, "财务部");
        type(work, R.id.et_empPhone, "01012345678");
        type(work, R.id.et_empAdd, "西单1号");
        // The five work rows each take the first option of their list; rl_6 is a date and rl_7 a
        // region.
        for (int row : new int[]{R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5}) {
            click(work, row);
            pick(0);
        }
        click(work, R.id.rl_6);
        date(-2);
        region(work, R.id.rl_7);
        nextStep(work);

        FApplyActivityAssistInfo assist = follow(work, FApplyActivityAssistInfo.class);
        // The four supplementary rows each take the second option; the later contactMaritalStatus
        // check depends on these choices.
        for (int row : new int[]{R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4}) {
            click(assist, row);
            pick(1);
        }
        type(assist, R.id.et_contactMobile, "13800000001");
        type(assist, R.id.et_contactName, "李四");
        nextStep(assist);

        FApplyActivityUpdateInfo update = follow(assist, FApplyActivityUpdateInfo.class);
        // The two ID sides are uploaded separately, and each gives its own toast; the step only
        // moves on once both have succeeded, as the documents test below shows.
        click(update, R.id.iv_idcard_positive);
        photo(update);
        waitForToast("身份证正面上传成功");
        click(update, R.id.iv_idcard_reverse);
        photo(update);
        waitForToast("身份证反面上传成功");
        click(update, R.id.btn_next);
        // next returns the intent started towards the credit step, and its bean must carry fields
        // typed in the base and work steps.
        FinancingApplyBean last = (FinancingApplyBean) next(update, FApplyActivityCreditInfo.class)
                .getSerializableExtra("applyBean");
        assertEquals("zhang@example.cn", last.email);
        assertEquals("某公司", last.unitName);

        // application() gives the backend's stored copy, so these checks cover what was actually
        // sent. Codes such as 110100 and 01 are stored rather than labels, and pictures holds one
        // id for each uploaded side.
        JsonObject saved = application();
        assertEquals(saved.get("appNo").getAsString(), last.appNo);
        JsonObject fields = saved.getAsJsonObject("fields");
        assertEquals("110100", fields.get("abodeCity").getAsString());
        assertEquals("01", fields.get("empPost").getAsString());
        assertEquals("M", fields.get("contactMaritalStatus").getAsString());
        assertTrue(fields.get("contactInfoList").getAsString().contains("李四"));
        assertEquals("[\"A001\",\"A002\"]", saved.get("pictures").toString());
    }

    @Test
    public void stepChecks() {
        borrower();
        enums();
        FinancingApplyBean bean = draft(false);
        // With the email typed without an @, the base step stops at the email check and shows its
        // toast.
        bean.idLastDate = "2030-01-01";
        FApplyActivityBaseInfo base = start(FApplyActivityBaseInfo.class, with(FApplyActivityBaseInfo.class, bean));
        type(base, R.id.et_email, "zhang.example.cn");
        click(base, R.id.btn_next);
        waitForToast("请输入正确的邮箱");

        FApplyActivityWorkInfo work = start(FApplyActivityWorkInfo.class, with(FApplyActivityWorkInfo.class, bean));
        type(work, R.id.et_monthIncome, "0");
        click(work, R.id.btn_next);
        waitForToast("工作收入不能为0!");
        // A twelve-digit income passes the income check, so validation moves on and stops at the
        // first unchosen work row, the occupation identity.
        type(work, R.id.et_monthIncome, "123456789012");
        click(work, R.id.btn_next);
        waitForToast("请选择职业身份!");
        click(work, R.id.rl_3);
        // rl_3 opens a dialog titled 职级, which identifies the list that row holds.
        assertEquals("职级", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // With car, credit and the contact's marital status preset, the first failing check is the
        // relation to the applicant.
        bean.carCase = "N";
        bean.creditCase = "N";
        bean.contactMaritalStatus = "M";
        bean.contactMaritalStatusLabel = "已婚";
        FApplyActivityAssistInfo assist = start(FApplyActivityAssistInfo.class, with(FApplyActivityAssistInfo.class, bean));
        click(assist, R.id.btn_next);
        waitForToast("请选择与申请人关系");
        click(assist, R.id.rl_4);
        pick(0);
        // A ten-digit mobile is refused for its length. The following assertion shows that the
        // refused step sent no contacts, so the saved list is empty.
        type(assist, R.id.et_contactMobile, "1380000000");
        click(assist, R.id.btn_next);
        waitForToast("手机号位数不正确，请重新输入");
        assertEquals("", application().getAsJsonObject("fields").get("contactInfoList").getAsString());
        // A second contact chosen and then deleted is not sent.
        type(assist, R.id.et_contactMobile, "13800000001");
        type(assist, R.id.et_contactName, "李四");
        // bt_add_connect adds a second contact block with its own rl_5 row and delete_1 button;
        // choosing a value there and then deleting the block leaves one saved contact.
        click(assist, R.id.bt_add_connect);
        click(assist, R.id.rl_5);
        pick(1);
        click(assist, R.id.delete_1);
        nextStep(assist);
        String contacts = application().getAsJsonObject("fields").get("contactInfoList").getAsString();
        // contactInfoList is stored as a JSON string, so it is parsed before its entries are
        // counted.
        assertEquals(1, new JsonParser().parse(contacts).getAsJsonArray().size());
    }

    @Test
    public void stepsStartedWithoutABeanAndApplyInfoAnsweredWithAnHttpError() {
        borrower();
        enums();
        FinancingApplyBean bean = draft(false);
        // The base step is started with no intent extras and is still filled and sent. The saved
        // appLmt of 50000 was never typed by this test.
        FApplyActivityBaseInfo base = start(FApplyActivityBaseInfo.class);
        fillBaseInfo(base);
        JsonObject fields = application().getAsJsonObject("fields");
        assertEquals("50000", fields.get("appLmt").getAsString());
        assertEquals("zhang@example.cn", fields.get("email").getAsString());
        // The assist step is also started without a bean; the test only needs the start not to
        // throw.
        start(FApplyActivityAssistInfo.class);

        // With the stored token revoked, the base step's request for apply info is answered with
        // an HTTP error. waitForReplies lets that reply arrive, and the test passes if handling it
        // does not throw.
        TestBackend.revokeToken(pref("token"));
        start(FApplyActivityBaseInfo.class, with(FApplyActivityBaseInfo.class, bean));
        waitForReplies();
    }

    @Test
    public void documentsNeedBothIdSidesAndARefusedUploadDoesNotCount() {
        borrower();
        FinancingApplyBean bean = draft(false);
        FApplyActivityUpdateInfo update = start(FApplyActivityUpdateInfo.class, with(FApplyActivityUpdateInfo.class, bean));
        click(update, R.id.iv_idcard_positive);
        photo(update);
        waitForToast("身份证正面上传成功");
        click(update, R.id.btn_next);
        waitForToast("请上传身份证正反面");

        // Moving the application to review makes the backend refuse further documents. The refused
        // reverse side does not count, so next still asks for both sides and only A001 is stored.
        decide("review", "");
        click(update, R.id.iv_idcard_reverse);
        photo(update);
        waitForToast("当前申请不接受上传该资料");
        click(update, R.id.btn_next);
        waitForToast("请上传身份证正反面");
        assertEquals("[\"A001\"]", application().get("pictures").toString());
    }

    @Test
    public void leavingWhileAnIdSideUploads() {
        borrower();
        FinancingApplyBean bean = draft(false);
        ActivityController<FApplyActivityUpdateInfo> c = controller(FApplyActivityUpdateInfo.class,
                with(FApplyActivityUpdateInfo.class, bean));
        click(c.get(), R.id.iv_idcard_positive);
        // The picture upload reply is held back, so the screen is left while that upload is still
        // pending.
        TestBackend.hold("api/credit/picture");
        photo(c.get());
        leave(c);
        // The preference keyed by the user id plus A001 must be true after the screen is left, so
        // the pending upload's result is still recorded.
        assertTrue(SharePrefUtil.getBoolean(context(), bean.userId + "A001", false));
    }
}
