/*
 * Binds the normal detail fragment's seven text fields by id and routes taps on the contract and
 * repayment plan buttons to the fragment's onClick; unbind clears the same seven fields. The two
 * buttons get listeners but no field, matching the fragment, which declares no button fields.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MyRefundDetailFragment_nomal$$ViewBinder<T extends MyRefundDetailFragment_nomal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing, so all seven views must
    // exist in fragment_my_refund_detail_nomal.
    view = finder.findRequiredView(source, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_return_amount, "field 'tvReturnAmount'");
    target.tvReturnAmount = finder.castView(view, R.id.tv_return_amount, "field 'tvReturnAmount'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
    view = finder.findRequiredView(source, R.id.tv_return_interest, "field 'tvReturnInterest'");
    target.tvReturnInterest = finder.castView(view, R.id.tv_return_interest, "field 'tvReturnInterest'");
    // The view is looked up only to attach the listener, but findRequiredView still fails if the
    // layout lacks the button.
    view = finder.findRequiredView(source, R.id.btn_watch_pact, "method 'onClick'");
    // Debounced so a rapid second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return_plan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the text fields are cleared; the buttons were never stored on the target.
   */
  @Override public void unbind(T target) {
    target.tvDetailTitle = null;
    target.tvNum = null;
    target.tvReturnAmount = null;
    target.tvReason = null;
    target.tvDay = null;
    target.tvReturnMoney = null;
    target.tvReturnInterest = null;
  }
}
