/*
 * Wires the failure fragment's four text fields and its next button to views in the inflated
 * layout, then clears those fields on unbind. bind uses findRequiredView and castView for each id,
 * so a missing or wrongly typed view fails when binding rather than later.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplyFailureFragment$$ViewBinder<T extends FinancingApplyFailureFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_borrow_limit, "field 'tvBorrowLimit'");
        target.tvBorrowLimit = finder.castView(view, R.id.tv_borrow_limit, "field 'tvBorrowLimit'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
        target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
        view = finder.findRequiredView(source, R.id.tv_aply_for, "field 'tvAplyFor'");
        target.tvAplyFor = finder.castView(view, R.id.tv_aply_for, "field 'tvAplyFor'");
        view = finder.findRequiredView(source, R.id.tv_aply_time, "field 'tvAplyTime'");
        target.tvAplyTime = finder.castView(view, R.id.tv_aply_time, "field 'tvAplyTime'");
        // The button is looked up but not stored on the target. The debouncing listener drops
        // rapid repeat clicks and calls the no-argument onClick.
        view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the four text fields are nulled. The button's listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.tvBorrowLimit = null;
        target.tvRate = null;
        target.tvAplyFor = null;
        target.tvAplyTime = null;
    }
}
