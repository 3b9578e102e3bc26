/*
 * Binds the ten views of the upload-info fragment's layout to its fields and sends every tap on
 * them to its single onClick method, using ButterKnife's view-binder contract. bind looks each
 * view up in the given source, casts and stores it in the matching target field, then attaches a
 * debouncing listener that forwards the tapped view to target.onClick. unbind only clears the same
 * ten fields, leaving the listeners on the views.
 */
package bank718.com.mermaid.biz.financing.FApplyUpdate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class FApplyFragmentUpdateInfo$$ViewBinder<T extends FApplyFragmentUpdateInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the ten blocks follows the same three steps: find the required view by id, cast it
   * into the target field, then hook its click; the string argument only labels the field and
   * method in ButterKnife's error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception rather than returning null, so a layout without any
    // one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_idcard_positive, "field 'iv_idcard_positive' and method 'onClick'");
    target.iv_idcard_positive = finder.castView(view, R.id.iv_idcard_positive, "field 'iv_idcard_positive'");
    // DebouncingOnClickListener coalesces rapid repeated taps before calling doClick, so the
    // fragment sees one onClick per burst; all ten listeners share that one handler, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_reverse, "field 'iv_idcard_reverse' and method 'onClick'");
    target.iv_idcard_reverse = finder.castView(view, R.id.iv_idcard_reverse, "field 'iv_idcard_reverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_work_input, "field 'ivWorkInput' and method 'onClick'");
    target.ivWorkInput = finder.castView(view, R.id.iv_work_input, "field 'ivWorkInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_social_security, "field 'ivSocialSecurity' and method 'onClick'");
    target.ivSocialSecurity = finder.castView(view, R.id.iv_social_security, "field 'ivSocialSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_input_record, "field 'ivInputRecord' and method 'onClick'");
    target.ivInputRecord = finder.castView(view, R.id.iv_input_record, "field 'ivInputRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onClick'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_house, "field 'ivHouse' and method 'onClick'");
    target.ivHouse = finder.castView(view, R.id.iv_house, "field 'ivHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onClick'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two buttons use the same pattern as the eight image slots; only their field type
    // differs, and castView infers it from the Button field.
    view = finder.findRequiredView(source, R.id.btn_before, "field 'btnBefore' and method 'onClick'");
    target.btnBefore = finder.castView(view, R.id.btn_before, "field 'btnBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind so the fragment holds no views after its view is
   * destroyed; it is called from the fragment's onDestroyView via ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.iv_idcard_positive = null;
    target.iv_idcard_reverse = null;
    target.ivWorkInput = null;
    target.ivSocialSecurity = null;
    target.ivInputRecord = null;
    target.ivLive = null;
    target.ivHouse = null;
    target.ivOther = null;
    target.btnBefore = null;
    target.btnNext = null;
  }
}
