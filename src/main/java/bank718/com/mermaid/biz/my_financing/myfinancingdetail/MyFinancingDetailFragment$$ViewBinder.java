/*
 * Connects the detail fragment's fields to views in its inflated layout and sends taps on seven of
 * those views to the fragment's single onClick. bind looks up each id in the source, casts it to
 * the field's type and stores it on the target. unbind clears the thirteen stored references. bind
 * must run before the fragment reads any of these fields, and after unbind they are null again.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MyFinancingDetailFragment$$ViewBinder<T extends MyFinancingDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted description if the id is absent,
    // so a layout missing any of these ids breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_detail_title_1, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_detail_title_1, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_Total_Money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_Total_Money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    // The view with id tv_day is stored in the field tvTime. The field and id names differ, but
    // the binding is by id.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_day, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
    // This description names both the field and onClick, so a lookup failure reports both uses of
    // the view.
    view = finder.findRequiredView(source, R.id.btn_watch_pact, "field 'btnWatchPact' and method 'onClick'");
    target.btnWatchPact = finder.castView(view, R.id.btn_watch_pact, "field 'btnWatchPact'");
    // The debouncing listener drops rapid repeat taps, then forwards the tap to target.onClick,
    // which picks its action from the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_watch_fuwu, "field 'btnWatchFuwu' and method 'onClick'");
    target.btnWatchFuwu = finder.castView(view, R.id.btn_watch_fuwu, "field 'btnWatchFuwu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
    target.cb_agree = finder.castView(view, R.id.cb_agree, "field 'cb_agree'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'll_contract'");
    target.ll_contract = finder.castView(view, R.id.ll_contract, "field 'll_contract'");
    // btn_next starts the sign-up request, so the debounce helps keep a double tap from firing it
    // twice.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // These four views get only a click listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_servAgree, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_elecSignature, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_serviceProtocal, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_entrusted, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are nulled. The listeners stay attached to the views, whose lifetime
   * belongs to the fragment's view tree.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.tvReason = null;
    target.tvNum = null;
    target.tvTotalMoney = null;
    target.tv_rate = null;
    target.tvTime = null;
    target.tvReturnMoney = null;
    target.btnWatchPact = null;
    target.btnWatchFuwu = null;
    target.cb_agree = null;
    target.ll_contract = null;
    target.btn_next = null;
  }
}
