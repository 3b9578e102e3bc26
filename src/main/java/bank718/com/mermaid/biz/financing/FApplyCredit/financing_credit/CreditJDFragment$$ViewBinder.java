/*
 * Binds CreditJDFragment's fields to its layout: bind finds each required view under source by id,
 * casts it into the matching target field, and sets a debounced listener on the next button that
 * calls target.onClick(); unbind clears the three view fields.
 */
package bank718.com.mermaid.biz.financing.FApplyCredit.financing_credit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class CreditJDFragment$$ViewBinder<T extends CreditJDFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error ButterKnife raises when the view is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, com.kaola.pclsdk.R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, com.kaola.pclsdk.R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPwd = null;
    target.checkbox = null;
  }
}
