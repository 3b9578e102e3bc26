/*
 * Shows one row per coupon for the principal, interest and cash kinds, reusing row views through a
 * holder kept in each view's tag. getView writes the package name and a value line whose trailing
 * label is drawn at 60% size. It also writes the minimum investment and duration, a validity text
 * chosen from the redeemed, expire and placed times, and a status label. The list comes from
 * setData and is read on each getView call, so the owner must call notifyDataSetChanged after
 * changing it.
 */
package bank718.com.mermaid.biz.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

public class CouponAdapter_Zengzhi_Jiaxi extends BaseAdapter {

    private List<CouponListBean> data = new ArrayList<>();
    private Context mcontext;
    private DecimalFormat mDecimalFormat;


    public CouponAdapter_Zengzhi_Jiaxi(Context context) {
        mcontext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.size() > 0 ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated once per new row; a recycled row reuses the holder stored as its tag.
            convertView = View.inflate(mcontext, R.layout.item_coupon_zengzhi_jiaxi1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponListBean response_item = data.get(position);
        CouponPackageBean couponPackage = response_item.couponPackage;
        viewHolder.tvCouponFrom.setText(couponPackage.displayName);

        String format_2 = "￥%s 增值券";//增值券
        String format_3 = "%s 加息券";//加息券
        String format_4 = "￥%s 现金券";//现金券
        // The three type checks are independent, and only the matching one sets tvAvaValue. A row
        // of any other type keeps the text the reused view last showed.
        if ("PRINCIPAL".equals(couponPackage.type)) {
            SpannableString ss = new SpannableString(String.format(format_2, couponPackage.parValue));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            // The last three characters are the label, so "￥50 增值券" shrinks only "增值券".
            ss.setSpan(sizeSpan, ss.length() - 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvAvaValue.setText(ss);
        }
        if ("INTEREST".equals(couponPackage.type)) {
            SpannableString ss = new SpannableString(String.format(format_3, couponPackage.friendlyParValue));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            // Five characters from the end take in the space, the label and the last character of
            // friendlyParValue, so "1.5% 加息券" shrinks "% 加息券".
            ss.setSpan(sizeSpan, ss.length() - 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvAvaValue.setText(ss);
        }
        if ("CASH".equals(data.get(position).couponPackage.type)) {
            SpannableString ss = new SpannableString(String.format(format_4, couponPackage.parValue));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            ss.setSpan(sizeSpan, ss.length() - 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvAvaValue.setText(ss);
        }
        String format_5 = "最低投资期限%s元，起投期限%s个月";
        // String.format with %s prints a null field as "null".
        viewHolder.tvDescribe.setText(String.format(format_5, couponPackage.minimumInvest, couponPackage.minimumDuration));
        String format_1 = "使用时间：%s至%s";
        // Same order as the plain coupon row. A used coupon with a redeemed time shows that date
        // alone, no expiry means the coupon never expires, and a missing placed time leaves a
        // blank start.
        if (response_item.timeRedeemed != null && "USED".equals(response_item.status)) {
            viewHolder.tvUseTime.setText(String.format("使用时间：%s", DateTimeUtil.string2Format("yyyy-MM-dd", response_item.timeRedeemed)));
        } else if (response_item.timeExpire == null) {
            viewHolder.tvUseTime.setText("使用时间：永不过期");
        } else if (response_item.timePlaced == null) {
            String timeExpire = DateTimeUtil.string2Format("yyyy-MM-dd", response_item.timeExpire);
            viewHolder.tvUseTime.setText(String.format(format_1, " ", timeExpire));
        } else {
            String timePlaced = DateTimeUtil.string2Format("yyyy-MM-dd", response_item.timePlaced);
            String timeExpire = DateTimeUtil.string2Format("yyyy-MM-dd", response_item.timeExpire);
            viewHolder.tvUseTime.setText(String.format(format_1, timePlaced, timeExpire));
        }
        viewHolder.tvStatus.setText(StatusString.getCouponStatus(response_item.status));

        return convertView;
    }

    /**
     * Holds the five row views so getView skips lookups on recycled rows; ButterKnife fills them
     * by id when the holder is built.
     */
    static class ViewHolder {
        @Bind(R.id.tv_coupon_from)
        TextView tvCouponFrom;
        @Bind(R.id.tv_describe)
        TextView tvDescribe;
        @Bind(R.id.tv_ava_value)
        TextView tvAvaValue;
        @Bind(R.id.tv_use_time)
        TextView tvUseTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the caller's own list; the fragment passes the same list to both adapters.
     */
    public void setData(List<CouponListBean> data) {

        this.data = data;
    }


}
