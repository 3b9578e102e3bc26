/*
 * Binds a CreditRenhangFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching target field, and it sends taps on the captcha label and the next
 * button through debouncing listeners to target.onClick. unbind clears the four view fields.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.ui.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class CreditRenhangFragment$$ViewBinder<T extends CreditRenhangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field so that a missing id fails with a readable message.
    view = finder.findRequiredView(source, R.id.et_pbocAccount, "field 'etPbocAccount'");
    target.etPbocAccount = finder.castView(view, R.id.et_pbocAccount, "field 'etPbocAccount'");
    view = finder.findRequiredView(source, R.id.et_pbocPwd, "field 'etPbocPwd'");
    target.etPbocPwd = finder.castView(view, R.id.et_pbocPwd, "field 'etPbocPwd'");
    // The captcha label is used twice, once as a field and once as a click source, so its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_getPbocCaptcha, "field 'tvGetPbocCaptcha' and method 'onClick'");
    target.tvGetPbocCaptcha = finder.castView(view, R.id.tv_getPbocCaptcha, "field 'tvGetPbocCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pbocCaptcha, "field 'etPbocCaptcha'");
    target.etPbocCaptcha = finder.castView(view, R.id.et_pbocCaptcha, "field 'etPbocCaptcha'");
    // The next button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the fragment drop its references to the views of a destroyed layout.
    target.etPbocAccount = null;
    target.etPbocPwd = null;
    target.tvGetPbocCaptcha = null;
    target.etPbocCaptcha = null;
  }
}
