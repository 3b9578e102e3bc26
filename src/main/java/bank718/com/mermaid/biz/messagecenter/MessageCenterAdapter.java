/*
 * Binds message rows for a list view. getView inflates item_message only for a new row, caches its
 * three text views in a ViewHolder kept as the row's tag, and fills them from the bean at that
 * position. setData keeps a reference to the caller's list instead of copying it, so changes to
 * that list appear after notifyDataSetChanged without calling setData again.
 */
package bank718.com.mermaid.biz.messagecenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bank718.com.mermaid.bean.response.message.MessageBean;
import bank718.com.mermaid.ui.adapter.NNFEBaseAdapter;
import bank718.com.mermaid.utils.DateTimeUtil;

import com.velrolin.xinyi.R;

import java.util.List;

/**
 * Rows of messages: title, sent time, and 未读 while the status is "NEW".
 */
public class MessageCenterAdapter extends NNFEBaseAdapter<MessageBean.ResultsBean> {

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    /**
     * Shares the given list instead of copying it: MessageCenterFragment fills its own list and
     * only calls notifyDataSetChanged.
     */
    @Override
    public void setData(List<MessageBean.ResultsBean> list) {
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the lookups by id run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            holder.tvUnread = (TextView) convertView.findViewById(R.id.tv_message_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean.ResultsBean bean = getItem(position);
        holder.tvTitle.setText(bean.body.title);
        // The raw sent time is turned into display text by DateTimeUtil.logTime2.
        holder.tvTime.setText(DateTimeUtil.logTime2(bean.body.sentTime));
        // Visibility is set both ways on every bind, because a recycled row may still show the
        // mark from an earlier message. Any status other than exactly "NEW", null included, hides
        // it.
        holder.tvUnread.setVisibility("NEW".equals(bean.status) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvUnread;
    }
}
