/*
 * Binds the fragment's listview field to the R.id.listview view in bind and clears it in unbind;
 * findRequiredView fails with the given description if the layout lacks that view.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyRefundDetailPlanFragment$$ViewBinder<T extends MyRefundDetailPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
