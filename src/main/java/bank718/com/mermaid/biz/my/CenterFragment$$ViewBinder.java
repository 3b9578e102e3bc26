/*
 * Looks up each view that CenterFragment needs in the inflated source by resource id, casts it to
 * the field's type and stores it on the fragment. Views with a click role also get a debounced
 * listener, and every listener forwards to the fragment's single onClick method. ButterKnife.bind
 * in CenterFragment.onCreateView reaches bind after the layout exists. ButterKnife.unbind in
 * onDestroyView reaches unbind, which nulls the same fields so the fragment stops holding the
 * destroyed view tree.
 */
package bank718.com.mermaid.biz.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

/**
 * The fields it writes are package-private in CenterFragment, so this binder must stay in the same
 * package to assign them.
 */
public class CenterFragment$$ViewBinder<T extends CenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view from the fragment's onCreateView. Every lookup is required, so a
   * missing id makes findRequiredView throw and binding stops partway, with the earlier fields
   * already set. The quoted description is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    // castView casts to the declared field type, here SpringView, and throws with the description
    // if the view in the layout has another type.
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.tv_acount_money, "field 'tv_acount_money'");
    target.tv_acount_money = finder.castView(view, R.id.tv_acount_money, "field 'tv_acount_money'");
    view = finder.findRequiredView(source, R.id.textview_1, "field 'textview1'");
    target.textview1 = finder.castView(view, R.id.textview_1, "field 'textview1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'relativelayout2'");
    target.relativelayout2 = finder.castView(view, R.id.rl_2, "field 'relativelayout2'");
    // This view is both stored and given a click listener, which is why the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_available_money, "field 'tvAvailableMoney' and method 'onClick'");
    target.tvAvailableMoney = finder.castView(view, R.id.tv_available_money, "field 'tvAvailableMoney'");
    // DebouncingOnClickListener drops repeated clicks that arrive in the same main-thread pass.
    // doClick then hands the clicked view to onClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field tvTotalEarning is bound to the id tv_avaliable_borrow, and CenterFragment fills it
    // with the invest interest amount.
    view = finder.findRequiredView(source, R.id.tv_avaliable_borrow, "field 'tvTotalEarning' and method 'onClick'");
    target.tvTotalEarning = finder.castView(view, R.id.tv_avaliable_borrow, "field 'tvTotalEarning'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout_1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.relativelayout_3, "field 'relativelayout3'");
    target.relativelayout3 = finder.castView(view, R.id.relativelayout_3, "field 'relativelayout3'");
    view = finder.findRequiredView(source, R.id.relativelayout_1, "field 'relativelayout1'");
    target.relativelayout1 = finder.castView(view, R.id.relativelayout_1, "field 'relativelayout1'");
    view = finder.findRequiredView(source, R.id.view10, "field 'view10'");
    // view10 is declared as a plain View, so it is assigned without castView.
    target.view10 = view;
    // rlRecharge and rlWithdraw route to onClick, where each runs its precondition checks before
    // opening its screen.
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = finder.castView(view, R.id.rl_recharge, "field 'rlRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onClick'");
    target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_4, "field 'linearLayout4'");
    target.linearLayout4 = finder.castView(view, R.id.linearLayout_4, "field 'linearLayout4'");
    view = finder.findRequiredView(source, R.id.view23, "field 'view23'");
    target.view23 = view;
    view = finder.findRequiredView(source, R.id.view12, "field 'view12'");
    target.view12 = view;
    view = finder.findRequiredView(source, R.id.yitou, "field 'yitou'");
    target.yitou = finder.castView(view, R.id.yitou, "field 'yitou'");
    // layout1, layout3 and layout4 each forward to the same onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.liushui, "field 'liushui'");
    target.liushui = finder.castView(view, R.id.liushui, "field 'liushui'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_xiangm, "field 'layoutXiangm'");
    target.layoutXiangm = finder.castView(view, R.id.layout_xiangm, "field 'layoutXiangm'");
    view = finder.findRequiredView(source, R.id.view13, "field 'view13'");
    target.view13 = view;
    view = finder.findRequiredView(source, R.id.xianjinquan_msg, "field 'xianjinquanMsg'");
    target.xianjinquanMsg = finder.castView(view, R.id.xianjinquan_msg, "field 'xianjinquanMsg'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // endLayout is the last required view; an exception before this point leaves it unset.
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
  }

  /**
   * Nulls every field that bind assigned. After this runs, any code touching these fields throws a
   * NullPointerException, which is why CenterFragment's async callbacks check getView() first.
   */
  @Override public void unbind(T target) {
    target.springview = null;
    target.tv_acount_money = null;
    target.textview1 = null;
    target.relativelayout2 = null;
    target.tvAvailableMoney = null;
    target.tvTotalEarning = null;
    target.linearLayout1 = null;
    target.relativelayout3 = null;
    target.relativelayout1 = null;
    target.view10 = null;
    target.rlRecharge = null;
    target.rlWithdraw = null;
    target.linearLayout4 = null;
    target.view23 = null;
    target.view12 = null;
    target.yitou = null;
    target.layout1 = null;
    target.liushui = null;
    target.layout3 = null;
    target.layoutXiangm = null;
    target.view13 = null;
    target.xianjinquanMsg = null;
    target.layout4 = null;
    target.endLayout = null;
  }
}
