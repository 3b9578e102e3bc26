/*
 * Butter Knife binder for FinancingDetailFragment. bind looks up the four views by id in the given
 * source, casts them into the fragment's fields, and routes clicks on the term label and the send
 * button to the fragment's onClick; unbind clears the same four fields. findRequiredView fails if
 * the layout lacks any of these ids.
 */
package bank718.com.mermaid.biz.financing.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingDetailFragment$$ViewBinder<T extends FinancingDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_moneny, "field 'et_moneny'");
    target.et_moneny = finder.castView(view, R.id.et_moneny, "field 'et_moneny'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_day, "field 'tvTime'");
    // Clicks are debounced, so a rapid double tap reaches onClick once rather than opening two
    // pickers or sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tv_edu'");
    target.tv_edu = finder.castView(view, R.id.tv_edu, "field 'tv_edu'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views after onDestroyView; the
    // listeners stay on the views themselves.
    target.et_moneny = null;
    target.tvTime = null;
    target.send = null;
    target.tv_edu = null;
  }
}
