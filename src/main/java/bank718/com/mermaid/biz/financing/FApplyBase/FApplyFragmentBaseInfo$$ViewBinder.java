/*
 * Binds the fragment's annotated view fields to the views of its inflated layout, and sends clicks
 * on the next button and the four row views to the fragment's single onClick handler. bind has to
 * run before the fragment reads any of those fields. unbind only sets the fields back to null and
 * leaves the click listeners on the views.
 */
package bank718.com.mermaid.biz.financing.FApplyBase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * The generic bound lets the same binder serve this fragment and any subclass of it.
 */
public class FApplyFragmentBaseInfo$$ViewBinder<T extends bank718.com.mermaid.biz.financing.FApplyBase.FApplyFragmentBaseInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is followed by a cast to the field's type,
    // or by attaching a listener.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error, so a layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.rootView = (LinearLayout) finder.castView(view, R.id.rootview, "field 'rootView'");
    // btn_next is both a field and a click target, so a single lookup serves the field assignment
    // and the listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idcard_date, "field 'tvIdcardDate'");
    target.tvIdcardDate = (TextView) finder.castView(view, R.id.tv_idcard_date, "field 'tvIdcardDate'");
    view = finder.findRequiredView(source, R.id.et_homePhone, "field 'et_homePhone'");
    target.et_homePhone = (EditText) finder.castView(view, R.id.et_homePhone, "field 'et_homePhone'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = (EditText) finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.tv_houseCondition, "field 'tv_houseCondition'");
    target.tv_houseCondition = (TextView) finder.castView(view, R.id.tv_houseCondition, "field 'tv_houseCondition'");
    view = finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'");
    target.tv_abode = (TextView) finder.castView(view, R.id.tv_abode, "field 'tv_abode'");
    view = finder.findRequiredView(source, R.id.et_abodeDetail, "field 'et_abodeDetail'");
    target.et_abodeDetail = (EditText) finder.castView(view, R.id.et_abodeDetail, "field 'et_abodeDetail'");
    view = finder.findRequiredView(source, R.id.tv_homeLiveTime, "field 'tv_homeLiveTime'");
    target.tv_homeLiveTime = (TextView) finder.castView(view, R.id.tv_homeLiveTime, "field 'tv_homeLiveTime'");
    // rl_1 to rl_4 have no fields, only listeners; the fragment's onClick tells them apart by view
    // id.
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
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.rootView = null;
    target.btnNext = null;
    target.tvIdcardDate = null;
    target.et_homePhone = null;
    target.et_email = null;
    target.tv_houseCondition = null;
    target.tv_abode = null;
    target.et_abodeDetail = null;
    target.tv_homeLiveTime = null;
  }
}
