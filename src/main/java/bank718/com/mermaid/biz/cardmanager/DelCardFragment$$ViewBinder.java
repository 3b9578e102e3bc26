/*
 * Binds DelCardFragment's bank logo, bank name and masked card-number views by id into its fields.
 * No click listeners are attached, and unbind nulls the same three fields.
 */
package bank718.com.mermaid.biz.cardmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class DelCardFragment$$ViewBinder<T extends DelCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvCardNum = null;
  }
}
