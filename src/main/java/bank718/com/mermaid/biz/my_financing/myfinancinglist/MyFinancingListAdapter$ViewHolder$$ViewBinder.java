/*
 * Connects the list row holder's four TextView fields to views in an inflated row: bind finds each
 * required view by id and casts it into its field, and unbind sets the same four fields back to
 * null.
 */
package bank718.com.mermaid.biz.my_financing.myfinancinglist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyFinancingListAdapter$ViewHolder$$ViewBinder<T extends bank718.com.mermaid.biz.my_financing.myfinancinglist.MyFinancingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so the row layout
    // must contain all four ids; the id tv_day fills the field tvTime.
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_day, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
