/*
 * Wires MyInvestFragment to its layout. bind looks up ten views by id and stores each in the
 * matching field. For five of them (the back icon, the invest-list, refund and invest-detail
 * buttons, and the withdraw text) it also installs a listener that forwards the click to the
 * fragment's onClick. unbind nulls all ten fields, so the fragment holds no views after its view
 * is destroyed.
 */
package bank718.com.mermaid.biz.my_invest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyInvestFragment$$ViewBinder<T extends MyInvestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout being bound has no such id, so
    // every id here must exist there.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the earlier one is
    // released, so a quick double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_yesterdayYields, "field 'tv_yesterdayYields'");
    target.tv_yesterdayYields = finder.castView(view, R.id.tv_yesterdayYields, "field 'tv_yesterdayYields'");
    view = finder.findRequiredView(source, R.id.tv_investInterestAmount, "field 'tv_investInterestAmount'");
    target.tv_investInterestAmount = finder.castView(view, R.id.tv_investInterestAmount, "field 'tv_investInterestAmount'");
    view = finder.findRequiredView(source, R.id.tv_available_money, "field 'tv_available_money'");
    target.tv_available_money = finder.castView(view, R.id.tv_available_money, "field 'tv_available_money'");
    view = finder.findRequiredView(source, R.id.btn_my_invest_list, "field 'btnMyInvestList' and method 'onClick'");
    target.btnMyInvestList = finder.castView(view, R.id.btn_my_invest_list, "field 'btnMyInvestList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named btnMyReturn but is bound to R.id.btn_my_refund; the description uses the
    // field name, so binding errors point at the Java field.
    view = finder.findRequiredView(source, R.id.btn_my_refund, "field 'btnMyReturn' and method 'onClick'");
    target.btnMyReturn = finder.castView(view, R.id.btn_my_refund, "field 'btnMyReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invest_detail, "field 'btnInvestDetail' and method 'onClick'");
    target.btnInvestDetail = finder.castView(view, R.id.btn_invest_detail, "field 'btnInvestDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // springview and the three amount texts get no listener here; the fragment attaches the
    // refresh listener itself in initView.
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = finder.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; after that, any use of
   * these fields, such as springview, hits null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTotal = null;
    target.tv_yesterdayYields = null;
    target.tv_investInterestAmount = null;
    target.tv_available_money = null;
    target.btnMyInvestList = null;
    target.btnMyReturn = null;
    target.btnInvestDetail = null;
    target.springview = null;
    target.tv_withdraw = null;
  }
}
