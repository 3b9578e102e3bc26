package bank718.com.mermaid.biz.my_financing.myrefundlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myrefundlist.RefundListBean;
import bank718.com.mermaid.biz.my_financing.myrefunddetail.MyRefundDetailActivity;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import com.velrolin.xinyi.R;

/**
 * 我的还款列表适配器: one row per loan being repaid. Tapping a row opens the repayment detail in
 * the mode its status calls for.
 */
public class MyRefundAdapter extends NNFEBaseAdapter<RefundListBean> {

    public MyRefundAdapter(Context context) {
        super(context);
    }

    /**
     * The MyRefundDetailActivity mode of a loan's status: "O" overdue gives 1, "S" settled gives
     * 2, and "N" normal (or any other code) gives 0.
     */
    public static int getMode(String status) {
        if ("O".equalsIgnoreCase(status)) {
            return 1;
        } else if ("S".equalsIgnoreCase(status)) {
            return 2;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_refund, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_detail_title);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.term = (TextView) convertView.findViewById(R.id.tv_term);
            holder.money = (TextView) convertView.findViewById(R.id.tv_refund_money);
            holder.date = (TextView) convertView.findViewById(R.id.tv_refund_time);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RefundListBean bean = getItem(position);
        holder.title.setText(bean.title);
        holder.amount.setText("借款金额: " + bean.amount + "元");
        holder.term.setText("共" + bean.term + "期，当前第" + bean.currentTerm + "期");
        holder.money.setText("还款本金: " + bean.loanTermPrin + "元");
        holder.date.setText("还款账单日: " + bean.statementDate);
        holder.status.setText(bean.statusLabel);
        // Set on every bind, so a recycled row opens the loan it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRefundDetailActivity.launch(mContext, getMode(bean.status), bean.contrNbr);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView amount;
        TextView term;
        TextView money;
        TextView date;
        TextView status;
    }
}
