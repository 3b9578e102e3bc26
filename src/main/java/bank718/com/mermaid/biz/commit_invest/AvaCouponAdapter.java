/*
 * Lists available coupons through a BaseAdapter backed by a list that can be replaced. Row 0
 * always gets the cashback layout from a fresh inflation and shows that item's actualAmount split
 * into a large leading part and its last three characters. Every other row uses a second layout
 * whose ViewHolder2 is stored as the view tag for recycling; it shows the coupon package's name, a
 * value line chosen by type, and a minimum-investment line.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.availablecoupon.Availablecoupon;
import bank718.com.mermaid.utils.MathUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

import java.util.ArrayList;
import java.util.List;

public class AvaCouponAdapter extends BaseAdapter {
    private List<Availablecoupon.DataBean> data = new ArrayList<>();
    private Context mcontext;

    public AvaCouponAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 never reuses convertView and sets no tag, so its view is inflated again on
        // every call.
        if (position == 0) {
            View view = View.inflate(mcontext, R.layout.item_ava_coupon, null);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.tvCouponFrom.setText("返现券");
            String actualAmount = MathUtil.string2String(data.get(position).actualAmount);
            int length = actualAmount.length();
            // Split example: if string2String returns "12.50", length is 5, so the large text gets
            // "12" and the small text gets ".50".
            viewHolder.tvCouponInt.setText(actualAmount.substring(0, length - 3));
            viewHolder.tvCouponDouble.setText(actualAmount.substring(length - 3, length));
            return view;
        } else {
            ViewHolder2 viewHolder2;
            // the first row's view carries no ViewHolder2 tag and must not be reused here
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder2)) {
                convertView = View.inflate(mcontext, R.layout.item_ava_coupon_zengzhi_jiaxi, null);
                viewHolder2 = new ViewHolder2(convertView);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }

            Availablecoupon.DataBean.CouponPackageBean couponPackge = data.get(position).couponPackage;
            viewHolder2.tvCouponFrom.setText(couponPackge.displayName);
            String add = "%s增值券";
            String rate = "%s加息券";
            String cash = "%s现金券";

            // Each of the three type checks applies its own template to friendlyParValue; a type
            // matching none of PRINCIPAL, INTEREST or CASH sets no value text here.
            if ("PRINCIPAL".equals(couponPackge.type)) {//增值券

                viewHolder2.tvAvaMoney.setText(String.format(add, couponPackge.friendlyParValue));
            }
            if ("INTEREST".equals(couponPackge.type)) {//加息券

                viewHolder2.tvAvaMoney.setText(String.format(rate, couponPackge.friendlyParValue));
            }
            if ("CASH".equals(data.get(position).couponPackage.type)) {//现金券

                viewHolder2.tvAvaMoney.setText(String.format(cash, couponPackge.friendlyParValue));
            }

            String mini = "最低投资%s元，起投期限:%s";
            // A nonzero minimumDuration is shown as the period; zero falls back to durationRule.
            // For example, minimumInvest 100 with minimumDuration 3 fills the template with 100
            // and 3.
            if (couponPackge.minimumDuration != 0) {
                viewHolder2.tvDuration.setText(String.format(mini, couponPackge.minimumInvest, couponPackge.minimumDuration));
            } else {

                viewHolder2.tvDuration.setText(String.format(mini, couponPackge.minimumInvest, couponPackge.durationRule));
            }

            return convertView;
        }
    }

    /**
     * Replaces the backing list reference itself and does not call notifyDataSetChanged, so the
     * caller must trigger the refresh.
     */
    public void setData(List<Availablecoupon.DataBean> data) {
        this.data = data;
    }

    static class ViewHolder {
        @Bind(R.id.tv_coupon_from)
        TextView tvCouponFrom;
        @Bind(R.id.tv_coupon_int)
        TextView tvCouponInt;
        @Bind(R.id.tv_coupon_double)
        TextView tvCouponDouble;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    class ViewHolder2 {
        @Bind(R.id.tv_coupon_from)
        TextView tvCouponFrom;
        @Bind(R.id.tv_ava_money)
        TextView tvAvaMoney;
        @Bind(R.id.tv_duration)
        TextView tvDuration;

        ViewHolder2(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
