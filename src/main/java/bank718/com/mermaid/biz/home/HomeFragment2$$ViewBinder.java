/*
 * Connects the home fragment's fields to views found by id, and sends clicks on several of those
 * views to the fragment's single onClick method. bind looks up each view in source, casts it to
 * the type of its field and stores it on target. For clickable ids it also attaches a listener
 * that passes the view to target.onClick. unbind later clears the same fields but leaves the
 * listeners on the views. The fragment calls bind before any of its code reads these fields, and
 * calls unbind when its view is destroyed.
 */
package bank718.com.mermaid.biz.home;

import android.view.View;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class HomeFragment2$$ViewBinder<T extends bank718.com.mermaid.biz.home.HomeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from source, so a layout missing any
   * of these ids stops binding at that point; the quoted string only names the field or method in
   * that error message. castView then casts the found view to the type of the field it is assigned
   * to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // reaches onClick once. target is captured, so the click always goes to the fragment that was
    // bound.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_1, "field 'tvMessage1' and method 'onClick'");
    target.tvMessage1 = finder.castView(view, R.id.tv_message_1, "field 'tvMessage1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_2, "field 'tvMessage2' and method 'onClick'");
    target.tvMessage2 = finder.castView(view, R.id.tv_message_2, "field 'tvMessage2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_3, "field 'tvMessage3' and method 'onClick'");
    target.tvMessage3 = finder.castView(view, R.id.tv_message_3, "field 'tvMessage3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_more, "field 'tvMessageMore' and method 'onClick'");
    target.tvMessageMore = finder.castView(view, R.id.tv_message_more, "field 'tvMessageMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invest_min, "field 'tvInvestMin'");
    target.tvInvestMin = finder.castView(view, R.id.tv_invest_min, "field 'tvInvestMin'");
    view = finder.findRequiredView(source, R.id.tv_loan_title, "field 'tvLoanTitle'");
    target.tvLoanTitle = finder.castView(view, R.id.tv_loan_title, "field 'tvLoanTitle'");
    view = finder.findRequiredView(source, R.id.tv_loan_rate, "field 'tvLoanRate'");
    target.tvLoanRate = finder.castView(view, R.id.tv_loan_rate, "field 'tvLoanRate'");
    view = finder.findRequiredView(source, R.id.tv_invest_limit_time, "field 'tvInvestLimitTime'");
    target.tvInvestLimitTime = finder.castView(view, R.id.tv_invest_limit_time, "field 'tvInvestLimitTime'");
    view = finder.findRequiredView(source, R.id.btn_invest, "field 'btnInvest' and method 'onClick'");
    target.btnInvest = finder.castView(view, R.id.btn_invest, "field 'btnInvest'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.btn_apply_financing, "field 'btnApplyFinancing' and method 'onClick'");
    target.btnApplyFinancing = finder.castView(view, R.id.btn_apply_financing, "field 'btnApplyFinancing'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'll_dots'");
    target.ll_dots = finder.castView(view, R.id.ll_dots, "field 'll_dots'");
    // touzi_layout gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.touzi_layout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment holds no view references once
   * its view is gone. The listeners attached in bind stay on the views. Code in the fragment that
   * runs later, such as network callbacks, must therefore check that the view still exists before
   * touching these fields.
   */
  @Override public void unbind(T target) {
    target.springview = null;
    target.bannerView = null;
    target.ivMessage = null;
    target.tvMessage1 = null;
    target.tvMessage2 = null;
    target.tvMessage3 = null;
    target.tvMessageMore = null;
    target.tvInvestMin = null;
    target.tvLoanTitle = null;
    target.tvLoanRate = null;
    target.tvInvestLimitTime = null;
    target.btnInvest = null;
    target.item2 = null;
    target.btnApplyFinancing = null;
    target.ll_dots = null;
  }
}
