package bank718.com.mermaid.biz.my_invest.invest_returning;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.wealth.MonthReturnBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

import java.util.List;

/**
 * This month's repayments to the investor: loan, due date, amount with its principal and
 * interest. It shows the very list it is given: MonthReturningFragment hands it dataAll once and
 * appends every page to that list before notifying.
 */
public class MonthReturnAdapter extends NNFEBaseAdapter<MonthReturnBean> {

    public MonthReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<MonthReturnBean> list) {
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_month_return, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_loan_title);
            holder.dueDate = (TextView) convertView.findViewById(R.id.tv_due_date);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.detail = (TextView) convertView.findViewById(R.id.tv_principal_interest);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonthReturnBean bean = getItem(position);
        holder.title.setText(bean.loanTitle);
        // dueDate is a timestamp in milliseconds, sent as text.
        holder.dueDate.setText(TextUtils.isEmpty(bean.dueDate) ? ""
                : "回款日期: " + DateTimeUtil.string2Format("yyyy-MM-dd", bean.dueDate));
        holder.amount.setText(bean.amount + "元");
        holder.detail.setText("本金" + bean.amountPrincipal + "元 利息" + bean.amountInterest + "元");
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView dueDate;
        TextView amount;
        TextView detail;
    }
}
