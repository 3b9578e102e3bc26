/*
 * Connects the applying fragment's seven view fields to its layout and sends clicks on btn_commit
 * and rl_apply_for to its onClick through debouncing listeners. bind must run after the layout is
 * inflated, since every lookup is required and fails on a missing id. unbind clears the fields but
 * leaves the listeners in place.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplyingFragment$$ViewBinder<T extends FinancingApplyingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_commit is both a field and a click source, so the same found view is cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_aply_for, "field 'tvAplyFor'");
    target.tvAplyFor = finder.castView(view, R.id.tv_aply_for, "field 'tvAplyFor'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
    target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");
    view = finder.findRequiredView(source, R.id.tv_aply_time, "field 'tvAplyTime'");
    target.tvAplyTime = finder.castView(view, R.id.tv_aply_time, "field 'tvAplyTime'");
    // rl_apply_for has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.rl_apply_for, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnCommit = null;
    target.tv_2 = null;
    target.tvTime = null;
    target.tvRate = null;
    target.tvAplyFor = null;
    target.tv_5 = null;
    target.tvAplyTime = null;
  }
}
