/*
 * Shows one row per coupon in a list, reusing row views through a holder kept in each view's tag.
 * The owner hands in a list with setData and then calls notifyDataSetChanged. getView reads the
 * coupon's package name and computes the amount left as par value minus the amount used. It then
 * picks a validity text from the redeemed, expire and placed times and maps the status code to a
 * label.
 */
package bank718.com.mermaid.biz.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.coupon.CouponListBean;
import bank718.com.mermaid.bean.response.coupon.CouponPackageBean;
import bank718.com.mermaid.global.StatusString;
import bank718.com.mermaid.utils.DateTimeUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is zero before setData runs; setData replaces this list rather
     * than copying into it.
     */
    private List<CouponListBean> data = new ArrayList<>();
    private Context mcontext;
    private DecimalFormat mDecimalFormat;


    public CouponAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; otherwise the position goes straight to List.get.
        return data.size() > 0 ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row already carries its holder as its tag, so the five view lookups run once
        // per inflated row.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_coupon1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponListBean response_item = data.get(position);
        CouponPackageBean couponPackage = response_item.couponPackage;
        viewHolder.tvCouponFrom.setText(couponPackage.displayName);
        // parValue may have decimals, e.g. "10.5".
        int parint = (int) Double.parseDouble(couponPackage.parValue);
        mDecimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.


        // A null or non-numeric parValue or actualAmount makes parseDouble throw, which fails the
        // whole row.
        double parValue = Double.parseDouble(couponPackage.parValue);
        double actualAmount = Double.parseDouble(response_item.actualAmount);

        // For example, parValue "50" and actualAmount "20.5" give 29.5 available.
        double available = parValue - actualAmount;
        String available_Dec = mDecimalFormat.format(available);
        String actualAmount_Dec = mDecimalFormat.format(actualAmount);
        int available_Length = available_Dec.length();
        int actualAmount_Length = actualAmount_Dec.length();

        // Concatenation prints the double as Java renders it, so 29.5 shows as "29.5" and 30 shows
        // as "30.0".
        viewHolder.tvCouponAvailable.setText(available+"");
        viewHolder.tvCouponUsed.setText(actualAmount+"");


        String format_1 = "使用时间：%s 至 %s";
        String format_timeExpire = "yyyy-MM-dd";
        // The cases are checked in this order. A used coupon with a redeemed time shows only that
        // date, even when an expiry exists. Otherwise, no expiry means the coupon never expires,
        // and a missing placed time leaves a blank start before the expiry date.
        if (response_item.timeRedeemed != null && "USED".equals(response_item.status)) {
            viewHolder.tvUseTime.setText(String.format("使用时间：%s", DateTimeUtil.string2Format(format_timeExpire, response_item.timeRedeemed)));
        } else if (response_item.timeExpire == null) {
            viewHolder.tvUseTime.setText("使用时间：永不过期");
        } else if (response_item.timePlaced == null) {
            String timeExpire = DateTimeUtil.string2Format(format_timeExpire, response_item.timeExpire);
            viewHolder.tvUseTime.setText(String.format(format_1, " ", timeExpire));
        } else {
            String timePlaced = DateTimeUtil.string2Format(format_timeExpire, response_item.timePlaced);
            String timeExpire = DateTimeUtil.string2Format(format_timeExpire, response_item.timeExpire);
            viewHolder.tvUseTime.setText(String.format(format_1, timePlaced, timeExpire));
        }

        viewHolder.tvStatus.setText(StatusString.getCouponStatus(response_item.status));
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_coupon_from)
        TextView tvCouponFrom;
        @Bind(R.id.tv_coupon_available)
        TextView tvCouponAvailable;
        @Bind(R.id.tv_coupon_used)
        TextView tvCouponUsed;
        @Bind(R.id.tv_use_time)
        TextView tvUseTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's own list, so later changes the caller makes appear after
     * notifyDataSetChanged.
     */
    public void setData(List<CouponListBean> data) {

        this.data = data;
    }
}
