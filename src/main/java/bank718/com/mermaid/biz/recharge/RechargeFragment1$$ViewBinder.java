/*
 * Connects RechargeFragment1's view fields to its inflated layout and later clears them. bind
 * looks up each required view by resource ID in the source, casts it into the matching field, and
 * hooks the recharge button to the fragment's onClick. unbind nulls the same seven fields. bind
 * must run before the fragment touches any of these fields, and unbind only after the fragment
 * stops using them.
 */
package bank718.com.mermaid.biz.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class RechargeFragment1$$ViewBinder<T extends RechargeFragment1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the ID is absent from the layout,
        // and the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.tv_avaliable, "field 'tvAvaliable'");
        target.tvAvaliable = finder.castView(view, R.id.tv_avaliable, "field 'tvAvaliable'");
        view = finder.findRequiredView(source, R.id.imv_bankicon, "field 'imvBankIcon'");
        target.imvBankIcon = finder.castView(view, R.id.imv_bankicon, "field 'imvBankIcon'");
        view = finder.findRequiredView(source, R.id.tv_bankcardname, "field 'tvBankcardName'");
        target.tvBankcardName = finder.castView(view, R.id.tv_bankcardname, "field 'tvBankcardName'");
        view = finder.findRequiredView(source, R.id.tv_bankcardno, "field 'tvBankcardNo'");
        target.tvBankcardNo = finder.castView(view, R.id.tv_bankcardno, "field 'tvBankcardNo'");
        view = finder.findRequiredView(source, R.id.tv_bankrechargelimit, "field 'tvBankRechargeLimit'");
        target.tvBankRechargeLimit = finder.castView(view, R.id.tv_bankrechargelimit, "field 'tvBankRechargeLimit'");
        view = finder.findRequiredView(source, R.id.et_recharge, "field 'etRecharge'");
        target.etRecharge = finder.castView(view, R.id.et_recharge, "field 'etRecharge'");
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
        target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
        // ButterKnife's debouncing listener ignores a further click posted before the previous one
        // has been handled; onClick then applies its own two-second guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the fragment keeps no references into a
        // destroyed view hierarchy.
        target.tvAvaliable = null;
        target.imvBankIcon = null;
        target.tvBankcardName = null;
        target.tvBankcardNo = null;
        target.tvBankRechargeLimit = null;
        target.etRecharge = null;
        target.btnRecharge = null;
    }
}
