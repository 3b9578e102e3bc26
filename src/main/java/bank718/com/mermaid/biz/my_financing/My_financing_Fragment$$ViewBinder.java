/*
 * Wires My_financing_Fragment to its layout. bind looks up each view by id in source and stores
 * four of them in the target's fields. It sends clicks from six views to the target's single
 * onClick, which tells them apart by id. unbind clears those fields again.
 */
package bank718.com.mermaid.biz.my_financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class My_financing_Fragment$$ViewBinder<T extends My_financing_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing from the bound layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.tv_total_borrow, "field 'tvTotalBorrow'");
    target.tvTotalBorrow = finder.castView(view, R.id.tv_total_borrow, "field 'tvTotalBorrow'");
    view = finder.findRequiredView(source, R.id.tv_used_borrow, "field 'tvUsedBorrow' and method 'onClick'");
    target.tvUsedBorrow = finder.castView(view, R.id.tv_used_borrow, "field 'tvUsedBorrow'");
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // quick double tap reaches onClick only once; all six clickable views use this listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_avaliable_borrow, "field 'tv_avaliable_borrow' and method 'onClick'");
    target.tv_avaliable_borrow = finder.castView(view, R.id.tv_avaliable_borrow, "field 'tv_avaliable_borrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the three buttons are bound only for clicks, so they get no field and have
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_financing_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_refund, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_financing_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four field-backed views are nulled; after this the fragment's network callbacks
    // rely on their getView check before touching them.
    target.springview = null;
    target.tvTotalBorrow = null;
    target.tvUsedBorrow = null;
    target.tv_avaliable_borrow = null;
  }
}
