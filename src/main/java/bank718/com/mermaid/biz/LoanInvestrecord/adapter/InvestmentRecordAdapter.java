/*
 * Fills a reused row layout with one investment record per position. getView inflates the row only
 * when no view is recycled, caches its four text views in a ViewHolder stored as the view's tag,
 * and on every call rewrites the investor, amount and time for the item at that position.
 */
package bank718.com.mermaid.biz.LoanInvestrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.investriecord.InvestRecordBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

/**
 * List adapter for InvestRecordBean rows: investor, amount and time of each investment in a loan
 * (the row has no status of its own). Item storage and mInflater come from NNFEBaseAdapter.
 */
public class InvestmentRecordAdapter extends NNFEBaseAdapter<InvestRecordBean> {

    public InvestmentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_repayment, null);

            viewHolder.time = (TextView) convertView.findViewById(com.kaola.pclsdk.R.id.time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.leixing = (TextView) convertView.findViewById(R.id.leixing);
            // The status view is hidden only when the row is first inflated. Recycled rows stay
            // hidden because nothing in this adapter shows the view again.
            viewHolder.status.setVisibility(View.GONE);
            convertView.setTag(viewHolder);

        } else {
            // A recycled view already carries the holder that was set as its tag at inflation, so
            // no lookups by id are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        InvestRecordBean bean = getItem(position);
        viewHolder.leixing.setText("投资人: " + bean.loginName);
        // The amount is joined as given, with no formatting. For example, an amount of 500 shows
        // as "投资金额: 500元".
        viewHolder.money.setText("投资金额: " + bean.amount + "元");
        // submitTime is a timestamp in milliseconds, sent as text.
        viewHolder.time.setText(TextUtils.isEmpty(bean.submitTime) ? ""
                : DateTimeUtil.logTime2(Long.parseLong(bean.submitTime)));
        return convertView;
    }

    public class ViewHolder {
        public TextView time;
        public TextView money;
        public TextView status;
        public TextView leixing;
    }
}
