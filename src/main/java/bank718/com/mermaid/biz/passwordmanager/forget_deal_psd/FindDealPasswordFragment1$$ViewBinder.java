/*
 * Connects the forget-payment-password fragment to its layout. bind fills the code input, the two
 * password inputs, the get-code text and the submit button. Clicks on the last two go to the
 * fragment's onClick, which tells them apart by view id, and unbind clears all five fields.
 */
package bank718.com.mermaid.biz.passwordmanager.forget_deal_psd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bank718.com.mermaid.ui.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FindDealPasswordFragment1$$ViewBinder<T extends FindDealPasswordFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_pwd, "field 'cetPwd'");
    target.cetPwd = finder.castView(view, R.id.cet_pwd, "field 'cetPwd'");
    view = finder.findRequiredView(source, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    target.cetCommitpwd = finder.castView(view, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    view = finder.findRequiredView(source, R.id.cet_code, "field 'cetCode'");
    target.cetCode = finder.castView(view, R.id.cet_code, "field 'cetCode'");
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    // Rapid repeat taps are dropped, so a quick double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.cetPwd = null;
    target.cetCommitpwd = null;
    target.cetCode = null;
    target.tvGetcode = null;
    target.btnCommit = null;
  }
}
