/*
 * Connects RegisterFragment to its layout: bind looks up each view by id, stores six of them in
 * the fragment's fields and sends clicks on three views to the fragment's onClick, while unbind
 * clears those fields again. bind must run after the layout exists and before any bound field is
 * read, and unbind undoes only the field assignments.
 */
package bank718.com.mermaid.biz.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is missing from source, and the quoted text names the
   * field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_inputcode, "field 'etInputcode'");
    target.etInputcode = finder.castView(view, R.id.et_inputcode, "field 'etInputcode'");
    // This view is both stored in a field and given a click listener, so its description mentions
    // both.
    view = finder.findRequiredView(source, R.id.bt_inputcode, "field 'btInputcode' and method 'onClick'");
    target.btInputcode = finder.castView(view, R.id.bt_inputcode, "field 'btInputcode'");
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_ref, "field 'etRef'");
    target.etRef = finder.castView(view, R.id.et_ref, "field 'etRef'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // The send button and the agreement link get listeners only and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, and the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etPhoneNumber = null;
    target.etInputcode = null;
    target.btInputcode = null;
    target.etPwd = null;
    target.etRef = null;
    target.checkbox = null;
  }
}
