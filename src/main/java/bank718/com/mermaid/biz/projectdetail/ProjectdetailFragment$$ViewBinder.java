/*
 * Wires the project detail fragment to its layout. For each of twelve fields, it looks up the view
 * by resource id in source, casts it to the field's type and stores it on the target. Five of
 * those views (miaoshu, anquan, jihua, jilu, send) also get a debouncing click listener that calls
 * target.onClick. unbind clears the same twelve fields. The fragment reaches bind through
 * ButterKnife.bind in onCreateView and reaches unbind through ButterKnife.unbind in onDestroyView.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kaola.pclsdk.R;

public class ProjectdetailFragment$$ViewBinder<T extends ProjectdetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, so every id listed must exist in the
   * inflated layout. The quoted text is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView fails with a message naming the field if the found view does not match the field's
    // declared type.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.rate, "field 'rate'");
    target.rate = finder.castView(view, com.velrolin.xinyi.R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.tv_rate_floating, "field 'tv_rate_floating'");
    target.tv_rate_floating = finder.castView(view, com.velrolin.xinyi.R.id.tv_rate_floating, "field 'tv_rate_floating'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.day, "field 'day'");
    target.day = finder.castView(view, com.velrolin.xinyi.R.id.day, "field 'day'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, com.velrolin.xinyi.R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, com.velrolin.xinyi.R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.miaoshu, "field 'miaoshu' and method 'onClick'");
    target.miaoshu = finder.castView(view, com.velrolin.xinyi.R.id.miaoshu, "field 'miaoshu'");
    // The click-listener lines reuse the view found just above, so each listener must be set
    // before the next lookup overwrites the variable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap
      // on any of these five views in the same frame is dropped.
      @Override public void doClick(View p0) {
        // All five listeners go to the one handler, which tells the views apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.anquan, "field 'anquan' and method 'onClick'");
    target.anquan = finder.castView(view, com.velrolin.xinyi.R.id.anquan, "field 'anquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.jihua, "field 'jihua' and method 'onClick'");
    target.jihua = finder.castView(view, com.velrolin.xinyi.R.id.jihua, "field 'jihua'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.jilu, "field 'jilu' and method 'onClick'");
    target.jilu = finder.castView(view, com.velrolin.xinyi.R.id.jilu, "field 'jilu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, com.velrolin.xinyi.R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views. Code that touches these
   * fields after onDestroyView will get null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rate = null;
    target.tv_rate_floating = null;
    target.day = null;
    target.progressbar = null;
    target.time = null;
    target.amount = null;
    target.miaoshu = null;
    target.anquan = null;
    target.jihua = null;
    target.jilu = null;
    target.send = null;
  }
}
