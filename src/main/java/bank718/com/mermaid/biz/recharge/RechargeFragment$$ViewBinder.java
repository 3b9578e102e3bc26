/*
 * Connects RechargeFragment to its layout: bind finds the balance text, decimal text and amount
 * box by id, casts them into the fragment's fields, and wires the recharge button to onClick.
 * unbind nulls those three fields again. findRequiredView fails when an id is absent from source,
 * so the layout must contain all four views.
 */
package bank718.com.mermaid.biz.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class RechargeFragment$$ViewBinder<T extends bank718.com.mermaid.biz.recharge.RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_acount_money_decimal, "field 'tv_acount_money_decimal'");
    target.tv_acount_money_decimal = finder.castView(view, R.id.tv_acount_money_decimal, "field 'tv_acount_money_decimal'");
    view = finder.findRequiredView(source, R.id.et_input_money, "field 'etInputMoney'");
    target.etInputMoney = finder.castView(view, R.id.et_input_money, "field 'etInputMoney'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    // The debouncing listener ignores repeated clicks until the main thread's next pass re-enables
    // it, so a double tap starts the token check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBalance = null;
    target.tv_acount_money_decimal = null;
    target.etInputMoney = null;
  }
}
