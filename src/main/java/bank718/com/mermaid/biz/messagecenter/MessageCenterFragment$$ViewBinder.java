/*
 * Binds MessageCenterFragment's two tab buttons, the tab group, the list and the spring view to
 * its fields by id, and clears those fields on unbind. Each view is found with findRequiredView,
 * which fails with the given field description when the id is missing from the layout, and is then
 * cast to the field's type. unbind sets all five fields to null, so the fragment drops its view
 * references once its view is destroyed.
 */
package bank718.com.mermaid.biz.messagecenter;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 *    MessageCenterFragment 的 ButterKnife 控件绑定
 */
public class MessageCenterFragment$$ViewBinder<T extends bank718.com.mermaid.biz.messagecenter.MessageCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rg_message, "field 'rgMessage'");
    target.rgMessage = finder.castView(view, R.id.rg_message, "field 'rgMessage'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
  }

  @Override
  public void unbind(T target) {
    target.rb1 = null;
    target.rb2 = null;
    target.rgMessage = null;
    target.listview = null;
    target.springview = null;
  }
}
