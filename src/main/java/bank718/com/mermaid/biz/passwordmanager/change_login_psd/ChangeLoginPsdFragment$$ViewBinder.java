/*
 * Connects the change-login-password fragment to its layout. bind looks up the three password
 * inputs and the submit button in source, and unbind clears the input fields when the fragment's
 * view is destroyed.
 */
package bank718.com.mermaid.biz.passwordmanager.change_login_psd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class ChangeLoginPsdFragment$$ViewBinder<T extends ChangeLoginPsdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.cet_oldpwd, "field 'cet_oldpwd'");
    target.cet_oldpwd = finder.castView(view, R.id.cet_oldpwd, "field 'cet_oldpwd'");
    view = finder.findRequiredView(source, R.id.cet_pwd, "field 'cet_pwd'");
    target.cet_pwd = finder.castView(view, R.id.cet_pwd, "field 'cet_pwd'");
    view = finder.findRequiredView(source, R.id.cet_commitpwd, "field 'cet_commitpwd'");
    target.cet_commitpwd = finder.castView(view, R.id.cet_commitpwd, "field 'cet_commitpwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // Submit taps go to the fragment's onClick, and rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cet_oldpwd = null;
    target.cet_pwd = null;
    target.cet_commitpwd = null;
  }
}
