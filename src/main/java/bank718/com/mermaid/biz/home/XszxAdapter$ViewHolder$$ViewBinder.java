/*
 * Binds each view field of the adapter's row holder to the view with the matching id in the given
 * source, and clears those nine fields again on unbind. `bind` runs a `findRequiredView` then
 * `castView` pair for every field. The quoted text names the field in the error raised when a view
 * is missing or of the wrong type.
 */
package bank718.com.mermaid.biz.home;

import android.view.View;

import butterknife.ButterKnife;

import com.kaola.pclsdk.R;

public class XszxAdapter$ViewHolder$$ViewBinder<T extends XszxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout without one of these ids fails here rather than
   * leaving a null field for the adapter to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.nianhua, "field 'nianhua'");
    target.nianhua = finder.castView(view, com.velrolin.xinyi.R.id.nianhua, "field 'nianhua'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.fudong, "field 'fudong'");
    target.fudong = finder.castView(view, com.velrolin.xinyi.R.id.fudong, "field 'fudong'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.fangshi, "field 'fangshi'");
    target.fangshi = finder.castView(view, com.velrolin.xinyi.R.id.fangshi, "field 'fangshi'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.limit, "field 'limit'");
    target.limit = finder.castView(view, com.velrolin.xinyi.R.id.limit, "field 'limit'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, com.velrolin.xinyi.R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.tv_text1, "field 'tv_text1'");
    target.tv_text1 = finder.castView(view, com.velrolin.xinyi.R.id.tv_text1, "field 'tv_text1'");
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.tv_text2, "field 'tv_text2'");
    target.tv_text2 = finder.castView(view, com.velrolin.xinyi.R.id.tv_text2, "field 'tv_text2'");
    // The layout id `ll_investlist_item` feeds the field named `item`, so errors name 'item'
    // rather than the id.
    view = finder.findRequiredView(source, com.velrolin.xinyi.R.id.ll_investlist_item, "field 'item'");
    target.item = finder.castView(view, com.velrolin.xinyi.R.id.ll_investlist_item, "field 'item'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views, so a holder kept after
   * unbind no longer points at that layout.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.nianhua = null;
    target.fudong = null;
    target.fangshi = null;
    target.limit = null;
    target.amount = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.item = null;
  }
}
