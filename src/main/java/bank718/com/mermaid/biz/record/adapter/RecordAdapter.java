/*
 * Binds RecordBean rows into item_record views for the fund-record list, reusing recycled rows
 * through a ViewHolder stored as the view's tag. Each row shows a formatted time, the raw amount
 * and three codes (status, operation and type), each turned into a display label by getType. An
 * empty record time is filled in before it is formatted.
 */
package bank718.com.mermaid.biz.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.record.RecordBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

public class RecordAdapter extends NNFEBaseAdapter<RecordBean> {
    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // Only a freshly inflated row looks up its TextViews; a recycled convertView gets its
        // holder back from the tag and skips findViewById.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_record, null);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);


            viewHolder.money = (TextView) convertView.findViewById(R.id.money);

            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);


            viewHolder.leixing = (TextView) convertView.findViewById(R.id.leixing);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RecordBean bean = getItem(position);


        // An empty recordTime is replaced by the current millis and written back into the bean, so
        // the row shows the load time and keeps that same value on later redraws. A non-empty
        // value must be a decimal millisecond count, or parseLong throws.
        if (TextUtils.isEmpty(bean.recordTime)) {

            bean.recordTime = "" + System.currentTimeMillis();
        }

        viewHolder.time.setText("" + DateTimeUtil.logTime2(Long.parseLong(bean.recordTime)));

        viewHolder.money.setText("" + bean.amount);
        // Status, operation and type codes all go through one lookup table, so a code means the
        // same label whichever field it comes from.
        viewHolder.status.setText(getType(bean.status));
        viewHolder.leixing.setText(getType(bean.operation));
        viewHolder.name.setText(getType(bean.type));

        return convertView;
    }

    /**
     * Maps a server code to its display label with a case-insensitive match, so "deposit" gives
     * 充值. A code with no entry is returned unchanged, so "XYZ" is shown as "XYZ".
     */
    public static String getType(String type) {

        String returns = type;

        if (type.equalsIgnoreCase("FREEZE")) {
            returns = "冻结";
        } else if (type.equalsIgnoreCase("RELEASE")) {
            returns = "解冻";
        } else if (type.equalsIgnoreCase("IN")) {
            returns = "资金转入";
        } else if (type.equalsIgnoreCase("OUT")) {
            returns = "资金转出";
        } else if (type.equalsIgnoreCase("INITIALIZED")) {
            returns = "初始";
        } else if (type.equalsIgnoreCase("PROCESSING")) {
            returns = "处理中";
        } else if (type.equalsIgnoreCase("AUDITING")) {
            returns = "审核中";
        } else if (type.equalsIgnoreCase("SUCCESSFUL")) {
            returns = "成功";
        } else if (type.equalsIgnoreCase("FAILED")) {
            returns = "失败";
        } else if (type.equalsIgnoreCase("REJECTED")) {
            returns = "拒绝";
        } else if (type.equalsIgnoreCase("CANCELED")) {
            returns = "取消";
        } else if (type.equalsIgnoreCase("PAY_PENDING")) {
            returns = "支付结果待查";
        } else if (type.equalsIgnoreCase("CUT_PENDING")) {
            returns = "代扣结果待查";
        } else if (type.equalsIgnoreCase("INVEST")) {
            returns = "投标";
        } else if (type.equalsIgnoreCase("WITHDRAW")) {
            returns = "取现";
        } else if (type.equalsIgnoreCase("DEPOSIT")) {
            returns = "充值";
        } else if (type.equalsIgnoreCase("LOAN")) {
            returns = "放款";
        } else if (type.equalsIgnoreCase("LOAN_REPAY")) {
            returns = "贷款还款";
        } else if (type.equalsIgnoreCase("DISBURSE")) {
            returns = "垫付还款";
        } else if (type.equalsIgnoreCase("INVEST_REPAY")) {
            returns = "投资还款";
        } else if (type.equalsIgnoreCase("CREDIT_ASSIGN")) {
            returns = "债权转让";
        } else if (type.equalsIgnoreCase("TRANSFER")) {
            returns = "平台奖励";
        } else if (type.equalsIgnoreCase("OFFLINE_DEPOSIT")) {
            returns = "线下充值";
        } else if (type.equalsIgnoreCase("FEE_ADVANCE_REPAY")) {
            returns = "提前还款违约金";
        } else if (type.equalsIgnoreCase("FEE_ADVANCE_REPAY_INVEST")) {
            returns = "提前还款违约金";
        } else if (type.equalsIgnoreCase("FEE_LOAN_GUARANTEE")) {
            returns = "担保费";
        } else if (type.equalsIgnoreCase("FEE_LOAN_SERVICE")) {
            returns = "借款服务费";
        }

        return returns;
    }

    /**
     * Caches the five TextViews of one row so each redraw only sets text; leixing receives the
     * operation label.
     */
    public class ViewHolder {
        public TextView time;
        public TextView money;
        public TextView status;
        public TextView name;
        public TextView leixing;
    }

}
