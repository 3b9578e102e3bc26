/*
 * Connects six views in MoreFragment's layout to the fragment's fields and sends a click on any of
 * them to the fragment's single onActionClick handler. bind finds each view by id under source,
 * stores it in the matching field cast to that field's type, then attaches a debounced click
 * listener. unbind nulls the same six fields so the fragment stops holding views once they are
 * gone. bind has to run before the fields are read, and unbind after the view is destroyed.
 */
package bank718.com.mermaid.biz.more;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not under source; the description string names the field
    // and method for that failure's message.
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onActionClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a double tap reaches
    // onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onActionClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card, "field 'card' and method 'onActionClick'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onActionClick'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onActionClick'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // The layout id bt_into maps to the field btLogin; onActionClick switches on this id, not the
    // field name.
    view = finder.findRequiredView(source, R.id.bt_into, "field 'btLogin' and method 'onActionClick'");
    target.btLogin = finder.castView(view, R.id.bt_into, "field 'btLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, which are discarded with the
   * view tree.
   */
  @Override public void unbind(T target) {
    target.about = null;
    target.share = null;
    target.card = null;
    target.password = null;
    target.help = null;
    target.btLogin = null;
  }
}
