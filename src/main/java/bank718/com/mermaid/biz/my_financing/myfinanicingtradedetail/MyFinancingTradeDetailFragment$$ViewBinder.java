/*
 * Connects the trade detail fragment's ten TextView fields to views in its inflated layout. bind
 * looks up each id as a required view and casts it into its field, and unbind sets all ten back to
 * null, so the fragment keeps no view references once unbind has run.
 */
package bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyFinancingTradeDetailFragment$$ViewBinder<T extends bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail.MyFinancingTradeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all ten ids, or bind fails with the
    // quoted field name in its message.
    view = finder.findRequiredView(source, R.id.tv_detail_title1, "field 'tvDetailTitle1'");
    target.tvDetailTitle1 = finder.castView(view, R.id.tv_detail_title1, "field 'tvDetailTitle1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_punish, "field 'tvPunish'");
    target.tvPunish = finder.castView(view, R.id.tv_punish, "field 'tvPunish'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Fields are assigned by the exact names declared in the fragment, including tv_return_style
    // and tv_time, so renaming a field there means changing its assignment here too.
    view = finder.findRequiredView(source, R.id.tv_return_style, "field 'tv_return_style'");
    target.tv_return_style = finder.castView(view, R.id.tv_return_style, "field 'tv_return_style'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView; the fields are cleared
   * in the same order as in bind.
   */
  @Override public void unbind(T target) {
    target.tvDetailTitle1 = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tvPunish = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.tvName = null;
    target.tv_return_style = null;
    target.tvDay = null;
    target.tv_time = null;
  }
}
