/*
 * Binds InvestDetailFragment's view fields to the views in its layout, then clears them again.
 * bind looks up each id in the source view, casts the view to the field's declared type and stores
 * it. layout_detail also gets a click listener that calls target.onClick. unbind nulls every field
 * that bind set, and it runs when the fragment's onDestroyView calls ButterKnife.unbind.
 */
package bank718.com.mermaid.biz.my_invest.invest_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class InvestDetailFragment$$ViewBinder<T extends InvestDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If an id is not found in the source view, findRequiredView throws with the quoted field name
    // in the message. If the view has a different type, castView fails in the same way.
    View view;
    view = finder.findRequiredView(source, R.id.btn_title, "field 'btnTitle'");
    target.btnTitle = finder.castView(view, R.id.btn_title, "field 'btnTitle'");
    view = finder.findRequiredView(source, R.id.tv_invest_money, "field 'tvInvestMoney'");
    target.tvInvestMoney = finder.castView(view, R.id.tv_invest_money, "field 'tvInvestMoney'");
    view = finder.findRequiredView(source, R.id.btn_invest_status, "field 'btnInvestStatus'");
    target.btnInvestStatus = finder.castView(view, R.id.btn_invest_status, "field 'btnInvestStatus'");
    view = finder.findRequiredView(source, R.id.tv_detail_rate, "field 'tvDetailRate'");
    target.tvDetailRate = finder.castView(view, R.id.tv_detail_rate, "field 'tvDetailRate'");
    view = finder.findRequiredView(source, R.id.tv_detail_limit, "field 'tvDetailLimit'");
    target.tvDetailLimit = finder.castView(view, R.id.tv_detail_limit, "field 'tvDetailLimit'");
    view = finder.findRequiredView(source, R.id.tv_detail_profit, "field 'tvDetailProfit'");
    target.tvDetailProfit = finder.castView(view, R.id.tv_detail_profit, "field 'tvDetailProfit'");
    // The description names both the field and the method because this one view feeds two
    // bindings.
    view = finder.findRequiredView(source, R.id.layout_detail, "field 'layout_detail' and method 'onClick'");
    target.layout_detail = finder.castView(view, R.id.layout_detail, "field 'layout_detail'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens the project detail once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_invest_detail, "field 'lvInvestDetail'");
    target.lvInvestDetail = finder.castView(view, R.id.lv_invest_detail, "field 'lvInvestDetail'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the destroyed view hierarchy be collected while the fragment
    // instance stays alive.
    target.btnTitle = null;
    target.tvInvestMoney = null;
    target.btnInvestStatus = null;
    target.tvDetailRate = null;
    target.tvDetailLimit = null;
    target.tvDetailProfit = null;
    target.layout_detail = null;
    target.lvInvestDetail = null;
  }
}
