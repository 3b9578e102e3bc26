/*
 * Connects RegisterEndFragment's text_1 and bt_send views to its text1 and btSend fields and
 * routes button clicks to onClick. The fragment triggers bind from onCreateView and unbind from
 * onDestroyView, which clears both fields.
 */
package bank718.com.mermaid.biz.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class RegisterEndFragment$$ViewBinder<T extends RegisterEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.text_1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text_1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap starts one
    // login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text1 = null;
    target.btSend = null;
  }
}
