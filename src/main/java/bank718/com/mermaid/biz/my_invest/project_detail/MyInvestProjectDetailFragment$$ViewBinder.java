/*
 * Binds the investment detail fragment's eight text views by id into its package-visible fields
 * and routes clicks on the next button to its no-argument onClick. unbind clears only those text
 * fields.
 */
package bank718.com.mermaid.biz.my_invest.project_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MyInvestProjectDetailFragment$$ViewBinder<T extends MyInvestProjectDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id is missing from the layout, each findRequiredView throws with the field named in
    // its message. A layout that drops one of these ids therefore fails at bind time, not later.
    view = finder.findRequiredView(source, R.id.tv_productdetail_name, "field 'tvProductdetailName'");
    target.tvProductdetailName = finder.castView(view, R.id.tv_productdetail_name, "field 'tvProductdetailName'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_rate, "field 'tvProductdetailRate'");
    target.tvProductdetailRate = finder.castView(view, R.id.tv_productdetail_rate, "field 'tvProductdetailRate'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_amount, "field 'tvProductdetailAmount'");
    target.tvProductdetailAmount = finder.castView(view, R.id.tv_productdetail_amount, "field 'tvProductdetailAmount'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_limit, "field 'tvProductdetailLimit'");
    target.tvProductdetailLimit = finder.castView(view, R.id.tv_productdetail_limit, "field 'tvProductdetailLimit'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_profit, "field 'tvProductdetailProfit'");
    target.tvProductdetailProfit = finder.castView(view, R.id.tv_productdetail_profit, "field 'tvProductdetailProfit'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_method, "field 'tvProductdetailMethod'");
    target.tvProductdetailMethod = finder.castView(view, R.id.tv_productdetail_method, "field 'tvProductdetailMethod'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_time, "field 'tvProductdetailTime'");
    target.tvProductdetailTime = finder.castView(view, R.id.tv_productdetail_time, "field 'tvProductdetailTime'");
    view = finder.findRequiredView(source, R.id.tv_productdetail_status, "field 'tvProductdetailStatus'");
    target.tvProductdetailStatus = finder.castView(view, R.id.tv_productdetail_status, "field 'tvProductdetailStatus'");
    // The button is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    // The debouncing listener ignores clicks that follow the first one too quickly, so rapid taps
    // trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * After onDestroyView these fields are null, so any code touching them later sees null.
   */
  @Override public void unbind(T target) {
    target.tvProductdetailName = null;
    target.tvProductdetailRate = null;
    target.tvProductdetailAmount = null;
    target.tvProductdetailLimit = null;
    target.tvProductdetailProfit = null;
    target.tvProductdetailMethod = null;
    target.tvProductdetailTime = null;
    target.tvProductdetailStatus = null;
  }
}
