/*
 * Renders invested-loan rows for a ListView from a list it shares with the caller through setData.
 * getView reuses rows through a ViewHolder kept in the view tag, fills status colour, status text,
 * rate, term, repayment and amount from each InvestedBean, and opens the project detail screen for
 * the row's loan on click.
 */
package bank718.com.mermaid.biz.invested.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.invested.InvestedBean;
import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.utils.CommonUtil;
import bank718.com.mermaid.utils.StringUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

public class InvestedAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * Replaced by setData with the caller's list, so the caller's edits show after
     * notifyDataSetChanged.
     */
    private List<InvestedBean> data = new ArrayList<InvestedBean>();

    public InvestedAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // With an empty list it returns null instead of indexing.
        return data.size() > 0 ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if (view == null) {
            view = View.inflate(mcontext, R.layout.item_investrecord_list, null);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final InvestedBean bean = data.get(i);
        holder.tvTitle.setText(bean.title);
        // Background colour follows the position status string; any other value keeps the colour
        // the recycled row last had.
        if (bean.status.equals("FROZEN")) holder.tvStatus.setBackgroundColor(CommonUtil.getColor(R.color.c1a4399));
        else if (bean.status.equals("SETTLED")) holder.tvStatus.setBackgroundColor(CommonUtil.getColor(R.color.cd3a141));
        else if (bean.status.equals("CLEARED")) holder.tvStatus.setBackgroundColor(CommonUtil.getColor(R.color.c717071));
        holder.tvStatus.setText(StatusString.getLoanStatus(bean.loanStatus));
        holder.tvRate.setText(StringUtil.calculateRate(bean.rate));
        // The term uses the first of days, months and years that is not "0", in that order; for
        // example days "0" and months "6" shows 6 with the month unit.
        if (!bean.days.equals("0")) {
            holder.tvInvestTime.setText(bean.days);
            holder.tvInvestTimeUnit.setText("天");
        } else if (!bean.months.equals("0")) {
            holder.tvInvestTime.setText(bean.months);
            holder.tvInvestTimeUnit.setText("个月");
        } else if (!bean.years.equals("0")) {
            holder.tvInvestTime.setText(bean.years);
            holder.tvInvestTimeUnit.setText("年");
        }
        String repayAmount ;
        // A missing total repayment shows as +0.
        if (bean.totalRepayAmount ==null) repayAmount = "0";
        else repayAmount = bean.totalRepayAmount;
        holder.tvRecordMoney.setText("+" + repayAmount + "(元)");
        holder.tvRecordType.setText("一次性还本付息");
        holder.tvInvestedMoney.setText("我已投资:" + bean.amount + "元");
        // A new listener is set on each bind, so a recycled row opens the loan it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectdetailActivity.launch(mcontext, bean.loanId);
            }
        });
        return view;
    }

    public void setData(List<InvestedBean> investList) {
        this.data = investList;
    }


    /**
     * Holds a row's TextViews; the constructor binds them once per inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_detail_title)
        TextView tvTitle;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_rate)
        TextView tvRate;
        @Bind(R.id.tv_invest_time)
        TextView tvInvestTime;
        @Bind(R.id.tv_invest_time_unit)
        TextView tvInvestTimeUnit;
        @Bind(R.id.tv_record_money)
        TextView tvRecordMoney;
        @Bind(R.id.tv_record_type)
        TextView tvRecordType;
        @Bind(R.id.tv_invested_money)
        TextView tvInvestedMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
