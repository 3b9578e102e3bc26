/*
 * Binds one row per loan transaction. getView reuses a row's cached ViewHolder, or inflates
 * item_my_financing_trade and builds one. It then writes five labels from the bean at that
 * position and sets a click listener that hands that same bean to
 * MyFinancingTradeDetailActivity.launch. The texts are shown as the bean holds them; the only
 * addition is 元 after the principal.
 */
package bank718.com.mermaid.biz.my_financing.myfinancingtradelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myfinancingtradelist.MyFinancingTradeListBean;
import bank718.com.mermaid.biz.my_financing.myfinanicingtradedetail.MyFinancingTradeDetailActivity;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import com.velrolin.xinyi.R;

/**
 * 我的借款单-借款交易明细列表适配器: one row per loan transaction (loan paid out or a repayment).
 * Tapping a row opens its detail screen.
 */
public class MyFinancingTradeAdapter extends NNFEBaseAdapter<MyFinancingTradeListBean> {

    public MyFinancingTradeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched by id; a recycled one reuses the views cached
        // in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_financing_trade, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_detail_title);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous listener below can capture it. Each bind makes a new
        // listener that holds the bean of this position.
        final MyFinancingTradeListBean bean = getItem(position);
        holder.title.setText(bean.title);
        holder.type.setText(bean.orderTypeLabel);
        // String concatenation turns the principal into text, so a value of 5000 shows as 5000元.
        holder.amount.setText(bean.loanTermPrin + "元");
        holder.time.setText(bean.time);
        holder.status.setText(bean.orderStatusLabel);
        // Set on every bind, so a recycled row opens the bean it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is passed on, so the detail screen gets this row's data without
                // another lookup by position.
                MyFinancingTradeDetailActivity.launch(mContext, bean);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView type;
        TextView amount;
        TextView time;
        TextView status;
    }
}
