/*
 * Backs the investment list: each row shows one LoanlistBean, and tapping the row opens
 * InvestDetailActivity with that bean. Rows are recycled through the ViewHolder kept in each
 * view's tag. setData stores the caller's list by reference. MyInvestListFragment later adds to
 * that same list and calls notifyDataSetChanged, so the adapter never keeps a copy.
 */
package bank718.com.mermaid.biz.my_invest.invest_order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.wealth.MyInvestBean;
import bank718.com.mermaid.biz.my_invest.invest_detail.InvestDetailActivity;
import bank718.com.mermaid.global.StatusString;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

public class MyInvestAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * The list is a raw List. getView casts each element to LoanlistBean, so any other element
     * type fails with a ClassCastException when its row is displayed.
     */
    private List dataList = new ArrayList();
    public MyInvestAdapter(Context mContext){
        this.mContext = mContext;
    }
    static class ViewHolder {
        @Bind(R.id.item)
        LinearLayout item;
        @Bind(R.id.tv_active_title)
        TextView tvActiveTitle;
        @Bind(R.id.btn_product_status)
        Button btnProductStatus;
        @Bind(R.id.tv_product_percent)
        TextView tvProductPercent;
        @Bind(R.id.tv_product_limit)
        TextView tvProductLimit;
        @Bind(R.id.tv_current_profit)
        TextView tvCurrentProfit;
        @Bind(R.id.rpb_product)
        LinearLayout rpbProduct;
        @Bind(R.id.tv_product_returntype)
        TextView tvProductReturntype;
        @Bind(R.id.tv_product_payprice)
        TextView tvProductPayprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is bound once. A recycled row reuses the holder
        // from its tag and skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_invest, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The bean is final so that the click listener below captures this position's bean. Each
        // bind replaces the listener, so a recycled row opens the record it currently shows.
        final MyInvestBean.LoanlistBean bean = (MyInvestBean.LoanlistBean) dataList.get(position);
        holder.tvActiveTitle.setText(bean.title);
        holder.btnProductStatus.setText(StatusString.getInvestStatus(bean.loanStatus));
        // Uses the same rate division as the detail screen but without the percent sign, so 850 is
        // shown as "8.5".
        holder.tvProductPercent.setText(""+bean.rate/100.00);
        // When days is nonzero the term is shown in days (1 month and 10 days give "40天").
        // Otherwise months are shown, for example "6个月".
        if(bean.days!=0){
            int total_days = bean.days+bean.months*30;
            holder.tvProductLimit.setText(total_days+"天");
        }else{
            holder.tvProductLimit.setText(bean.months+"个月");
        }
        holder.tvProductReturntype.setText(StatusString.getRepaymentMode(bean.method));
        holder.tvCurrentProfit.setText(bean.totalRepayAmount+"元");
        holder.tvProductPayprice.setText("我已投资"+bean.amount+"元");
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestDetailActivity.lauch(mContext,bean);
            }
        });

        return convertView;
    }



    /**
     * Only the reference is kept, so the caller has to call notifyDataSetChanged after changing
     * the list.
     */
    public void setData(List dataList) {
        this.dataList = dataList;
    }
}
