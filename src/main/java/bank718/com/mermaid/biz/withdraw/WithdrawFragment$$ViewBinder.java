/*
 * Wires seven views of WithdrawFragment's layout into the fragment's fields and sends
 * withdraw-button clicks to its onClick method; unbind clears the same fields. bind must run after
 * the layout exists, since every lookup is required.
 */
package bank718.com.mermaid.biz.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class WithdrawFragment$$ViewBinder<T extends bank718.com.mermaid.biz.withdraw.WithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // the message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_acount_money, "field 'tvAcountMoney'");
    target.tvAcountMoney = finder.castView(view, R.id.tv_acount_money, "field 'tvAcountMoney'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.et_input_money, "field 'etInputMoney'");
    target.etInputMoney = finder.castView(view, R.id.et_input_money, "field 'etInputMoney'");
    view = finder.findRequiredView(source, R.id.et_input_deal_password, "field 'etInputDealPassword'");
    target.etInputDealPassword = finder.castView(view, R.id.et_input_deal_password, "field 'etInputDealPassword'");
    view = finder.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onClick'");
    target.btWithdraw = finder.castView(view, R.id.bt_withdraw, "field 'btWithdraw'");
    // The debouncing listener ignores further clicks until a re-enable, posted after the first
    // click, runs on the main thread, so rapid taps reach target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled so the fragment keeps no views after its view is destroyed; the
    // click listener stays on the button view itself.
    target.tvAcountMoney = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.etInputMoney = null;
    target.etInputDealPassword = null;
    target.btWithdraw = null;
  }
}
