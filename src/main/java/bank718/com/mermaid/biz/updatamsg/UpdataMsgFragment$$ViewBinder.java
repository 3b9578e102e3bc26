/*
 * ButterKnife binding for UpdataMsgFragment: bind finds the shenfen, liushui, send and imageview
 * views by id in the source, casts them into the target's fields, and routes clicks on the three
 * buttons through DebouncingOnClickListener to target.onClick. findRequiredView fails when an id
 * is missing and quotes the given field description. unbind nulls the same four fields so the
 * fragment stops referencing its destroyed views.
 */
package bank718.com.mermaid.biz.updatamsg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class UpdataMsgFragment$$ViewBinder<T extends UpdataMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shenfen, "field 'shenfen' and method 'onClick'");
    target.shenfen = finder.castView(view, R.id.shenfen, "field 'shenfen'");
    // The debouncing listener drops clicks that arrive too close together, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liushui, "field 'liushui' and method 'onClick'");
    target.liushui = finder.castView(view, R.id.liushui, "field 'liushui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
  }

  @Override public void unbind(T target) {
    target.shenfen = null;
    target.liushui = null;
    target.send = null;
    target.imageview = null;
  }
}
