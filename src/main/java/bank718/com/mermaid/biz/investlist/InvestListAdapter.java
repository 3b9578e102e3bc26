/*
 * Binds each LoanData item to a recycled product row, showing the title, the rate split into a
 * main and an extra figure, the term, and a status label on the button. Tapping the row or the
 * button opens the project detail screen for that loan. Child views are looked up once per
 * inflated row and kept in a ViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. All seven text colours are set again on every bind, so a recycled row never keeps the
 * colours of its previous item.
 */
package bank718.com.mermaid.biz.investlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.investmentlist.LoanData;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.CommonUtil;

import com.velrolin.xinyi.R;

public class InvestListAdapter extends NNFEBaseAdapter<LoanData> {

    /**
     * Kept so the click listeners can launch the detail activity.
     */
    private Context mContext;


    public InvestListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_product, null);

            viewHolder.item = (LinearLayout) convertView.findViewById(R.id.item);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.nianhua = (TextView) convertView.findViewById(R.id.tv_product_percent);
            viewHolder.fudong = (TextView) convertView.findViewById(R.id.tv_product_percent_floating);
            viewHolder.limit = (TextView) convertView.findViewById(R.id.tv_product_limit);
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.text_rate);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.text_limit);
            viewHolder.btnInvest = (Button) convertView.findViewById(R.id.btn_invest);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Declared final so both click listeners below can capture the item for this position.
        final LoanData bean = getItem(position);

        viewHolder.title.setText(bean.title);
        try {
            // Both rates arrive as strings and are divided by 100. For example, rate "1200" and
            // deductionRate "200" give 12.0 and 2.0, so the main text shows "10.0%" and the extra
            // text shows "+2.0%".
            float nianhua = Float.parseFloat(bean.rate) / 100;
            float fudong = Float.parseFloat(bean.deductionRate) / 100;

            viewHolder.nianhua.setText(nianhua - fudong + "%");

            if (fudong != 0) {
                viewHolder.fudong.setText("+" + fudong + "%");
            } else {
                // Cleared explicitly because a recycled row could still show another item's extra
                // rate.
                viewHolder.fudong.setText("");
            }
        } catch (Exception e) {
            // If either string fails to parse, only the main rate is blanked, and the extra-rate
            // text is left as the row had it.
            viewHolder.nianhua.setText("  ");
        }

        if (bean.method.equalsIgnoreCase("BulletRepayment")) {
        }
        // Both days and months are parsed as integers here, and a non-numeric value throws out of
        // getView.
        int days = Integer.parseInt(bean.days);

        // A non-zero days value shows the term in days, counting each month as 30. For example,
        // days "15" and months "2" give "75天". Otherwise the raw months string is shown, as in
        // "3个月".
        if (days != 0) {
            int total_days = days + Integer.parseInt(bean.months) * 30;
            viewHolder.limit.setText(total_days + "天");
        } else {
            viewHolder.limit.setText(bean.months + "个月");
        }

        // The button label is the status mapped by StatusString, so it changes with the loan's
        // state.
        viewHolder.btnInvest.setText(StatusString.getLoanStatus(bean.status));

        viewHolder.btnInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectdetailActivity.launch(mContext, bean.id);
            }
        });

        // The whole row opens the same detail screen as the button, using the same loan id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectdetailActivity.launch(mContext, bean.id);
            }
        });

        // Only OPENED and SCHEDULED loans get the active colours. Any other status turns every
        // text gray, the button included.
        if ("OPENED".equals(bean.status) || "SCHEDULED".equals(bean.status)) {
            viewHolder.title.setTextColor(CommonUtil.getColor(R.color.black_7a7a7a));
            viewHolder.nianhua.setTextColor(CommonUtil.getColor(R.color.orange_fe8008));
            viewHolder.fudong.setTextColor(CommonUtil.getColor(R.color.orange_fe8008));
            viewHolder.limit.setTextColor(CommonUtil.getColor(R.color.black));
            viewHolder.text1.setTextColor(CommonUtil.getColor(R.color.black));
            viewHolder.text2.setTextColor(CommonUtil.getColor(R.color.black));
            viewHolder.btnInvest.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            viewHolder.title.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.nianhua.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.fudong.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.limit.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.text1.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.text2.setTextColor(CommonUtil.getColor(R.color.gray));
            viewHolder.btnInvest.setTextColor(CommonUtil.getColor(R.color.gray));
        }
        return convertView;
    }

    /**
     * Holds one row's looked-up views. text1 and text2 are the rate and term captions, and this
     * adapter only recolours them.
     */
    public class ViewHolder {
        LinearLayout item;
        TextView title;
        TextView nianhua;
        TextView fudong;
        TextView limit;
        TextView text1;
        TextView text2;
        Button btnInvest;
    }
}
