/*
 * Binds one row per term of a repayment plan. getView reuses or inflates item_my_refund_plan with
 * a cached ViewHolder, then fills term number, due date, amount and note from the bean at that
 * position. Each field gets fixed Chinese text around it.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myrefunddetail.MyRefundDetailBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import com.velrolin.xinyi.R;

/**
 * 还款计划适配器: one row per term of a loan's repayment plan.
 */
public class MyRefundDetailAdapter extends NNFEBaseAdapter<MyRefundDetailBean.RepaymentPlanListBean> {

    public MyRefundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up by id only when a row is first inflated; recycled rows take them
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_refund_plan, parent, false);
            holder = new ViewHolder();
            holder.periods = (TextView) convertView.findViewById(R.id.tv_periods);
            holder.date = (TextView) convertView.findViewById(R.id.tv_refund_time);
            holder.money = (TextView) convertView.findViewById(R.id.tv_refund_money);
            holder.note = (TextView) convertView.findViewById(R.id.tv_note);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyRefundDetailBean.RepaymentPlanListBean bean = getItem(position);
        // The term number is wrapped in 第…期, so a periods value of 3 shows as 第3期.
        holder.periods.setText("第" + bean.periods + "期");
        holder.date.setText("还款日: " + bean.repayDate);
        holder.money.setText("应还金额: " + bean.repayAmount + "元");
        // A null note is shown as empty text rather than passed to setText as null.
        holder.note.setText(bean.note == null ? "" : bean.note);
        return convertView;
    }

    static class ViewHolder {
        TextView periods;
        TextView date;
        TextView money;
        TextView note;
    }
}
