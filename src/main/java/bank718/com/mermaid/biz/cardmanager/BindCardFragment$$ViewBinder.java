/*
 * Connects the bank-card binding screen's views to BindCardFragment's fields. bind looks up each
 * id in the given source, casts the view into the matching field on the target, and gives five
 * clickable views (bank, province and city rows, captcha button, send button) a listener that
 * forwards to target.onClick. unbind nulls the same ten fields. BindCardFragment reaches bind
 * through ButterKnife.bind in onCreateView and reaches unbind through ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class BindCardFragment$$ViewBinder<T extends BindCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or missing id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_bank_num, "field 'etBankNum'");
    target.etBankNum = finder.castView(view, R.id.et_bank_num, "field 'etBankNum'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    // This view is both a field and a click source, which is why the description names both uses.
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onClick'");
    target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'");
    // All five listeners call the same target.onClick, which tells them apart by view id; the
    // debouncing base drops a click that arrives right after another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onClick'");
    target.llProvince = finder.castView(view, R.id.ll_province, "field 'llProvince'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha'");
    target.tvCaptcha = finder.castView(view, R.id.tv_captcha, "field 'tvCaptcha'");
    view = finder.findRequiredView(source, R.id.bt_captcha, "field 'btCaptcha' and method 'onClick'");
    target.btCaptcha = finder.castView(view, R.id.bt_captcha, "field 'btCaptcha'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same ten fields that bind assigns, so the fragment keeps no view references once
   * its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.etBankNum = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvCaptcha = null;
    target.btCaptcha = null;
    target.btSend = null;
  }
}
