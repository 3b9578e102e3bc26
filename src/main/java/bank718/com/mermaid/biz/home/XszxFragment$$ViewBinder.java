/*
 * Binds the fragment's `listView` and `springview` fields to the required views with those ids in
 * the source. `unbind` clears both fields.
 */
package bank718.com.mermaid.biz.home;

import android.view.View;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class XszxFragment$$ViewBinder<T extends XszxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
  }

  /**
   * After this the fields are null, so any code reaching them must first check that the view still
   * exists.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.springview = null;
  }
}
