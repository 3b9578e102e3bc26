/*
 * Binds MyInvestListFragment's two fields, the SpringView pull container and the ListView, from
 * the fragment's view, and nulls both in unbind. A missing id or a wrong view type fails inside
 * bind, with the field name in the message.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyInvestListFragment$$ViewBinder<T extends MyInvestListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springview, "field 'springView'");
    target.springView = finder.castView(view, R.id.springview, "field 'springView'");
    view = finder.findRequiredView(source, R.id.springList, "field 'springList'");
    target.springList = finder.castView(view, R.id.springList, "field 'springList'");
  }

  @Override
  public void unbind(T target) {
    target.springView = null;
    target.springList = null;
  }
}
