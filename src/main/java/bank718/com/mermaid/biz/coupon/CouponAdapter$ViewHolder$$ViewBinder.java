/*
 * Binds and releases the five TextViews of one CouponAdapter row holder. bind looks up each id in
 * the row view through the finder, which reports the quoted field name when an id is missing, then
 * casts the view to the field's type. unbind nulls the same five fields so the holder stops
 * referencing the row's views.
 */
package bank718.com.mermaid.biz.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup and cast run one id at a time, so the first missing or wrongly typed view stops binding
   * and leaves the remaining fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    target.tvCouponFrom = finder.castView(view, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    view = finder.findRequiredView(source, R.id.tv_coupon_available, "field 'tvCouponAvailable'");
    target.tvCouponAvailable = finder.castView(view, R.id.tv_coupon_available, "field 'tvCouponAvailable'");
    view = finder.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    target.tvCouponUsed = finder.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvCouponFrom = null;
    target.tvCouponAvailable = null;
    target.tvCouponUsed = null;
    target.tvUseTime = null;
    target.tvStatus = null;
  }
}
