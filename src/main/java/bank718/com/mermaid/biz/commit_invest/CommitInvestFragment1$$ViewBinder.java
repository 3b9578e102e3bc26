/*
 * Connects the investment-confirmation fragment to its layout. bind looks up each view by resource
 * id, casts it to the type of its field, stores it on the target, and attaches click forwarding to
 * five of the views. unbind drops every stored reference. ButterKnife calls bind when the fragment
 * binds its root view and unbind from onDestroyView, so the fields hold views only between those
 * two calls. Every click listener passes the view to the single target.onClick, which dispatches
 * on the view id.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * T is bounded by CommitInvestFragment1 so the field writes below compile. Those fields are
 * package-private, which is why this class sits in the same package.
 */
public class CommitInvestFragment1$$ViewBinder<T extends CommitInvestFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, and finder decides how ids are looked up in
   * it. Every lookup is required, so a layout lacking one of these ids fails at that lookup with
   * an error naming the quoted field. The fields after it are then left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loan_title, "field 'tv_loan_title'");
    target.tv_loan_title = finder.castView(view, R.id.tv_loan_title, "field 'tv_loan_title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_rate_floating, "field 'tvRateFloating'");
    target.tvRateFloating = finder.castView(view, R.id.tv_rate_floating, "field 'tvRateFloating'");
    view = finder.findRequiredView(source, R.id.tv_bai_hao, "field 'tv_bai_hao'");
    target.tv_bai_hao = finder.castView(view, R.id.tv_bai_hao, "field 'tv_bai_hao'");
    view = finder.findRequiredView(source, R.id.tv_invest_days, "field 'tvInvestDays'");
    target.tvInvestDays = finder.castView(view, R.id.tv_invest_days, "field 'tvInvestDays'");
    view = finder.findRequiredView(source, R.id.tv_invest_time_unit, "field 'tv_invest_time_unit'");
    target.tv_invest_time_unit = finder.castView(view, R.id.tv_invest_time_unit, "field 'tv_invest_time_unit'");
    view = finder.findRequiredView(source, R.id.tv_invest_available, "field 'tv_invest_available'");
    target.tv_invest_available = finder.castView(view, R.id.tv_invest_available, "field 'tv_invest_available'");
    view = finder.findRequiredView(source, R.id.tv_invest_min, "field 'tv_invest_min'");
    target.tv_invest_min = finder.castView(view, R.id.tv_invest_min, "field 'tv_invest_min'");
    view = finder.findRequiredView(source, R.id.tv_acount_money, "field 'tv_acount_money'");
    target.tv_acount_money = finder.castView(view, R.id.tv_acount_money, "field 'tv_acount_money'");
    // The description names both the field and the method, so a missing button also reports that
    // its click handler could not be attached.
    view = finder.findRequiredView(source, R.id.btn_invest_all, "field 'btnInvestAll' and method 'onClick'");
    target.btnInvestAll = finder.castView(view, R.id.btn_invest_all, "field 'btnInvestAll'");
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invest_money, "field 'et_invest_money'");
    target.et_invest_money = finder.castView(view, R.id.et_invest_money, "field 'et_invest_money'");
    view = finder.findRequiredView(source, R.id.tv_expect_earning, "field 'tvYujiNum'");
    target.tvYujiNum = finder.castView(view, R.id.tv_expect_earning, "field 'tvYujiNum'");
    view = finder.findRequiredView(source, R.id.tv_invest_rule, "field 'tvInvestRule'");
    target.tvInvestRule = finder.castView(view, R.id.tv_invest_rule, "field 'tvInvestRule'");
    // The coupon row is a layout, not a button, yet it is bound and made clickable the same way.
    view = finder.findRequiredView(source, R.id.select_coupon, "field 'select_coupon' and method 'onClick'");
    target.select_coupon = finder.castView(view, R.id.select_coupon, "field 'select_coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_coupon_earning, "field 'tvCouponEarning'");
    target.tvCouponEarning = finder.castView(view, R.id.tv_coupon_earning, "field 'tvCouponEarning'");
    view = finder.findRequiredView(source, R.id.et_deal_password, "field 'et_deal_password'");
    target.et_deal_password = finder.castView(view, R.id.et_deal_password, "field 'et_deal_password'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
    target.cb_agree = finder.castView(view, R.id.cb_agree, "field 'cb_agree'");
    // The commit button gets its listener here, but changeLoanUI may later disable it. A disabled
    // view stops clicks from reaching onClick at all.
    view = finder.findRequiredView(source, R.id.bt_commit_invest, "field 'btCommitInvest' and method 'onClick'");
    target.btCommitInvest = finder.castView(view, R.id.bt_commit_invest, "field 'btCommitInvest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same twenty-one fields that bind set, so the fragment does not keep views of a
   * destroyed layout. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_loan_title = null;
    target.tvRate = null;
    target.tvRateFloating = null;
    target.tv_bai_hao = null;
    target.tvInvestDays = null;
    target.tv_invest_time_unit = null;
    target.tv_invest_available = null;
    target.tv_invest_min = null;
    target.tv_acount_money = null;
    target.btnInvestAll = null;
    target.btnRecharge = null;
    target.et_invest_money = null;
    target.tvYujiNum = null;
    target.tvInvestRule = null;
    target.select_coupon = null;
    target.tvCard = null;
    target.tvCouponEarning = null;
    target.et_deal_password = null;
    target.tvProtocol = null;
    target.cb_agree = null;
    target.btCommitInvest = null;
  }
}
