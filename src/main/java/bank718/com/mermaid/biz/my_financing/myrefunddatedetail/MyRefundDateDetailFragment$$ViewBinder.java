/*
 * Connects each TextView field of MyRefundDateDetailFragment to the view with its layout id when
 * ButterKnife.bind is called, and clears them again on unbind. bind looks up and casts ten views
 * in turn. unbind sets the same ten fields to null, so the fragment keeps no views once its view
 * is gone.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

/**
 *
 * 还款账期详情
 */
public class MyRefundDateDetailFragment$$ViewBinder<T extends MyRefundDateDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is not in the
    // bound view tree, so every id listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    // castView casts the found view to the field's declared TextView type and fails if the view is
    // of another class.
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title_1, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_punish, "field 'tvPunish'");
    target.tvPunish = finder.castView(view, R.id.tv_punish, "field 'tvPunish'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle'");
    target.tvPayStyle = finder.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'");
    view = finder.findRequiredView(source, R.id.tv_total_borrow, "field 'tvTotalBorrow'");
    target.tvTotalBorrow = finder.castView(view, R.id.tv_total_borrow, "field 'tvTotalBorrow'");
    view = finder.findRequiredView(source, R.id.tv_order_form, "field 'tvOrderForm'");
    target.tvOrderForm = finder.castView(view, R.id.tv_order_form, "field 'tvOrderForm'");
    view = finder.findRequiredView(source, R.id.tv_returen_time, "field 'tvReturenTime'");
    target.tvReturenTime = finder.castView(view, R.id.tv_returen_time, "field 'tvReturenTime'");
  }

  @Override public void unbind(T target) {
    // Runs from ButterKnife.unbind in the fragment's onDestroyView.
    target.tvDetailTitle = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tvPunish = null;
    target.tvStatus = null;
    target.tvStyle = null;
    target.tvPayStyle = null;
    target.tvTotalBorrow = null;
    target.tvOrderForm = null;
    target.tvReturenTime = null;
  }
}
