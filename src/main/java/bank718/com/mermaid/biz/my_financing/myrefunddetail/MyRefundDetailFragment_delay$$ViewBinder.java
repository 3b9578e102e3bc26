/*
 * Wires the overdue detail fragment to its layout. bind looks up each view by id, casts it into
 * the matching field of the target, and attaches click handling to the three buttons. unbind nulls
 * those same fields once the view is gone. Both methods must stay in step with the @Bind and
 * @OnClick declarations in MyRefundDetailFragment_delay, because the fragment reads these fields
 * directly.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * Generic over T so that any subclass of the fragment can be bound with the same field
 * assignments.
 */
public class MyRefundDetailFragment_delay$$ViewBinder<T extends MyRefundDetailFragment_delay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // fails if the view's type does not fit the field. A layout change therefore shows up here at
    // bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
    view = finder.findRequiredView(source, R.id.tv_return_interest, "field 'tvReturnInterest'");
    target.tvReturnInterest = finder.castView(view, R.id.tv_return_interest, "field 'tvReturnInterest'");
    view = finder.findRequiredView(source, R.id.tv_delay_interest, "field 'tvDelayInterest'");
    target.tvDelayInterest = finder.castView(view, R.id.tv_delay_interest, "field 'tvDelayInterest'");
    view = finder.findRequiredView(source, R.id.btn_watch_pact, "field 'btnWatchPact' and method 'onClick'");
    target.btnWatchPact = finder.castView(view, R.id.btn_watch_pact, "field 'btnWatchPact'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return_plan, "field 'btnReturnPlan' and method 'onClick'");
    target.btnReturnPlan = finder.castView(view, R.id.btn_return_plan, "field 'btnReturnPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the fragment holds no views after onDestroyView; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvDetailTitle = null;
    target.tvName = null;
    target.tvReason = null;
    target.tvNum = null;
    target.tv_total_money = null;
    target.tvDay = null;
    target.tvReturnMoney = null;
    target.tvReturnInterest = null;
    target.tvDelayInterest = null;
    target.btnWatchPact = null;
    target.btnReturnPlan = null;
    target.btnNext = null;
  }
}
