/*
 * Connects the success fragment's fields to views of its inflated layout and routes three clicks
 * to its onClick. bind looks up each required view by id in source, casts it to the field's type
 * and stores it on target. The views under tv_used_borrow, iv_back and btn_commit also get a
 * debouncing listener that forwards the clicked view to target.onClick, so the fragment tells them
 * apart by id. unbind clears the ten view fields but leaves the listeners on the views. The
 * fragment calls bind when its view is created and unbind when the view is destroyed.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.view.View;
import android.widget.TextView;

import bank718.com.mermaid.ui.view.SeekBarIndicated;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplySuccessFragment$$ViewBinder<T extends FinancingApplySuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the finder reports if the id is missing from the layout;
    // every view here is required, so binding fails rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_total_borrow, "field 'tv_total_borrow'");
    target.tv_total_borrow = finder.castView(view, R.id.tv_total_borrow, "field 'tv_total_borrow'");
    view = finder.findRequiredView(source, R.id.tv_used_borrow, "field 'tv_used_borrow' and method 'onClick'");
    target.tv_used_borrow = finder.castView(view, R.id.tv_used_borrow, "field 'tv_used_borrow'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSeekBarIndicated, "field 'mSeekBarIndicated'");
    target.mSeekBarIndicated = finder.castView(view, R.id.mSeekBarIndicated, "field 'mSeekBarIndicated'");
    view = finder.findRequiredView(source, R.id.txt_seekbar_indicated_progress, "field 'tvSeekbarProgress'");
    target.tvSeekbarProgress = finder.castView(view, R.id.txt_seekbar_indicated_progress, "field 'tvSeekbarProgress'");
    view = finder.findRequiredView(source, R.id.tv_max_available, "field 'tv_max_available'");
    target.tv_max_available = finder.castView(view, R.id.tv_max_available, "field 'tv_max_available'");
    view = finder.findRequiredView(source, R.id.tv_return_period, "field 'tvReturnPeriod'");
    target.tvReturnPeriod = finder.castView(view, R.id.tv_return_period, "field 'tvReturnPeriod'");
    view = finder.findRequiredView(source, R.id.tv_return_month, "field 'tvReturnMonth'");
    target.tvReturnMonth = finder.castView(view, R.id.tv_return_month, "field 'tvReturnMonth'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_aply_for, "field 'tvAplyFor'");
    target.tvAplyFor = finder.castView(view, R.id.tv_aply_for, "field 'tvAplyFor'");
    view = finder.findRequiredView(source, R.id.tv_financed_limit_time, "field 'tv_financed_limit_time'");
    target.tv_financed_limit_time = finder.castView(view, R.id.tv_financed_limit_time, "field 'tv_financed_limit_time'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the views and their listeners still refer to target until the
   * views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_total_borrow = null;
    target.tv_used_borrow = null;
    target.mSeekBarIndicated = null;
    target.tvSeekbarProgress = null;
    target.tv_max_available = null;
    target.tvReturnPeriod = null;
    target.tvReturnMonth = null;
    target.tvRate = null;
    target.tvAplyFor = null;
    target.tv_financed_limit_time = null;
  }
}
