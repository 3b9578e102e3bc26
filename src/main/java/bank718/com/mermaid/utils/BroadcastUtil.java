package bank718.com.mermaid.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-app broadcasts through LocalBroadcastManager. Senders and receivers must both go through
 * this class, as they then share the one channel.
 */
public class BroadcastUtil {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    /**
     * Sets the action on the intent, then sends it.
     */
    public static void sendBroadcast(Context context, Intent intent, String action) {
        intent.setAction(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
