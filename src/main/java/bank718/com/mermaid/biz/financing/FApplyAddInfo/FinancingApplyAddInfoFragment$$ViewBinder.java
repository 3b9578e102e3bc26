/*
 * Binds the fragment's view fields and click handling. For each of the eight image slots, the
 * eight labels and the next button, bind looks up a required view in the source root by id, casts
 * it and stores it in the target's package-private field. The eight image slots and the next
 * button also get a debouncing click listener that forwards to the target's single onClick, which
 * tells them apart by view id. unbind clears the same seventeen fields, so it must mirror bind
 * whenever a binding is added or removed.
 */
package bank718.com.mermaid.biz.financing.FApplyAddInfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FinancingApplyAddInfoFragment$$ViewBinder<T extends FinancingApplyAddInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per created view. Here source is the root view handed to ButterKnife.bind in
   * onCreateView, and target is the fragment whose fields are filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this id, for the error raised when the
    // layout lacks it. The same view object is reused for both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one tap cannot open the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels are only stored in fields; they get no listener.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onClick'");
    target.iv4 = finder.castView(view, R.id.iv_4, "field 'iv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onClick'");
    target.iv5 = finder.castView(view, R.id.iv_5, "field 'iv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_6, "field 'iv6' and method 'onClick'");
    target.iv6 = finder.castView(view, R.id.iv_6, "field 'iv6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.iv_7, "field 'iv7' and method 'onClick'");
    target.iv7 = finder.castView(view, R.id.iv_7, "field 'iv7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_8, "field 'iv8' and method 'onClick'");
    target.iv8 = finder.castView(view, R.id.iv_8, "field 'iv8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
    // The next button shares onClick with the image slots; that method's switch on the view id
    // sends it to the submit path.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. Nulling the fields lets the fragment
   * outlive its view without holding on to it; the listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.iv1 = null;
    target.iv2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.btnNext = null;
  }
}
