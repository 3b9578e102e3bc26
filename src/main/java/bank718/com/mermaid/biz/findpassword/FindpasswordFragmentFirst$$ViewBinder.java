/*
 * Butter Knife binder for FindpasswordFragmentFirst. bind finds the phone field, the code field
 * and the get-code button, stores them in the fragment, and sends clicks on the get-code button
 * and the next button to the fragment's onClick; unbind clears the three stored fields.
 */
package bank718.com.mermaid.biz.findpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FindpasswordFragmentFirst$$ViewBinder<T extends FindpasswordFragmentFirst> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_mobile, "field 'cet_mobile'");
    target.cet_mobile = finder.castView(view, R.id.cet_mobile, "field 'cet_mobile'");
    view = finder.findRequiredView(source, R.id.cet_code, "field 'cet_code'");
    target.cet_code = finder.castView(view, R.id.cet_code, "field 'cet_code'");
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = finder.castView(view, R.id.btn_getcode, "field 'btn_getcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button gets a click handler but no field, so unbind has nothing to clear for it and
    // its listener stays on the view.
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cet_mobile = null;
    target.cet_code = null;
    target.btn_getcode = null;
  }
}
