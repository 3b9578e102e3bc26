/*
 * Renders one loan per row: amount, interest, term, time and a coloured status badge. getView
 * inflates item_borrowingdetail_list only when no view is recycled, lets the ViewHolder
 * constructor bind the fields through ButterKnife, and stores the holder as the view's tag so
 * later calls reuse it. Each call rewrites six of the seven bound views; tvTitle is bound but
 * never written here.
 */
package bank718.com.mermaid.biz.borrowingdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.borrow.BorrowBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.CommonUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class BorrowingDeatailAdatper extends NNFEBaseAdapter<BorrowBean> {

    public BorrowingDeatailAdatper(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_borrowingdetail_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BorrowBean bean = getItem(position);
        // ".00" is added as literal text after the amount. For example, an amount of 5000 shows as
        // "借款 5000.00元".
        viewHolder.tv_jiekuan.setText("借款 " + bean.amount + ".00元");
        // TextUtils.isEmpty is true for null as well as "", so a missing interest blanks the field
        // instead of showing "利息 .00元" or "利息 null.00元".
        if (TextUtils.isEmpty(bean.interest)) {
            viewHolder.tv_lixi.setText("");
        } else {
            viewHolder.tv_lixi.setText("利息 " + bean.interest + ".00元");
        }
        viewHolder.tv_qixian.setText("期限" + bean.months + "个月");
        // applyTime is added as it arrives, with no date formatting.
        viewHolder.tv_huankuan.setText("还款时间" + bean.applyTime);
        // This field is cleared on every call, so text left in a recycled row never shows through.
        viewHolder.tv_jieguo.setText("");
        // The int status picks the badge label and colour. For example, 4 gives "已逾期" on red,
        // while 2 and 3 share the same grey.
        switch (bean.status) {
            case 0:
                viewHolder.tv_status.setText("申请中");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.main_gold));
                break;
            case 1:
                viewHolder.tv_status.setText("已批准");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.main_blue));
                break;
            case 2:
                viewHolder.tv_status.setText("还款中");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.c888889));
                break;
            case 3:
                viewHolder.tv_status.setText("已还款");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.c888889));
                break;
            case 4:
                viewHolder.tv_status.setText("已逾期");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.red));
                break;
            case 5:
                // Code 5 shows a red badge with no text.
                viewHolder.tv_status.setText("");
                viewHolder.tv_status.setBackgroundColor(CommonUtil.getColor(R.color.red));
                break;
            default:
                // Unknown codes clear the text only, so the background stays whatever the recycled
                // row last had.
                viewHolder.tv_status.setText("");
                break;
        }

        return convertView;
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter. Its annotated fields are
     * filled by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_detail_title)
        TextView tvTitle;
        @Bind(R.id.tv_jiekuan)
        TextView tv_jiekuan;
        @Bind(R.id.tv_lixi)
        TextView tv_lixi;
        @Bind(R.id.tv_huankuan)
        TextView tv_huankuan;
        @Bind(R.id.tv_jieguo)
        TextView tv_jieguo;
        @Bind(R.id.tv_qixian)
        TextView tv_qixian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
