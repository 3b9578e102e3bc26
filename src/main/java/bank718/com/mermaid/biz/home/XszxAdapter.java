/*
 * Turns a list of loan beans into list rows, filling in title, rate, term and remaining amount and
 * styling each row by loan status. `getView` reuses recycled rows through a holder kept in the
 * view's tag. Every row's click opens the project detail screen for that loan's id. The list is
 * supplied through `setData` and shared by reference, so the caller changes it and then calls
 * `notifyDataSetChanged`.
 */
package bank718.com.mermaid.biz.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.xszxloan.LoanXszx;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.utils.CommonUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.util.List;

public class XszxAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stays null until `setData` is called, and `getCount` dereferences it, so data must be set
     * before the adapter is attached to a list.
     */
    private List<LoanXszx> loanList;

    public XszxAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return loanList.size();
    }

    @Override
    public Object getItem(int position) {
        return loanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids are not stable when the list changes order or
        // length.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from that tag, which skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_investment_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LoanXszx bean = loanList.get(position);


        holder.title.setText(bean.title);
        try {
            // A null or non-numeric rate lands in the catch and blanks only the rate text.
            // Example: rate "1200", deductionRate "200" become 12.0 and 2.0, shown as "10.0%" with
            // a float of "+2.0%".
            float lilv = Float.parseFloat(bean.rate);
            float buckRate = Float.parseFloat(bean.deductionRate);
            lilv = lilv / 100;
            buckRate = buckRate / 100;
            // The subtraction runs before the string join, since both operators share precedence
            // and evaluate left to right.
            holder.nianhua.setText(lilv - buckRate + "%");
            // A zero deduction clears the float text, so a recycled row does not keep the previous
            // loan's "+x%".
            if (buckRate != 0) {
                holder.fudong.setText("+" + buckRate + "%");

            } else {
                holder.fudong.setText("");
            }
        } catch (Exception e) {
            holder.nianhua.setText("  ");
        }
        if (bean.method.equalsIgnoreCase("BulletRepayment")) {
        }
        // A non-zero day count shows the term in days (天); otherwise the month count is shown with
        // 个月. Example: days "0", months "6" gives "6个月". Non-integer text here throws, as nothing
        // catches it.
        int days = Integer.parseInt(bean.days);
        if (days != 0) {
            holder.limit.setText(bean.days + "天");
        } else {
            holder.limit.setText(bean.months + "个月");
        }
        // Remaining investable amount is `amount` minus `investAmount` as integers. Example:
        // "10000" and "2500" give "可投金额:7500元".
        holder.amount.setText("可投金额:" + (Integer.parseInt(bean.amount) - Integer.parseInt(bean.investAmount)) + "元");

        int progress = (int) ((Double.parseDouble(bean.investAmount) / Double.parseDouble(bean.amount)) * 100);


        // Colors are set on every bind, in both branches, because a recycled row would otherwise
        // keep the previous item's open or grayed look.
        if ("OPENED".equals(bean.status)) {
            holder.title.setTextColor(CommonUtil.getColor(R.color.c595757));
            holder.nianhua.setTextColor(CommonUtil.getColor(R.color.main_gold));
            holder.fudong.setTextColor(CommonUtil.getColor(R.color.main_gold));
            holder.fangshi.setTextColor(CommonUtil.getColor(R.color.c888889));
            holder.limit.setTextColor(CommonUtil.getColor(R.color.main_gold));
            holder.amount.setTextColor(CommonUtil.getColor(R.color.c888889));
            holder.tv_text1.setTextColor(CommonUtil.getColor(R.color.c221814));
            holder.tv_text2.setTextColor(CommonUtil.getColor(R.color.c221814));

            // The listener captures this call's `bean` and is replaced on each bind, so a reused
            // row opens the loan it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectdetailActivity.launch(mContext, bean.id);
                }
            });
        } else {
            holder.title.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.nianhua.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.fudong.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.fangshi.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.limit.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.amount.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.tv_text1.setTextColor(CommonUtil.getColor(R.color.gray));
            holder.tv_text2.setTextColor(CommonUtil.getColor(R.color.gray));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectdetailActivity.launch(mContext, bean.id);
                }
            });
        }
        return convertView;
    }

    /**
     * Only the reference is stored, so later `addAll` or `clear` calls on the caller's list show
     * after `notifyDataSetChanged`.
     */
    public void setData(List loanlist) {
        this.loanList = loanlist;
    }


    /**
     * Holds the views of one row. Its constructor fills every field from the row view through
     * ButterKnife.
     */
    static class ViewHolder {

        @Bind(R.id.ll_investlist_item)
        LinearLayout item;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.nianhua)
        TextView nianhua;
        @Bind(R.id.fudong)
        TextView fudong;
        @Bind(R.id.fangshi)
        TextView fangshi;
        @Bind(R.id.limit)
        TextView limit;
        @Bind(R.id.amount)
        TextView amount;
        @Bind(R.id.tv_text1)
        TextView tv_text1;
        @Bind(R.id.tv_text2)
        TextView tv_text2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
