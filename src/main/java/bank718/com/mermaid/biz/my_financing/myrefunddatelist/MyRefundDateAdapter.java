/*
 * Fills one list row per repayment period and opens that period's detail screen when the row is
 * tapped. getView reuses recycled rows through a ViewHolder kept in the view's tag. It writes the
 * period's fields into the holder's TextViews and sets a click listener that hands the same bean
 * to MyRefundDateDetailActivity.
 */
package bank718.com.mermaid.biz.my_financing.myrefunddatelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.myrefunddate.MyRefundDateListBean;
import bank718.com.mermaid.biz.my_financing.myrefunddatedetail.MyRefundDateDetailActivity;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class MyRefundDateAdapter extends NNFEBaseAdapter {
    public MyRefundDateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only once. Recycled rows get their holder back from the tag
        // instead of looking up their views again.
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.item_my_refund_date,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Items must be MyRefundDateListBean instances, or this cast throws. final lets the click
        // listener capture the bean.
        final MyRefundDateListBean bean= (MyRefundDateListBean) getItem(position);
        holder.tvTitle.setText("借款单号:"+bean.dueBillNo);
        holder.tvDateNum.setText("第"+bean.planCurrTerm+"期");
        holder.tvRefundStyle.setText(bean.repaymentType);
        holder.tvRefundTime.setText(bean.loanPmtDueDate);
        // Principal with its unit: loanTermPrin "100" gives "100(元)".
        holder.tvRefundMoney.setText(bean.loanTermPrin+"(元)");
        holder.tvRefundStatus.setText(bean.status);
        // The listener is replaced on every call, so a recycled row always opens the bean it now
        // shows, not the one it held before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRefundDateDetailActivity.launch(mContext,bean);
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.item)
        RelativeLayout item;
        @Bind(R.id.tv_detail_title)
        TextView tvTitle;
        @Bind(R.id.tv_date_num)
        TextView tvDateNum;
        @Bind(R.id.tv_refund_style)
        TextView tvRefundStyle;
        @Bind(R.id.tv_refund_time)
        TextView tvRefundTime;
        @Bind(R.id.arrow)
        TextView arrow;
        @Bind(R.id.tv_refund_money)
        TextView tvRefundMoney;
        @Bind(R.id.tv_refund_status)
        TextView tvRefundStatus;
        ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
