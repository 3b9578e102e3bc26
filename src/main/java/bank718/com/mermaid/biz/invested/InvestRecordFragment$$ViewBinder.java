/*
 * Looks up each view of an InvestRecordFragment's layout by id and assigns it to the matching
 * fragment field, then clears those fields again on unbind. findRequiredView fails if an id is
 * missing from the inflated layout, and castView fails if the view has another type, so the layout
 * and the field types must stay in step.
 */
package bank718.com.mermaid.biz.invested;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class InvestRecordFragment$$ViewBinder<T extends bank718.com.mermaid.biz.invested.InvestRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = (SpringView) finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'litview'");
    target.litview = (ListView) finder.castView(view, R.id.listview, "field 'litview'");
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = (RadioButton) finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = (RadioButton) finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3'");
    target.rb3 = (RadioButton) finder.castView(view, R.id.rb_3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rg_coupon, "field 'rg'");
    target.rg = (RadioGroup) finder.castView(view, R.id.rg_coupon, "field 'rg'");
  }

  /**
   * Nulls every view reference set in bind, so the fragment holds no views after
   * ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.springview = null;
    target.litview = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
  }
}
