package bank718.com.mermaid.biz.LoanInvestrecord.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.investriecord.InvestRecordBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;

import com.velrolin.xinyi.R;

/**
 * List adapter for InvestRecordBean rows. Item storage and mInflater come from NNFEBaseAdapter.
 */
public class InvestmentRecordAdapter extends NNFEBaseAdapter<InvestRecordBean> {

    public InvestmentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a new row is inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_repayment, null);

            viewHolder.time = (TextView) convertView.findViewById(com.kaola.pclsdk.R.id.time);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.leixing = (TextView) convertView.findViewById(R.id.leixing);
            // The else branch casts this tag back, so it must always hold a ViewHolder.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView time;
        public TextView money;
        public TextView status;
        public TextView leixing;
    }
}
