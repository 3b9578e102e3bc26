/*
 * Binds one row per scheduled repayment. getView reuses or inflates item_repayment with a cached
 * ViewHolder, then fills due date, amount, type and status from the RepaymentData at that
 * position. The status label comes from MyInvestManagerDetailAdapter.getRepayStatus, so both
 * repayment lists show the same words for the same code.
 */
package bank718.com.mermaid.biz.repayments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.repayments.RepaymentData;
import bank718.com.mermaid.biz.my_invest.MyInvestManagerDetailAdapter;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

/**
 * One row per scheduled repayment of a loan: due date, amount, type and status.
 */
public class RepaymentsAdapter extends NNFEBaseAdapter<RepaymentData> {

    public RepaymentsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups by id happen only for a newly inflated row; a recycled row takes its views from
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_repayment, parent, false);
            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.leixing = (TextView) convertView.findViewById(R.id.leixing);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RepaymentData bean = getItem(position);
        // duedate is a timestamp in milliseconds, sent as text.
        holder.time.setText(TextUtils.isEmpty(bean.duedate) ? ""
                : "还款日期: " + DateTimeUtil.string2Format("yyyy-MM-dd", bean.duedate));
        // The amount is shown as sent, with a label in front and 元 after it.
        holder.money.setText("还款金额: " + bean.repayamount + "元");
        // The type is shown as sent, without any mapping.
        holder.leixing.setText(bean.type);
        // UNDUE shows as 待回款, REPAYED as 已回款, and any other code is shown as it is.
        holder.status.setText(MyInvestManagerDetailAdapter.getRepayStatus(bean.status));
        return convertView;
    }

    static class ViewHolder {
        TextView time;
        TextView money;
        TextView status;
        TextView leixing;
    }
}
