/*
 * Connects the work-info fragment to its layout. bind looks up each required view in source by id,
 * casts it to the target field's type and stores it. It then puts a debounced click listener on
 * nine ids, and every one forwards to target.onClick, which tells them apart by view id. unbind
 * nulls the thirteen view fields that bind set.
 */
package bank718.com.mermaid.biz.financing.FApplyWork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * Typed on T so any subclass of FApplyFragmentWorkInfo can use this binder; it touches only the
 * package-visible fields and the public onClick.
 */
public class FApplyFragmentWorkInfo$$ViewBinder<T extends FApplyFragmentWorkInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object views are searched in, such as the inflated root passed to
   * ButterKnife.bind. Every lookup is required, so a layout lacking any of these ids makes bind
   * fail with the quoted description in the error, instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_monthIncome, "field 'et_monthIncome'");
    // castView casts to the declared field type, here EditText; an id bound to a view of another
    // type fails at this point rather than at first use.
    target.et_monthIncome = finder.castView(view, R.id.et_monthIncome, "field 'et_monthIncome'");
    view = finder.findRequiredView(source, R.id.tv_socialIdentity, "field 'tv_socialIdentity'");
    target.tv_socialIdentity = finder.castView(view, R.id.tv_socialIdentity, "field 'tv_socialIdentity'");
    view = finder.findRequiredView(source, R.id.et_unitName, "field 'et_unitName'");
    target.et_unitName = finder.castView(view, R.id.et_unitName, "field 'et_unitName'");
    view = finder.findRequiredView(source, R.id.et_empDepartment, "field 'et_empDepartment'");
    target.et_empDepartment = finder.castView(view, R.id.et_empDepartment, "field 'et_empDepartment'");
    view = finder.findRequiredView(source, R.id.tv_postType, "field 'tv_postType'");
    target.tv_postType = finder.castView(view, R.id.tv_postType, "field 'tv_postType'");
    view = finder.findRequiredView(source, R.id.tv_empPost, "field 'tv_empPost'");
    target.tv_empPost = finder.castView(view, R.id.tv_empPost, "field 'tv_empPost'");
    view = finder.findRequiredView(source, R.id.tv_empType, "field 'tv_empType'");
    target.tv_empType = finder.castView(view, R.id.tv_empType, "field 'tv_empType'");
    view = finder.findRequiredView(source, R.id.tv_empStructure, "field 'tv_empStructure'");
    target.tv_empStructure = finder.castView(view, R.id.tv_empStructure, "field 'tv_empStructure'");
    view = finder.findRequiredView(source, R.id.tv_empStandFrom, "field 'tv_empStandFrom'");
    target.tv_empStandFrom = finder.castView(view, R.id.tv_empStandFrom, "field 'tv_empStandFrom'");
    view = finder.findRequiredView(source, R.id.et_empPhone, "field 'et_empPhone'");
    target.et_empPhone = finder.castView(view, R.id.et_empPhone, "field 'et_empPhone'");
    view = finder.findRequiredView(source, R.id.tv_empAdress, "field 'tv_empAdress'");
    target.tv_empAdress = finder.castView(view, R.id.tv_empAdress, "field 'tv_empAdress'");
    view = finder.findRequiredView(source, R.id.et_empAdd, "field 'et_empAdd'");
    target.et_empAdd = finder.castView(view, R.id.et_empAdd, "field 'et_empAdd'");
    // The layout id is rootview while the field is rootView; the description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootview, "field 'rootView'");
    // Click bindings reuse view. The description names the method, so a missing id is reported as
    // the onClick binding.
    view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so two taps in quick succession do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_before, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next goes to the same onClick as the rows and btn_before; the fragment's switch on the
    // view id decides between validating, going back and opening pickers.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.et_monthIncome = null;
    target.tv_socialIdentity = null;
    target.et_unitName = null;
    target.et_empDepartment = null;
    target.tv_postType = null;
    target.tv_empPost = null;
    target.tv_empType = null;
    target.tv_empStructure = null;
    target.tv_empStandFrom = null;
    target.et_empPhone = null;
    target.tv_empAdress = null;
    target.et_empAdd = null;
    target.rootView = null;
  }
}
