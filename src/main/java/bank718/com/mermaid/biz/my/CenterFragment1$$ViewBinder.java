/*
 * Connects CenterFragment1 to its layout. bind looks up each required id in source, casts it and
 * assigns it to one of five view fields, then attaches a debounced click listener to each of seven
 * buttons. Every listener forwards to the single target.onClick. unbind clears the five field
 * references and leaves the listeners in place. The fragment's fields are only usable between a
 * bind call and the matching unbind.
 */
package bank718.com.mermaid.biz.my;

import android.view.View;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class CenterFragment1$$ViewBinder<T extends bank718.com.mermaid.biz.my.CenterFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source lacks the id, and the quoted text names the field in that
    // error. castView then converts the view to the field's declared type, so a layout widget of
    // another class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    target.tvAvailableBalance = finder.castView(view, R.id.tv_available_balance, "field 'tvAvailableBalance'");
    view = finder.findRequiredView(source, R.id.tv_totalamount, "field 'tvTotalamount'");
    target.tvTotalamount = finder.castView(view, R.id.tv_totalamount, "field 'tvTotalamount'");
    view = finder.findRequiredView(source, R.id.tv_totalearning, "field 'tvTotalearning'");
    target.tvTotalearning = finder.castView(view, R.id.tv_totalearning, "field 'tvTotalearning'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.layout_noaccount, "field 'layoutNoaccount'");
    target.layoutNoaccount = finder.castView(view, R.id.layout_noaccount, "field 'layoutNoaccount'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    // ButterKnife's debouncing listener ignores clicks that come in quick succession after one has
    // been handled. Each button gets its own instance, but all of them pass the clicked view to
    // target.onClick, which tells them apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tixian, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_invest, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_record, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_bonus, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_rightnowopen, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five field references are cleared and the click listeners stay attached, so the
   * fragment's asynchronous callbacks must not touch these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.tvAvailableBalance = null;
    target.tvTotalamount = null;
    target.tvTotalearning = null;
    target.springview = null;
    target.layoutNoaccount = null;
  }
}
