/*
 * Wires seven views of WithdrawFragment1's layout, found by id, into the fragment's fields and
 * sends withdraw-button clicks to its onClick method; unbind clears the same fields.
 */
package bank718.com.mermaid.biz.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class WithdrawFragment1$$ViewBinder<T extends bank718.com.mermaid.biz.withdraw.WithdrawFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the id is missing from source, naming the quoted field in the
    // message, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_avaliable, "field 'tvAvaliable'");
    target.tvAvaliable = finder.castView(view, R.id.tv_avaliable, "field 'tvAvaliable'");
    view = finder.findRequiredView(source, R.id.imv_bankicon, "field 'imvBankIcon'");
    target.imvBankIcon = finder.castView(view, R.id.imv_bankicon, "field 'imvBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bankcardname, "field 'tvBankcardName'");
    target.tvBankcardName = finder.castView(view, R.id.tv_bankcardname, "field 'tvBankcardName'");
    view = finder.findRequiredView(source, R.id.tv_bankcardno, "field 'tvBankcardNo'");
    target.tvBankcardNo = finder.castView(view, R.id.tv_bankcardno, "field 'tvBankcardNo'");
    view = finder.findRequiredView(source, R.id.et_withdraw, "field 'etWithdraw'");
    target.etWithdraw = finder.castView(view, R.id.et_withdraw, "field 'etWithdraw'");
    view = finder.findRequiredView(source, R.id.et_trade_pwd, "field 'etTradePwd'");
    target.etTradePwd = finder.castView(view, R.id.et_trade_pwd, "field 'etTradePwd'");
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btWithdraw' and method 'onClick'");
    target.btWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btWithdraw'");
    // The debouncing listener ignores further clicks until a re-enable, posted after the first
    // click, runs on the main thread.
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
    // Clearing the fields keeps the fragment from holding views after its view is destroyed;
    // WithdrawFragment1 checks getView() before touching them in its network callback.
    target.tvAvaliable = null;
    target.imvBankIcon = null;
    target.tvBankcardName = null;
    target.tvBankcardNo = null;
    target.etWithdraw = null;
    target.etTradePwd = null;
    target.btWithdraw = null;
  }
}
