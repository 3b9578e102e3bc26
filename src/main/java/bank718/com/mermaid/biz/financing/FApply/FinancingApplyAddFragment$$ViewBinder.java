/*
 * Binds the add-documents fragment's tip, limit, rate, purpose and time text views and its next
 * button from the inflated layout, and routes taps on the button to the fragment's onClick. The
 * DebouncingOnClickListener from ButterKnife suppresses repeated taps in quick succession, so the
 * next screen is not opened twice. unbind only clears the fields; the listener stays on the view.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplyAddFragment$$ViewBinder<T extends FinancingApplyAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_borrow_limit, "field 'tvBorrowLimit'");
    target.tvBorrowLimit = (TextView) finder.castView(view, R.id.tv_borrow_limit, "field 'tvBorrowLimit'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_aply_for, "field 'tvAplyFor'");
    target.tvAplyFor = (TextView) finder.castView(view, R.id.tv_aply_for, "field 'tvAplyFor'");
    view = finder.findRequiredView(source, R.id.tv_aply_time, "field 'tvAplyTime'");
    target.tvAplyTime = (TextView) finder.castView(view, R.id.tv_aply_time, "field 'tvAplyTime'");
    // The single lookup feeds both the button field and the click listener, so the message names
    // both.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = (Button) finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Called from FinancingApplyAddFragment.onDestroyView through ButterKnife.unbind, after which
   * the fragment must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.tv_tips = null;
    target.tvBorrowLimit = null;
    target.tvRate = null;
    target.tvAplyFor = null;
    target.tvAplyTime = null;
    target.bt_next = null;
  }
}
