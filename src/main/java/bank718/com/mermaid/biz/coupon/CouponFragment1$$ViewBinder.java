/*
 * Looks up the coupon fragment's three radio buttons, radio group, list and pull-to-refresh
 * container in the inflated view and stores them in its fields, then clears those fields again in
 * unbind. bind must run before the fragment touches any of these fields, and findRequiredView
 * fails when an id is missing from the layout.
 */
package bank718.com.mermaid.biz.coupon;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class CouponFragment1$$ViewBinder<T extends CouponFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = (RadioButton) finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = (RadioButton) finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3'");
    target.rb3 = (RadioButton) finder.castView(view, R.id.rb_3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rg_coupon, "field 'rg'");
    target.rg = (RadioGroup) finder.castView(view, R.id.rg_coupon, "field 'rg'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = (SpringView) finder.castView(view, R.id.springview, "field 'springview'");
  }

  /**
   * Drops every bound view reference so the fragment holds nothing from a destroyed view tree;
   * CouponFragment1.onDestroyView reaches this through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.listView = null;
    target.springview = null;
  }
}
