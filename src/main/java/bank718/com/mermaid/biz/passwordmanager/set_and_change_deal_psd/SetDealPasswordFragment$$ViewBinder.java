/*
 * Connects SetDealPasswordFragment's annotated fields to views in its inflated layout: bind looks
 * up each required id, casts the view to the field's type and stores it on the target, then routes
 * the commit button's clicks to the target's onClick; unbind clears the same five fields.
 */
package bank718.com.mermaid.biz.passwordmanager.set_and_change_deal_psd;

import android.view.View;
import android.widget.Button;

import bank718.com.mermaid.ui.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class SetDealPasswordFragment$$ViewBinder<T extends SetDealPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, so every bound view must be
    // present there.
    view = finder.findRequiredView(source, R.id.line1_old, "field 'line1_old'");
    target.line1_old = view;
    view = finder.findRequiredView(source, R.id.cet_old, "field 'cetOld'");
    target.cetOld = finder.castView(view, R.id.cet_old, "field 'cetOld'");
    view = finder.findRequiredView(source, R.id.cet_pwd, "field 'cetPwd'");
    target.cetPwd = finder.castView(view, R.id.cet_pwd, "field 'cetPwd'");
    view = finder.findRequiredView(source, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    target.cetCommitpwd = finder.castView(view, R.id.cet_commitpwd, "field 'cetCommitpwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Uses a debouncing listener, so near-simultaneous taps reach onClick once rather than
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0        ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field so the fragment keeps no view references once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.line1_old = null;
    target.cetOld = null;
    target.cetPwd = null;
    target.cetCommitpwd = null;
    target.btnCommit = null;
  }
}
