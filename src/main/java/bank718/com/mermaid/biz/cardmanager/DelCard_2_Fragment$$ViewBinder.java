/*
 * Connects a DelCard_2_Fragment to its inflated layout. bind looks up the password field and send
 * button by id, stores them on the target, and routes button clicks to target.onClick. unbind
 * nulls both fields so the views are no longer referenced once the fragment's view is gone.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class DelCard_2_Fragment$$ViewBinder<T extends DelCard_2_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the view, so a layout without these ids
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_payment_psd, "field 'etPaymentPsd'");
    target.etPaymentPsd = finder.castView(view, R.id.et_payment_psd, "field 'etPaymentPsd'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    // The debouncing listener collapses rapid repeated taps into a single onClick call, so a quick
    // double tap does not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPaymentPsd = null;
    target.btSend = null;
  }
}
