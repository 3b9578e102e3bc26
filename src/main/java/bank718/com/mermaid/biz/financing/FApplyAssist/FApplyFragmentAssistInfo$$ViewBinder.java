/*
 * Connects FApplyFragmentAssistInfo to its layout. bind looks up each required view by id inside
 * the given source, casts it to the matching field's type and stores it on the target. It also
 * attaches a listener to each of the eleven clickable views, and every listener forwards to the
 * target's single onClick. unbind later clears the same eighteen fields. The fragment reaches bind
 * through ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in onDestroyView,
 * so the fields are only usable between those two calls.
 */
package bank718.com.mermaid.biz.financing.FApplyAssist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * T is bounded to the fragment type so the binder can write the fragment's package-private fields
 * directly; ButterKnife finds this binder by its class name.
 */
public class FApplyFragmentAssistInfo$$ViewBinder<T extends FApplyFragmentAssistInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before the
        // next lookup overwrites the variable.
        View view;
        // findRequiredView throws an exception quoting this description string when the id is
        // absent from source. A layout missing any of these ids therefore fails at bind time
        // instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.ll_connect_1, "field 'll_connect_1'");
        // castView converts the view to the declared field type (LinearLayout, TextView or
        // EditText) and reports the same description if the view is of another type.
        target.ll_connect_1 = finder.castView(view, R.id.ll_connect_1, "field 'll_connect_1'");
        view = finder.findRequiredView(source, R.id.ll_connect_2, "field 'll_connect_2'");
        target.ll_connect_2 = finder.castView(view, R.id.ll_connect_2, "field 'll_connect_2'");
        view = finder.findRequiredView(source, R.id.tv_3_2_0, "field 'tv_3_2_0'");
        target.tv_3_2_0 = finder.castView(view, R.id.tv_3_2_0, "field 'tv_3_2_0'");
        // This id is both a field and a click target, which is why its description names both.
        view = finder.findRequiredView(source, R.id.bt_add_connect, "field 'bt_add_connect' and method 'onClick'");
        target.bt_add_connect = finder.castView(view, R.id.bt_add_connect, "field 'bt_add_connect'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched, so rapid taps do not run onClick twice. doClick passes the tapped view
        // so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_carNum, "field 'et_carNum'");
        target.et_carNum = finder.castView(view, R.id.et_carNum, "field 'et_carNum'");
        view = finder.findRequiredView(source, R.id.et_creditCardNo, "field 'et_creditCardNo'");
        target.et_creditCardNo = finder.castView(view, R.id.et_creditCardNo, "field 'et_creditCardNo'");
        view = finder.findRequiredView(source, R.id.et_contactMobile, "field 'et_contactMobile'");
        target.et_contactMobile = finder.castView(view, R.id.et_contactMobile, "field 'et_contactMobile'");
        view = finder.findRequiredView(source, R.id.et_contactName, "field 'et_contactName'");
        target.et_contactName = finder.castView(view, R.id.et_contactName, "field 'et_contactName'");
        view = finder.findRequiredView(source, R.id.et_contactMobile1, "field 'et_contactMobile1'");
        target.et_contactMobile1 = finder.castView(view, R.id.et_contactMobile1, "field 'et_contactMobile1'");
        view = finder.findRequiredView(source, R.id.et_contactName1, "field 'et_contactName1'");
        target.et_contactName1 = finder.castView(view, R.id.et_contactName1, "field 'et_contactName1'");
        view = finder.findRequiredView(source, R.id.et_contactMobile2, "field 'et_contactMobile2'");
        target.et_contactMobile2 = finder.castView(view, R.id.et_contactMobile2, "field 'et_contactMobile2'");
        view = finder.findRequiredView(source, R.id.et_contactName2, "field 'et_contactName2'");
        target.et_contactName2 = finder.castView(view, R.id.et_contactName2, "field 'et_contactName2'");
        view = finder.findRequiredView(source, R.id.tv_contactRelation2, "field 'tv_contactRelation2'");
        target.tv_contactRelation2 = finder.castView(view, R.id.tv_contactRelation2, "field 'tv_contactRelation2'");
        view = finder.findRequiredView(source, R.id.tv_contactRelation1, "field 'tv_contactRelation1'");
        target.tv_contactRelation1 = finder.castView(view, R.id.tv_contactRelation1, "field 'tv_contactRelation1'");
        view = finder.findRequiredView(source, R.id.tv_contactRelation, "field 'tv_contactRelation'");
        target.tv_contactRelation = finder.castView(view, R.id.tv_contactRelation, "field 'tv_contactRelation'");
        view = finder.findRequiredView(source, R.id.tv_contactMaritalStatus, "field 'tv_contactMaritalStatus'");
        target.tv_contactMaritalStatus = finder.castView(view, R.id.tv_contactMaritalStatus, "field 'tv_contactMaritalStatus'");
        view = finder.findRequiredView(source, R.id.tv_creditCase, "field 'tv_creditCase'");
        target.tv_creditCase = finder.castView(view, R.id.tv_creditCase, "field 'tv_creditCase'");
        view = finder.findRequiredView(source, R.id.tv_carCase, "field 'tv_carCase'");
        target.tv_carCase = finder.castView(view, R.id.tv_carCase, "field 'tv_carCase'");
        // From here on the row, delete and navigation ids only need click handling, so no field is
        // assigned; all their listeners go to the same onClick.
        view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two delete views and the next/back buttons use the same pattern, and their effect is
        // decided entirely by the id switch inside onClick.
        view = finder.findRequiredView(source, R.id.delete_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_before, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared, so the destroyed view tree can be released; the listeners stay
     * on the views themselves. The fragment must not use these fields after this call until bind
     * runs again.
     */
    @Override
    public void unbind(T target) {
        target.ll_connect_1 = null;
        target.ll_connect_2 = null;
        target.tv_3_2_0 = null;
        target.bt_add_connect = null;
        target.et_carNum = null;
        target.et_creditCardNo = null;
        target.et_contactMobile = null;
        target.et_contactName = null;
        target.et_contactMobile1 = null;
        target.et_contactName1 = null;
        target.et_contactMobile2 = null;
        target.et_contactName2 = null;
        target.tv_contactRelation2 = null;
        target.tv_contactRelation1 = null;
        target.tv_contactRelation = null;
        target.tv_contactMaritalStatus = null;
        target.tv_creditCase = null;
        target.tv_carCase = null;
    }
}
