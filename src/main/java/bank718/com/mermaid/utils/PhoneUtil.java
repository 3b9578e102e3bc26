package bank718.com.mermaid.utils;

import android.content.Context;

import bank718.com.mermaid.global.App;
import bank718.com.mermaid.http.NetworkUtil;

/**
 * Facts about the device the app runs on.
 */
public class PhoneUtil {

    /**
     * 0 when there is no connected network, 1 otherwise.
     */
    public static int isNetworkAvailable(Context context) {
        return NetworkUtil.getNetState(context) == -1 ? 0 : 1;
    }

    /**
     * Density-independent pixels to pixels on this screen.
     */
    public static int dip2px(int dip) {
        return (int) (dip * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The versionName of the manifest, e.g. "2.0".
     */
    public static String getAppVersion(Context context) {
        return Version.getVersionName(context);
    }

    /**
     * The most memory, in MB, that the app's VM may use.
     */
    public static long getAppMemoryAva() {
        return Runtime.getRuntime().maxMemory() / 1024 / 1024;
    }
}
