/*
 * Wires PersonCenterFragment to its inflated layout for ButterKnife. bind looks up each view by
 * id, stores four of them in the fragment's fields and routes clicks on three of them to the
 * fragment's onClick; unbind drops the stored references.
 */
package bank718.com.mermaid.biz.my_center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so every id used here must exist in it.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.layout_auth, "field 'layoutAuth' and method 'onClick'");
    target.layoutAuth = finder.castView(view, R.id.layout_auth, "field 'layoutAuth'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aouth_status, "field 'tvAouthStatus'");
    target.tvAouthStatus = finder.castView(view, R.id.tv_aouth_status, "field 'tvAouthStatus'");
    view = finder.findRequiredView(source, R.id.tv_bindcard_status, "field 'tvBindcardStatus'");
    target.tvBindcardStatus = finder.castView(view, R.id.tv_bindcard_status, "field 'tvBindcardStatus'");
    // This row and the password button get only a listener and no field, because the fragment
    // needs nothing from them but their clicks.
    view = finder.findRequiredView(source, R.id.layout_mycard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_passwordmanager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners stay on the views and go away with the
   * destroyed view.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.layoutAuth = null;
    target.tvAouthStatus = null;
    target.tvBindcardStatus = null;
  }
}
