/*
 * Binds and releases the five TextViews of one CouponAdapter_Zengzhi_Jiaxi row holder, in the same
 * way as the plain coupon row. bind finds each id in the row view and casts it, failing with the
 * quoted field name when the view is absent. unbind nulls each field it set. Here a value view and
 * a description view take the place of the available and used amounts.
 */
package bank718.com.mermaid.biz.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class CouponAdapter_Zengzhi_Jiaxi$ViewHolder$$ViewBinder<T extends CouponAdapter_Zengzhi_Jiaxi.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    target.tvCouponFrom = finder.castView(view, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    view = finder.findRequiredView(source, R.id.tv_ava_value, "field 'tvAvaValue'");
    target.tvAvaValue = finder.castView(view, R.id.tv_ava_value, "field 'tvAvaValue'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvCouponFrom = null;
    target.tvAvaValue = null;
    target.tvDescribe = null;
    target.tvUseTime = null;
    target.tvStatus = null;
  }
}
