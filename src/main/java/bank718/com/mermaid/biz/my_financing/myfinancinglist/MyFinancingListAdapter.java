/*
 * Renders each financing list entry as a row showing the title with its term count, the amount,
 * the time and the status label, and opens the detail screen for that entry when the row is
 * tapped. getView reuses a recycled row when one is passed in and keeps the row's holder in the
 * view tag, so the four views are looked up only once for each inflated row.
 */
package bank718.com.mermaid.biz.my_financing.myfinancinglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.my_financing_list.FinancingListBean;
import bank718.com.mermaid.biz.my_financing.myfinancingdetail.MyFinancingDetailActivity;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

/**
 * 我的借款单-借款列表适配器
 */

public class MyFinancingListAdapter extends NNFEBaseAdapter {

    public MyFinancingListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be recycled, so a new one is inflated and its holder
        // stored as the tag; otherwise the stored holder is read back.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_my_financing, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FinancingListBean item = (FinancingListBean) getItem(position);
        // For example, title "A" with term 12 shows as "A(共12期)".
        holder.tvTitle.setText(item.title + "(" + "共" + item.term + "期)");
        holder.tvAmount.setText(item.amount);
        holder.tvTime.setText(item.time);
        holder.tvStatus.setText(item.statusLabel);

        // A new listener is set on every call, so a recycled row launches the detail for the item
        // it now shows, not the item it showed first.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至借款详情页
                MyFinancingDetailActivity.launch(mContext, item.formNo, item.term, item.amount);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_detail_title)
        TextView tvTitle;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_day)
        TextView tvTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
