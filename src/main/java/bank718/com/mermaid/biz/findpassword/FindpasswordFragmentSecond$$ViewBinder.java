/*
 * Binds the second password-recovery screen to its layout. bind looks up the two password inputs
 * in the given source and casts them into the target's fields. It also sends clicks on the submit
 * button through a debouncing listener to target.onClick. unbind clears only the two field
 * references.
 */
package bank718.com.mermaid.biz.findpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FindpasswordFragmentSecond$$ViewBinder<T extends bank718.com.mermaid.biz.findpassword.FindpasswordFragmentSecond> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_pwd, "field 'cetPwd'");
    target.cetPwd = finder.castView(view, R.id.cet_pwd, "field 'cetPwd'");
    view = finder.findRequiredView(source, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    target.cetCommitpwd = finder.castView(view, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    view = finder.findRequiredView(source, R.id.bt_find_psd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener stays attached to the button view; only the target's field references are
   * released.
   */
  @Override public void unbind(T target) {
    target.cetPwd = null;
    target.cetCommitpwd = null;
  }
}
