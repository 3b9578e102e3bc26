/*
 * Binds the month-repayments fragment's views. bind looks up five required views in the inflated
 * layout by id and stores each in the fragment's matching package-visible field. It also routes
 * clicks on the tip view to the fragment's onClick. unbind clears those fields when the view is
 * torn down.
 */
package bank718.com.mermaid.biz.my_invest.invest_returning;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class MonthReturningFragment$$ViewBinder<T extends MonthReturningFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral_time, "field 'tvIntegralTime'");
    target.tvIntegralTime = finder.castView(view, R.id.tv_integral_time, "field 'tvIntegralTime'");
    view = finder.findRequiredView(source, R.id.tv_invest_record_date, "field 'tvInvestRecordDate'");
    target.tvInvestRecordDate = finder.castView(view, R.id.tv_invest_record_date, "field 'tvInvestRecordDate'");
    view = finder.findRequiredView(source, R.id.springList, "field 'springList'");
    target.springList = finder.castView(view, R.id.springList, "field 'springList'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    // One lookup serves the tip view both as a field and as a click target. If the id is missing
    // from the layout, findRequiredView throws rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the fields are null, so any later access needs a live view, which is why the
   * fragment's network callbacks check getView() first.
   */
  @Override public void unbind(T target) {
    target.tvIntegralTime = null;
    target.tvInvestRecordDate = null;
    target.springList = null;
    target.springview = null;
    target.tvTip = null;
  }
}
