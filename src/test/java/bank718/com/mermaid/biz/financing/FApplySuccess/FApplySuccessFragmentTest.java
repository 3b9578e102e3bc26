/*
 * Opens the success page in mode 1, checks the two-line tip it shows, and checks that the done
 * button finishes the page.
 */
package bank718.com.mermaid.biz.financing.FApplySuccess;

import android.content.Intent;

import bank718.com.mermaid.biz.financing.Borrowing;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The page after documents were submitted (mode 1), closed by its done button. */
public class FApplySuccessFragmentTest extends Borrowing {

    @Test
    public void documentsSubmittedPageClosesOnDone() {
        FApplySuccessActivity page = start(FApplySuccessActivity.class, new Intent().putExtra("mode", 1));
        assertEquals("补件资料已提交\n我们将尽快审核，请耐心等待", text(page, R.id.tv_tips));
        click(page, R.id.btn_done);
        // isFinishing becomes true as soon as finish has been called, before the activity is
        // destroyed, so the click's effect can be checked straight after it.
        assertTrue(page.isFinishing());
    }
}
