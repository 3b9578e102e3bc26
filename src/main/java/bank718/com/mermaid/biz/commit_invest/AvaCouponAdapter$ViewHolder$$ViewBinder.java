/*
 * Fills an AvaCouponAdapter.ViewHolder from a row view. bind finds the source label and the two
 * amount text views by id and assigns them to the holder, and unbind sets all three back to null.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class AvaCouponAdapter$ViewHolder$$ViewBinder<T extends AvaCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a row layout missing tv_coupon_from, tv_coupon_int or
    // tv_coupon_double throws here rather than leaving a null field that would fail later in
    // getView.
    view = finder.findRequiredView(source, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    target.tvCouponFrom = finder.castView(view, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    view = finder.findRequiredView(source, R.id.tv_coupon_int, "field 'tvCouponInt'");
    target.tvCouponInt = finder.castView(view, R.id.tv_coupon_int, "field 'tvCouponInt'");
    view = finder.findRequiredView(source, R.id.tv_coupon_double, "field 'tvCouponDouble'");
    target.tvCouponDouble = finder.castView(view, R.id.tv_coupon_double, "field 'tvCouponDouble'");
  }

  @Override public void unbind(T target) {
    target.tvCouponFrom = null;
    target.tvCouponInt = null;
    target.tvCouponDouble = null;
  }
}
