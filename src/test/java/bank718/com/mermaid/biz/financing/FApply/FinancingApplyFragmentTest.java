/*
 * Drives the first step of a credit-line application on FinancingApplyActivity in mode 0. The test
 * moves the amount bar and picks a term and a purpose, and each commit that lacks the agreement or
 * the purpose is stopped with its own toast before the base-info step opens carrying the chosen
 * values. The second test commits while the product request is held, then leaves screens while
 * their requests are still held. Both start from borrower(), a logged-in user with a bound card.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.content.Intent;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.financing.FApplyBase.FApplyActivityBaseInfo;
import bank718.com.mermaid.ui.view.SeekBarIndicated;

import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Applying for a credit line: amount, term, purpose and agreement, then the basic-info step. */
public class FinancingApplyFragmentTest extends Borrowing {

    @Test
    public void applyForACreditLine() {
        borrower();
        enums();
        FinancingApplyActivity screen = start(FinancingApplyActivity.class,
                new Intent(context(), FinancingApplyActivity.class).putExtra("mode", 0));
        // The maximum label reads 20万元 only once the product has loaded, so the bar and the term
        // button are used after that.
        waitFor(() -> text(screen, R.id.tv_max_invest).equals("20万元"));
        ((SeekBarIndicated) screen.findViewById(R.id.mSeekBarIndicated)).setValue(10);
        click(screen, R.id.rb_time_limit2);
        assertEquals("12个月", text(screen, R.id.rb_time_limit2));
        // Commits are refused in a fixed order: first the missing agreement, then the missing
        // purpose, each with its own toast.
        click(screen, R.id.btn_commit);
        waitForToast("请阅读并同意相关协议！");
        click(screen, R.id.cb_agree);
        click(screen, R.id.btn_commit);
        waitForToast("请选择借款用途");
        click(screen, R.id.rl_apply_for);
        pick(0);
        click(screen, R.id.btn_commit);
        waitForStart(screen);

        // Bar value 10 is 10 steps of 5000, giving 50000; the second term button is 12 months; the
        // first list entry is purpose "01". All three reach the base-info screen inside the
        // applyBean extra.
        FinancingApplyBean bean = (FinancingApplyBean) next(screen, FApplyActivityBaseInfo.class)
                .getSerializableExtra("applyBean");
        assertEquals("50000", bean.appLmt);
        assertEquals("12", bean.appterm);
        assertEquals("01", bean.loanPurpose);
        // The saved application has status "000", and its card number is the one bound by
        // borrower(), not one typed on this screen.
        JsonObject saved = application();
        assertEquals("000", saved.get("status").getAsString());
        assertEquals("6222020200001234", saved.getAsJsonObject("fields").get("bankCardNo").getAsString());
    }

    @Test
    public void submitBeforeTheProductHasLoadedAndLeaveBeforeTheReplies() {
        borrower();
        draft(false);
        TestBackend.hold("api/credit/product");
        ActivityController<FinancingApplyActivity> c = controller(FinancingApplyActivity.class, new Intent().putExtra("mode", 0));
        // The purpose 装修 saved by draft(false) shows while the product reply is held, so the
        // commit ends in the network-error toast.
        waitFor(() -> text(c.get(), R.id.tv_aply_for).equals("装修"));
        click(c.get(), R.id.cb_agree);
        click(c.get(), R.id.btn_commit);
        waitForToast("网络错误，请稍后再试");
        leave(c);
        TestBackend.hold("api/credit/apply");
        // The screen is left while the apply request is held, so its reply can only arrive after
        // the screen has gone.
        leave(controller(FinancingApplyActivity.class, new Intent().putExtra("mode", 0)));
    }
}
