/*
 * Connects MoreFragment1 to ten views in its layout. Six are stored in fields (one Button, one
 * RelativeLayout and four TextViews), and six send clicks to the fragment's onClick. rlMoreperson
 * and btnMorelogin are both stored and clickable. bind must run before the fields are used; unbind
 * clears only the stored fields.
 */
package bank718.com.mermaid.biz.more;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MoreFragment1$$ViewBinder<T extends MoreFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view gets its own debounced listener, and all of them call the same onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_moreperson, "field 'rlMoreperson' and method 'onClick'");
    target.rlMoreperson = finder.castView(view, R.id.rl_moreperson, "field 'rlMoreperson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLoginStatus is only displayed, so no listener is attached and its description names only
    // the field.
    view = finder.findRequiredView(source, R.id.tv_login_status, "field 'tvLoginStatus'");
    target.tvLoginStatus = finder.castView(view, R.id.tv_login_status, "field 'tvLoginStatus'");
    view = finder.findRequiredView(source, R.id.btn_morelogin, "field 'btnMorelogin' and method 'onClick'");
    target.btnMorelogin = finder.castView(view, R.id.btn_morelogin, "field 'btnMorelogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are display only. The fragment fills or hides tvMoreMobile and
    // tvMoreApprove, and reads tvMoreService's text as the number to call.
    view = finder.findRequiredView(source, R.id.tv_more_mobile, "field 'tvMoreMobile'");
    target.tvMoreMobile = finder.castView(view, R.id.tv_more_mobile, "field 'tvMoreMobile'");
    view = finder.findRequiredView(source, R.id.tv_more_approve, "field 'tvMoreApprove'");
    target.tvMoreApprove = finder.castView(view, R.id.tv_more_approve, "field 'tvMoreApprove'");
    view = finder.findRequiredView(source, R.id.tv_more_service, "field 'tvMoreService'");
    target.tvMoreService = finder.castView(view, R.id.tv_more_service, "field 'tvMoreService'");
    // Click only: no field receives this view, so the fragment can reach it only through the view
    // passed to onClick.
    view = finder.findRequiredView(source, R.id.btn_moreyaoqing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_moreabout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_morehelp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service row is click only; the number it offers comes from tvMoreService, not from this
    // view.
    view = finder.findRequiredView(source, R.id.rl_moreservice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the six stored fields; the four click-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.rlMoreperson = null;
    target.tvLoginStatus = null;
    target.btnMorelogin = null;
    target.tvMoreMobile = null;
    target.tvMoreApprove = null;
    target.tvMoreService = null;
  }
}
