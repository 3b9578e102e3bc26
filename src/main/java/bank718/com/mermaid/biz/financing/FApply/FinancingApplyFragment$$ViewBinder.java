/*
 * Binds the fragment's views from an inflated layout onto its package-visible fields, routes their
 * clicks to the fragment's single onClick handler, and clears those fields again on unbind. bind
 * must run after the layout exists and before any bound field is read. unbind drops the stored
 * references so the fragment does not keep hold of a destroyed view tree. Four views forward
 * clicks through debouncing listeners, and one of them, the commit button, is also kept as a
 * field.
 */
package bank718.com.mermaid.biz.financing.FApply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplyFragment$$ViewBinder<T extends FinancingApplyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails at bind time when an id is
        // absent from source, so a layout missing any of these ids cannot be bound at all.
        View view;
        view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
        target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        // The debouncing listener hands the click to target.onClick, where the view id picks the
        // action. Rapid repeat taps are swallowed by the ButterKnife base class, so commit is not
        // fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mSeekBarIndicated, "field 'mSeekBarIndicated'");
        target.mSeekBarIndicated = finder.castView(view, R.id.mSeekBarIndicated, "field 'mSeekBarIndicated'");
        view = finder.findRequiredView(source, R.id.txt_seekbar_indicated_progress, "field 'txt_seekbar_indicated_progress'");
        target.txt_seekbar_indicated_progress = finder.castView(view, R.id.txt_seekbar_indicated_progress, "field 'txt_seekbar_indicated_progress'");
        view = finder.findRequiredView(source, R.id.tv_min_invest, "field 'tv_min_invest'");
        target.tv_min_invest = finder.castView(view, R.id.tv_min_invest, "field 'tv_min_invest'");
        view = finder.findRequiredView(source, R.id.tv_max_invest, "field 'tv_max_invest'");
        target.tv_max_invest = finder.castView(view, R.id.tv_max_invest, "field 'tv_max_invest'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.rb_time_limit1, "field 'rb_time_limit1'");
        target.rb_time_limit1 = finder.castView(view, R.id.rb_time_limit1, "field 'rb_time_limit1'");
        view = finder.findRequiredView(source, R.id.rb_time_limit2, "field 'rb_time_limit2'");
        target.rb_time_limit2 = finder.castView(view, R.id.rb_time_limit2, "field 'rb_time_limit2'");
        view = finder.findRequiredView(source, R.id.rb_time_limit3, "field 'rb_time_limit3'");
        target.rb_time_limit3 = finder.castView(view, R.id.rb_time_limit3, "field 'rb_time_limit3'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
        target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
        view = finder.findRequiredView(source, R.id.tv_aply_for, "field 'tv_aply_for'");
        target.tv_aply_for = finder.castView(view, R.id.tv_aply_for, "field 'tv_aply_for'");
        // This view and the next two are wired for clicks only, with no field stored, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.rl_apply_for, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_servAgree, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_personInfoApply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the twelve fields that bind assigned. The click listeners stay attached to the
     * views themselves and go away with the view tree.
     */
    @Override
    public void unbind(T target) {
        target.cbAgree = null;
        target.btnCommit = null;
        target.mSeekBarIndicated = null;
        target.txt_seekbar_indicated_progress = null;
        target.tv_min_invest = null;
        target.tv_max_invest = null;
        target.rg = null;
        target.rb_time_limit1 = null;
        target.rb_time_limit2 = null;
        target.rb_time_limit3 = null;
        target.tv_rate = null;
        target.tv_aply_for = null;
    }
}
