/*
 * Renders RecordBean rows into item_record1 views for the transaction-record list, with the same
 * tagged ViewHolder reuse as the fund-record adapter. The labels and the amount's sign come from
 * StatusString, keyed by the bean's type, operation and status fields.
 */
package bank718.com.mermaid.biz.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.record.RecordBean;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

public class RecordAdapter1 extends NNFEBaseAdapter<RecordBean> {
    /**
     * Kept for LayoutInflater.from in getView; the base class is given the same context.
     */
    private Context context;

    public RecordAdapter1(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record1, null);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_trade_time);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_trade_name);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.tv_trade_detail);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_trade_type);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_trade_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RecordBean bean = getItem(position);

        // As in the fund-record adapter, an empty recordTime becomes the current millis and is
        // stored in the bean before it is parsed.
        if (TextUtils.isEmpty(bean.recordTime)) {

            bean.recordTime = "" + System.currentTimeMillis();
        }

        viewHolder.name.setText(StatusString.getOperationName(bean.type));
        // The detail text is the sign StatusString returns for the type, placed directly before
        // the amount.
        viewHolder.detail.setText(StatusString.getOperationSign(bean.type)+bean.amount);
        viewHolder.type.setText(StatusString.getOperationType(bean.operation));
        viewHolder.status.setText(StatusString.getOperationStatus(bean.status));
        viewHolder.time.setText("" + DateTimeUtil.logTime2(Long.parseLong(bean.recordTime)));

        return convertView;
    }

    public class ViewHolder {
        private TextView time;
        private TextView name;
        private TextView detail;
        private TextView type;
        private TextView status;
    }
}
