package bank718.com.mermaid.biz.my_invest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;
import bank718.com.mermaid.utils.MathUtil;

import com.velrolin.xinyi.R;

/**
 * The repayment schedule of one investment on the invest detail page: due date, amount with its
 * principal and interest, and whether it has been paid back.
 */
public class MyInvestManagerDetailAdapter extends NNFEBaseAdapter<MyInvestBean.LoanlistBean.RepaymentsBean> {

    public MyInvestManagerDetailAdapter(Context context) {
        super(context);
    }

    /**
     * The label of a repayment's status: UNDUE (not yet paid back) or REPAYED; any other code is
     * shown as it is.
     */
    public static String getRepayStatus(String status) {
        if ("UNDUE".equals(status)) {
            return "待回款";
        } else if ("REPAYED".equals(status)) {
            return "已回款";
        }
        return status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_invest_detail, parent, false);
            holder = new ViewHolder();
            holder.dueDate = (TextView) convertView.findViewById(R.id.tv_due_date);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_principal_interest);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyInvestBean.LoanlistBean.RepaymentsBean bean = getItem(position);
        // dueDate is a timestamp in milliseconds, sent as text.
        holder.dueDate.setText(TextUtils.isEmpty(bean.dueDate) ? ""
                : "回款日期: " + DateTimeUtil.string2Format("yyyy-MM-dd", bean.dueDate));
        holder.amount.setText(MathUtil.double2String(bean.amount) + "元");
        holder.detail.setText("本金" + MathUtil.double2String(bean.amountPrincipal)
                + "元 利息" + MathUtil.double2String(bean.amountInterest) + "元");
        holder.status.setText(getRepayStatus(bean.status));
        return convertView;
    }

    static class ViewHolder {
        TextView dueDate;
        TextView amount;
        TextView detail;
        TextView status;
    }
}
