/*
 * Fills an AvaCouponAdapter.ViewHolder2 from a row view. bind looks up the source, value and
 * duration text views by id and assigns them to the holder, and unbind sets all three back to
 * null.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class AvaCouponAdapter$ViewHolder2$$ViewBinder<T extends AvaCouponAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ViewHolder also uses the tv_coupon_from id, but each holder binds against its own inflated
    // row, so the lookups never see each other's views.
    view = finder.findRequiredView(source, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    target.tvCouponFrom = finder.castView(view, R.id.tv_coupon_from, "field 'tvCouponFrom'");
    view = finder.findRequiredView(source, R.id.tv_ava_money, "field 'tvAvaMoney'");
    target.tvAvaMoney = finder.castView(view, R.id.tv_ava_money, "field 'tvAvaMoney'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
  }

  @Override public void unbind(T target) {
    target.tvCouponFrom = null;
    target.tvAvaMoney = null;
    target.tvDuration = null;
  }
}
