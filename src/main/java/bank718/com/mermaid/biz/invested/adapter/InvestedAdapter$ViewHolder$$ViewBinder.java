/*
 * Fills each TextView field of an InvestedAdapter.ViewHolder from a list row's views by id, and
 * nulls them on unbind. The ViewHolder constructor triggers bind through ButterKnife.bind once per
 * inflated row, so getView can then set text on the holder without further lookups. Each lookup is
 * required: a row layout lacking one of the eight ids, or holding a non-TextView under one of
 * them, makes bind fail.
 */
package bank718.com.mermaid.biz.invested.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class InvestedAdapter$ViewHolder$$ViewBinder<T extends bank718.com.mermaid.biz.invested.adapter.InvestedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind; the quoted strings only name the field in
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_detail_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_invest_time, "field 'tvInvestTime'");
    target.tvInvestTime = (TextView) finder.castView(view, R.id.tv_invest_time, "field 'tvInvestTime'");
    view = finder.findRequiredView(source, R.id.tv_invest_time_unit, "field 'tvInvestTimeUnit'");
    target.tvInvestTimeUnit = (TextView) finder.castView(view, R.id.tv_invest_time_unit, "field 'tvInvestTimeUnit'");
    view = finder.findRequiredView(source, R.id.tv_record_money, "field 'tvRecordMoney'");
    target.tvRecordMoney = (TextView) finder.castView(view, R.id.tv_record_money, "field 'tvRecordMoney'");
    view = finder.findRequiredView(source, R.id.tv_record_type, "field 'tvRecordType'");
    target.tvRecordType = (TextView) finder.castView(view, R.id.tv_record_type, "field 'tvRecordType'");
    view = finder.findRequiredView(source, R.id.tv_invested_money, "field 'tvInvestedMoney'");
    target.tvInvestedMoney = (TextView) finder.castView(view, R.id.tv_invested_money, "field 'tvInvestedMoney'");
  }

  /**
   * Mirrors bind, clearing all eight TextView references.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvRate = null;
    target.tvInvestTime = null;
    target.tvInvestTimeUnit = null;
    target.tvRecordMoney = null;
    target.tvRecordType = null;
    target.tvInvestedMoney = null;
  }
}
