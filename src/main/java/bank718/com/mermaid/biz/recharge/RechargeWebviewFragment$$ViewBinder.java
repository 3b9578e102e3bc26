/*
 * Binds RechargeWebviewFragment's webview field to the R.id.webview view, failing if that view is
 * missing, and nulls the field again in unbind.
 */
package bank718.com.mermaid.biz.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class RechargeWebviewFragment$$ViewBinder<T extends RechargeWebviewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
    }
}
