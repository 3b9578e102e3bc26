/*
 * Binds a MyInvestAdapter.ViewHolder's nine fields to the views of one list row, and clears them
 * again. The adapter creates a holder for each inflated row, and the holder's constructor calls
 * ButterKnife.bind, which reaches this bind with the row view as source. Each view is cast to the
 * field's declared type, so in the row layout btn_product_status must be a Button and rpb_product
 * a LinearLayout. No click handlers are bound here, because the adapter sets the row listener
 * itself in getView. unbind nulls the same nine fields.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyInvestAdapter$ViewHolder$$ViewBinder<T extends MyInvestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is not found in the row view, findRequiredView throws and names the field in the
    // message. If the view has the wrong type, castView fails in the same way.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.tv_active_title, "field 'tvActiveTitle'");
    target.tvActiveTitle = finder.castView(view, R.id.tv_active_title, "field 'tvActiveTitle'");
    view = finder.findRequiredView(source, R.id.btn_product_status, "field 'btnProductStatus'");
    target.btnProductStatus = finder.castView(view, R.id.btn_product_status, "field 'btnProductStatus'");
    view = finder.findRequiredView(source, R.id.tv_product_percent, "field 'tvProductPercent'");
    target.tvProductPercent = finder.castView(view, R.id.tv_product_percent, "field 'tvProductPercent'");
    view = finder.findRequiredView(source, R.id.tv_product_limit, "field 'tvProductLimit'");
    target.tvProductLimit = finder.castView(view, R.id.tv_product_limit, "field 'tvProductLimit'");
    view = finder.findRequiredView(source, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    target.tvCurrentProfit = finder.castView(view, R.id.tv_current_profit, "field 'tvCurrentProfit'");
    // rpb_product is cast to LinearLayout to match the holder's field, so the row layout has to
    // provide a LinearLayout, or a subclass of it, for this id.
    view = finder.findRequiredView(source, R.id.rpb_product, "field 'rpbProduct'");
    target.rpbProduct = finder.castView(view, R.id.rpb_product, "field 'rpbProduct'");
    view = finder.findRequiredView(source, R.id.tv_product_returntype, "field 'tvProductReturntype'");
    target.tvProductReturntype = finder.castView(view, R.id.tv_product_returntype, "field 'tvProductReturntype'");
    view = finder.findRequiredView(source, R.id.tv_product_payprice, "field 'tvProductPayprice'");
    target.tvProductPayprice = finder.castView(view, R.id.tv_product_payprice, "field 'tvProductPayprice'");
  }

  @Override
  public void unbind(T target) {
    target.item = null;
    target.tvActiveTitle = null;
    target.btnProductStatus = null;
    target.tvProductPercent = null;
    target.tvProductLimit = null;
    target.tvCurrentProfit = null;
    target.rpbProduct = null;
    target.tvProductReturntype = null;
    target.tvProductPayprice = null;
  }
}
