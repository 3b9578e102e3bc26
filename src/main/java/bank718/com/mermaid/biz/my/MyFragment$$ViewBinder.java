/*
 * Connects MyFragment's layout to its fields and click handler. bind looks up each required view
 * in source by id and stores six of them in the fragment's fields. It also attaches a debounced
 * listener to ten views, and each listener forwards the click to the fragment's single onClick.
 * unbind nulls the same six fields, so fragment code that runs after the view is torn down cannot
 * use them.
 */
package bank718.com.mermaid.biz.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * is missing from source, so the layout must contain all fourteen ids. The single view local is
   * reused for each id in turn, and a listener is attached to whichever view it holds at that
   * point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'text_1'");
    target.text_1 = finder.castView(view, R.id.tv_text1, "field 'text_1'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    // The icon and the phone number are both kept in fields and clickable; the field is cast
    // before the listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.iv_person_icon, "field 'ivPersonIcon' and method 'onClick'");
    target.ivPersonIcon = finder.castView(view, R.id.iv_person_icon, "field 'ivPersonIcon'");
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_phonenumber, "field 'tvPersonPhonenumber' and method 'onClick'");
    target.tvPersonPhonenumber = finder.castView(view, R.id.tv_person_phonenumber, "field 'tvPersonPhonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_see, "field 'ibSee'");
    target.ibSee = finder.castView(view, R.id.ib_see, "field 'ibSee'");
    view = finder.findRequiredView(source, R.id.tv_total_borrow, "field 'tvAmountAvailable'");
    target.tvAmountAvailable = finder.castView(view, R.id.tv_total_borrow, "field 'tvAmountAvailable'");
    // From here on the views are only wired for clicks and are not kept in fields. These seven,
    // like the two above, all go to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.see_contain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_financing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invest, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_card_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the listeners stay on their views and still hold a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.text_1 = null;
    target.springview = null;
    target.ivPersonIcon = null;
    target.tvPersonPhonenumber = null;
    target.ibSee = null;
    target.tvAmountAvailable = null;
  }
}
