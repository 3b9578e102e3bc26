/*
 * Connects ProjectdetailFragment1's view fields to the views in its layout. bind looks up each of
 * 18 required views by resource id, casts it to the field's type, stores it on the target, and
 * attaches click listeners to four of them. All four listeners forward to the same target.onClick,
 * which tells the buttons apart by view id. unbind sets all 18 fields back to null, so the
 * fragment must not touch them after that. The fragment reaches bind through ButterKnife.bind in
 * onCreateView and unbind through ButterKnife.unbind in onDestroyView.
 */
package bank718.com.mermaid.biz.projectdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bank718.com.mermaid.ui.view.TimeTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * Typed to the fragment so it can write the fragment's package-private fields directly from the
 * same package.
 */
public class ProjectdetailFragment1$$ViewBinder<T extends ProjectdetailFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view variable is reused for every lookup, and each listener is attached right
   * after its lookup while that variable still holds the matching view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error. castView uses the same text if the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_loantitle, "field 'title'");
    target.title = finder.castView(view, R.id.tv_loantitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_base_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_base_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_detail_rate, "field 'tv_rate_floating'");
    target.tv_rate_floating = finder.castView(view, R.id.tv_detail_rate, "field 'tv_rate_floating'");
    view = finder.findRequiredView(source, R.id.tv_detail_limit, "field 'day'");
    target.day = finder.castView(view, R.id.tv_detail_limit, "field 'day'");
    view = finder.findRequiredView(source, R.id.number_progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.number_progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_progress_num, "field 'tvProgressNum'");
    target.tvProgressNum = finder.castView(view, R.id.tv_progress_num, "field 'tvProgressNum'");
    view = finder.findRequiredView(source, R.id.tv_detail_balance, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_detail_balance, "field 'amount'");
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.timeTextView, "field 'timeTextView'");
    // This description names the method as well because this view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.btn_touzi, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.btn_touzi, "field 'send'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the invest
    // button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_returntype, "field 'tvDetailReturnType'");
    target.tvDetailReturnType = finder.castView(view, R.id.tv_detail_returntype, "field 'tvDetailReturnType'");
    view = finder.findRequiredView(source, R.id.tv_invest_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_invest_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_invest_max, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tv_invest_max, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.tv_profit_type, "field 'tvProfitType'");
    target.tvProfitType = finder.castView(view, R.id.tv_profit_type, "field 'tvProfitType'");
    view = finder.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClick'");
    target.btnInfo = finder.castView(view, R.id.btn_info, "field 'btnInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_risk, "field 'btnRisk' and method 'onClick'");
    target.btnRisk = finder.castView(view, R.id.btn_risk, "field 'btnRisk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_product_lately_invest, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_product_lately_invest, "field 'listView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Clearing the references lets the destroyed view hierarchy be released while the fragment
   * instance lives on. Any use of these fields before the next bind throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rate = null;
    target.tv_rate_floating = null;
    target.day = null;
    target.progressbar = null;
    target.tvProgressNum = null;
    target.amount = null;
    target.timeTextView = null;
    target.send = null;
    target.tvDetailReturnType = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tvProfitType = null;
    target.btnInfo = null;
    target.btnRisk = null;
    target.btnRecord = null;
    target.listView = null;
    target.webview = null;
  }
}
