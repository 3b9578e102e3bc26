/*
 * Turns a parsed push message into a system notification whose tap opens either a web view or a
 * project detail screen, chosen by the message type.
 */
package bank718.com.mermaid.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import bank718.com.mermaid.biz.projectdetail.ProjectdetailActivity;
import bank718.com.mermaid.biz.webview.WebviewActivity;

import com.velrolin.xinyi.R;

/**
 * 将推送消息显示为通知
 */
public class PushService extends ServerPushReceiver {

    @Override
    protected void pushMsg(PushMessage msg) {
        Log.d(TAG, msg.toString());
        // Types other than 0 and 1 are dropped without any notification.
        switch (msg.tp) {
            case 0: // web view
                toNotification(msg, WebviewActivity.class);
                break;
            case 1: // 项目详情
                toNotification(msg, ProjectdetailActivity.class);
                break;
            default:
                break;
        }
    }

    private void toNotification(PushMessage msg, Class cls) {
        Intent intent = new Intent(mContext, cls);
        switch (msg.tp) {
            case 0: // web view
            {
                intent.putExtra("title", msg.tt);
                intent.putExtra("url", msg.url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            break;
            case 1: //  项目详情
            {
                // The project id arrives in the message's url field and is passed under the "id"
                // extra.
                intent.putExtra("id", msg.url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            break;
            default:
                return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later message for the same activity
        // overwrites the extras in the pending intent that an earlier notification holds.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.ic_push)
                .setContentTitle(msg.tt)
                .setContentText(msg.cs).setContentIntent(pendingIntent)
                .getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each new notification replace the one still showing.
        mNotiManager.notify(1, notification);
    }
}
