/*
 * Connects BindCardFragment1 to its layout. bind looks up each required view in source by id and
 * casts it into the matching fragment field. The bank, province, city, get-code and bind views
 * also get a debounced click listener that forwards to the fragment's single onClick. unbind
 * clears the nine fields again, so bind must run first, and the fields are null after unbind.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bank718.com.mermaid.ui.view.ClearEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class BindCardFragment1$$ViewBinder<T extends BindCardFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error that findRequiredView raises when the id is
    // missing from the layout; it does not change what gets bound.
    view = finder.findRequiredView(source, R.id.tv_bind_name, "field 'tvBindName'");
    target.tvBindName = finder.castView(view, R.id.tv_bind_name, "field 'tvBindName'");
    view = finder.findRequiredView(source, R.id.tv_bind_idnumber, "field 'tvBindIdnumber'");
    target.tvBindIdnumber = finder.castView(view, R.id.tv_bind_idnumber, "field 'tvBindIdnumber'");
    view = finder.findRequiredView(source, R.id.et_bind_cardnumber, "field 'etBindCardnumber'");
    target.etBindCardnumber = finder.castView(view, R.id.et_bind_cardnumber, "field 'etBindCardnumber'");
    view = finder.findRequiredView(source, R.id.et_bind_bank, "field 'etBindBank' and method 'onClick'");
    target.etBindBank = finder.castView(view, R.id.et_bind_bank, "field 'etBindBank'");
    // DebouncingOnClickListener filters out quick repeat taps before doClick runs, so a double tap
    // reaches the fragment's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bind_province, "field 'etBindProvince' and method 'onClick'");
    target.etBindProvince = finder.castView(view, R.id.et_bind_province, "field 'etBindProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bind_city, "field 'etBindCity' and method 'onClick'");
    target.etBindCity = finder.castView(view, R.id.et_bind_city, "field 'etBindCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_code, "field 'cetCode'");
    target.cetCode = finder.castView(view, R.id.cet_code, "field 'cetCode'");
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = finder.castView(view, R.id.btn_getcode, "field 'btnGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendmessage, "field 'tvSendmessage'");
    target.tvSendmessage = finder.castView(view, R.id.tv_sendmessage, "field 'tvSendmessage'");
    // The bind button gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind stay attached to the
    // views themselves.
    target.tvBindName = null;
    target.tvBindIdnumber = null;
    target.etBindCardnumber = null;
    target.etBindBank = null;
    target.etBindProvince = null;
    target.etBindCity = null;
    target.cetCode = null;
    target.btnGetcode = null;
    target.tvSendmessage = null;
  }
}
