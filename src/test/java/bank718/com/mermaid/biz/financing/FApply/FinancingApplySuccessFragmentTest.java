/*
 * Tests the draw-down screen, FinancingApplyActivity in mode 3, opened after the back office
 * grants 100000 of credit. The amount bar moves in steps of 5000, and letting go of it leads to
 * the monthly instalment being shown. Committing opens a liveness check, and its result is fed
 * back to the screen before the draw-down is sent. The tests read the resulting loans from the
 * back office and compare the screen's instalment with the refund plan of a signed loan; the last
 * test leaves screens while schedule and draw-down requests are held.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.biz.my_financing.myfinancinglist.MyFinancingListActivity;
import bank718.com.mermaid.biz.my_financing.myrefunddetail.MyRefundDetailPlanActivity;
import bank718.com.mermaid.ui.view.SeekBarIndicated;

import com.google.gson.JsonObject;
import com.kaola.pclsdk.liveness.SampleLivenessActivity;
import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Drawing on granted credit: the monthly instalment as the amount moves, the liveness check, the draw-down. */
public class FinancingApplySuccessFragmentTest extends Borrowing {

    /**
     * Each caller gets a fresh borrower with a grant of 100000, and the credit status is passed in
     * as the bean extra.
     */
    private static Activity drawScreen() {
        borrower();
        decide("grant", "&amount=100000");
        return start(FinancingApplyActivity.class, new Intent().putExtra("mode", 3).putExtra("bean", credit()));
    }

    /** Drags the amount bar to steps of 5000 yuan and lets go. */
    private static void slide(Activity screen, int steps) {
        ((SeekBarIndicated) screen.findViewById(R.id.mSeekBarIndicated)).setValue(steps);
        // setValue only moves the bar. The stop-tracking call is what a released drag fires, and
        // the instalment is awaited only after it.
        SeekBar bar = (SeekBar) screen.findViewById(R.id.view_seekbar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Commits, and the face check opened for it ends with its button (1 通过, 2 不通过). */
    private static void commitWithLiveness(Activity screen, int button) {
        click(screen, R.id.btn_commit);
        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        // Started intents without a component are skipped until the first one that names a screen,
        // which is taken as the face check.
        while (check.intent.getComponent() == null) {
            check = shadowOf(screen).getNextStartedActivityForResult();
        }
        // The face screen is started with that intent and its button at index button under the
        // content root is clicked. Its result code and result intent then go back to the drawing
        // screen as that screen's activity result.
        SampleLivenessActivity face = start(SampleLivenessActivity.class, check.intent);
        ((ViewGroup) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        shadowOf(screen).receiveResult(check.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    @Test
    public void drawDownGrantedCredit() {
        Activity screen = drawScreen();
        // The grant of 100000 shows as 100000.00 and 10.0万, with six periods and an instalment of
        // 0.0元 before any amount is chosen.
        assertEquals("100000.00", text(screen, R.id.tv_total_borrow));
        assertEquals("10.0万", text(screen, R.id.tv_max_available));
        assertEquals("6期", text(screen, R.id.tv_return_period));
        assertEquals("0.0元", text(screen, R.id.tv_return_month));
        // 10 steps make 50000, the amount the new loan is recorded with, in status B over 6 terms.
        slide(screen, 10);
        waitFor(() -> text(screen, R.id.tv_return_month).endsWith(" 元"));
        commitWithLiveness(screen, 1);
        waitFor(finishing(screen));
        next(screen, MyFinancingListActivity.class);
        waitForToast("借款申请已提交，请签约");
        JsonObject loan = loans().get(0).getAsJsonObject();
        assertEquals("50000.00", loan.get("amount").getAsString());
        assertEquals("B", loan.get("status").getAsString());
        assertEquals("6", loan.get("term").getAsString());
    }

    @Test
    public void scheduleArithmetic() {
        Activity screen = drawScreen();
        // 20 steps give 100000 over 6 periods, shown as 17077.37 a month. In the plan, the first
        // five rows at 17077.37 add up to 85386.85, and the sixth row is 17077.39, two fen more.
        slide(screen, 20);
        waitFor(() -> text(screen, R.id.tv_return_month).equals("17077.37 元"));
        // Opens and signs a loan for the same 100000 over 6 terms, so the plan rows come from the
        // back office.
        String contrNbr = sign(openLoan("100000", 6));
        Activity plan = start(MyRefundDetailPlanActivity.class, new Intent().putExtra("datas",
                execute(service().getRefundDetail("", "", "", contrNbr)).data));
        ListView rows = (ListView) plan.findViewById(R.id.listview);
        assertEquals(6, rows.getAdapter().getCount());
        String[] amounts = new String[6];
        for (int i = 0; i < 6; i++) {
            amounts[i] = rowText(rows, i, R.id.tv_refund_money);
        }
        assertEquals("应还金额: 17077.37元", amounts[0]);
        assertEquals("应还金额: 17077.37元", amounts[4]);
        assertEquals("应还金额: 17077.39元", amounts[5]);
    }

    @Test
    public void livenessRefusalAndAmountAboveTheAvailableCredit() {
        Activity screen = drawScreen();
        slide(screen, 20);
        // Button 2 fails the face check: the toast shows and no loan is recorded.
        commitWithLiveness(screen, 2);
        waitForToast("认证失败");
        assertEquals(0, loans().size());

        // A loan of 30000 taken from the 100000 grant leaves 70000, which is below the 100000
        // chosen. The draw is refused, the screen stays open, and the only loan is the one opened
        // here.
        openLoan("30000", 6);
        commitWithLiveness(screen, 1);
        waitForToast("借款金额超过可用额度");
        assertFalse(screen.isFinishing());
        assertEquals(1, loans().size());
    }

    @Test
    public void noCreditGivenAndLeavingBeforeTheReplies() {
        borrower();
        // With no grant and no bean extra, the test moves the bar on this screen.
        Activity none = start(FinancingApplyActivity.class, new Intent().putExtra("mode", 3));
        slide(none, 10);

        decide("grant", "&amount=100000");
        ActivityController<FinancingApplyActivity> c = controller(FinancingApplyActivity.class,
                new Intent().putExtra("mode", 3).putExtra("bean", credit()));
        // The schedule request is held and the screen left. A later screen then sends a draw-down
        // while it is held and is left too, and the back office still shows one loan.
        TestBackend.hold("api/credit/scheduleCalc");
        slide(c.get(), 10);
        leave(c);
        ActivityController<FinancingApplyActivity> d = controller(FinancingApplyActivity.class,
                new Intent().putExtra("mode", 3).putExtra("bean", credit()));
        slide(d.get(), 10);
        TestBackend.hold("api/credit/drawdown");
        commitWithLiveness(d.get(), 1);
        leave(d);
        assertEquals(1, loans().size());
    }
}
