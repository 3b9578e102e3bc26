/*
 * Connects the row views of a MyRefundDateAdapter.ViewHolder to the views found by id in one
 * inflated list item, and clears them on unbind. bind finds and casts eight views in a fixed
 * order, and unbind nulls the same eight fields.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatelist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyRefundDateAdapter$ViewHolder$$ViewBinder<T extends MyRefundDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Some holder field names differ from their ids: tvTitle is found under tv_detail_title. The
    // quoted string is only the label used in the error when a required view is missing.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    // castView also fails if the view with this id is not a RelativeLayout.
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_num, "field 'tvDateNum'");
    target.tvDateNum = finder.castView(view, R.id.tv_date_num, "field 'tvDateNum'");
    view = finder.findRequiredView(source, R.id.tv_refund_style, "field 'tvRefundStyle'");
    target.tvRefundStyle = finder.castView(view, R.id.tv_refund_style, "field 'tvRefundStyle'");
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tvRefundTime'");
    target.tvRefundTime = finder.castView(view, R.id.tv_refund_time, "field 'tvRefundTime'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    // arrow is cast to TextView, so the view with this id must be a TextView or a subclass of it.
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
    target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.tv_refund_status, "field 'tvRefundStatus'");
    target.tvRefundStatus = finder.castView(view, R.id.tv_refund_status, "field 'tvRefundStatus'");
  }

  @Override public void unbind(T target) {
    target.item = null;
    target.tvTitle = null;
    target.tvDateNum = null;
    target.tvRefundStyle = null;
    target.tvRefundTime = null;
    target.arrow = null;
    target.tvRefundMoney = null;
    target.tvRefundStatus = null;
  }
}
