/*
 * Checks the status screens that FinancingApplyActivity shows for an existing application, chosen
 * by the mode extra: 1 after the back office's review decision, 2 after a refusal and 4 when
 * documents are wanted. Each test sets the application state through draft and decide, then opens
 * the screen with the credit status fetched by the app's own request and follows the screens it
 * opens. The document tests upload pictures through the camera helper and read the application's
 * status from the back office, which is "010" once the application is sent on.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.financing.FApplyAddInfo.FinancingApplyAddInfoActivity;
import bank718.com.mermaid.biz.financing.FApplyCredit.FApplyActivityCreditInfo;
import bank718.com.mermaid.biz.financing.FApplySuccess.FApplySuccessActivity;
import bank718.com.mermaid.biz.financing.FApplyUpdate.FApplyActivityUpdateInfo;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The status screens: applying, refused (apply again) and documents wanted (upload them, then patch). */
public class FinancingApplyStatusTest extends Borrowing {

    /**
     * The credit status is fetched again on each call, so it reflects the most recent decide.
     */
    private static Intent mode(int mode) {
        return new Intent().putExtra("mode", mode).putExtra("bean", credit());
    }

    @Test
    public void applyingAndRefusedScreens() {
        borrower();
        draft(false);
        decide("review", "");
        // The amount shown is the 50000 saved by draft(false).
        assertEquals("50000元", text(start(FinancingApplyActivity.class, mode(1)), R.id.tv_time));
        decide("refuse", "");
        Activity refused = start(FinancingApplyActivity.class, mode(2));
        assertEquals("装修", text(refused, R.id.tv_aply_for));
        assertEquals("重新申请", text(refused, R.id.bt_next));
        // Applying again opens mode 0 and closes the refused screen.
        click(refused, R.id.bt_next);
        assertEquals(0, next(refused, FinancingApplyActivity.class).getIntExtra("mode", -1));
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aNewApplicationAfterARefusalGoesThroughWithTheIdPicturesGivenBefore() {
        borrower();
        FinancingApplyBean bean = draft(true);
        // Each ID side is marked as uploaded in preferences under the userId followed by its side
        // code, so userId plus A001 and userId plus A002.
        decide("refuse", "");
        // The documents step of the first application marked both ID sides as uploaded.
        for (String side : new String[]{"A001", "A002"}) {
            SharePrefUtil.saveBoolean(context(), bean.userId + side, true);
        }
        // Sends the saved bean again as a new application and replaces bean.appNo with the number
        // the back office now reports.
        execute(service().doCreditApply(BeanConverter.toMap(bean)));
        bean.appNo = application().get("appNo").getAsString();
        // With both sides marked, the update and credit steps go straight through and the
        // application reaches "010".
        Activity update = start(FApplyActivityUpdateInfo.class, new Intent().putExtra("applyBean", bean));
        click(update, R.id.btn_next);
        Activity credit = follow(update, FApplyActivityCreditInfo.class);
        click(credit, R.id.btn_next);
        waitFor(finishing(credit));
        assertEquals("010", application().get("status").getAsString());
    }

    @Test
    public void documentsWantedAreUploadedAndPatched() {
        borrower();
        draft(false);
        // Two keys are wanted, so two upload slots show 工作证明 and 社保证明 and the third slot is
        // hidden.
        decide("documents", "&keys=C001,F001");
        Activity wanted = start(FinancingApplyActivity.class, mode(4));
        click(wanted, R.id.bt_next);
        Activity add = follow(wanted, FinancingApplyAddInfoActivity.class);
        // The wait also covers the loading dialog closing, so the following clicks reach the
        // screen.
        waitFor(() -> text(add, R.id.tv_2).equals("社保证明") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("工作证明", text(add, R.id.tv_1));
        assertEquals(View.GONE, add.findViewById(R.id.iv_3).getVisibility());

        // With the application moved back to review, the back office refuses the picture, and next
        // is refused because nothing has been uploaded.
        decide("review", "");
        click(add, R.id.iv_1);
        photo(add);
        waitForToast("当前申请不接受上传该资料");
        click(add, R.id.btn_next);
        waitForToast("请上传完整所有需要的信息");

        // With documents wanted again, both uploads succeed. Next then sends the application on,
        // opens the success screen in mode 1 and closes the status screen too.
        decide("documents", "&keys=C001,F001");
        click(add, R.id.iv_1);
        photo(add);
        waitForToast("工作证明上传成功");
        click(add, R.id.iv_2);
        photo(add);
        waitForToast("社保证明上传成功");
        click(add, R.id.btn_next);
        waitFor(finishing(add));
        assertEquals(1, next(add, FApplySuccessActivity.class).getIntExtra("mode", -1));
        assertTrue(wanted.isFinishing());
        assertEquals("010", application().get("status").getAsString());
    }

    @Test
    public void documentsBeforeTheirListOrTheApplicationHasLoaded() {
        borrower();
        draft(false);
        decide("documents", "&keys=C001,F001");
        // With the status request held, tapping a slot before its list has loaded starts no
        // screen.
        TestBackend.hold("api/credit/status");
        ActivityController<FinancingApplyAddInfoActivity> add = controller(FinancingApplyAddInfoActivity.class, new Intent());
        click(add.get(), R.id.iv_1);
        assertNull(started(add.get()));
        leave(add);

        // With the application request held, the list still loads but an upload ends in the
        // network-error toast. After the release, the picture request is held and the screen is
        // left before that reply arrives.
        TestBackend.hold("api/credit/apply");
        ActivityController<FinancingApplyAddInfoActivity> later = controller(FinancingApplyAddInfoActivity.class, new Intent());
        waitFor(() -> text(later.get(), R.id.tv_2).equals("社保证明"));
        click(later.get(), R.id.iv_1);
        photo(later.get());
        waitForToast("网络错误，请稍后再试");
        TestBackend.release();
        waitForReplies();
        TestBackend.hold("api/credit/picture");
        click(later.get(), R.id.iv_1);
        photo(later.get());
        leave(later);
    }
}
