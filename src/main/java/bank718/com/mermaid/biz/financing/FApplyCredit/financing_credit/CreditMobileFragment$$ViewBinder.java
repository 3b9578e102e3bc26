/*
 * Binds CreditMobileFragment's two inputs and two buttons by id into its fields. Each button gets
 * its own debounced listener that calls target.onClick with the tapped view, so the fragment tells
 * them apart by view id; unbind clears the four fields.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class CreditMobileFragment$$ViewBinder<T extends CreditMobileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    // The string names both field and method, so a missing view's error says which binding failed.
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = finder.castView(view, R.id.btn_getcode, "field 'btn_getcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view, whose id drives the switch in onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners remain on the buttons; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPwd = null;
    target.btn_getcode = null;
    target.btNext = null;
  }
}
