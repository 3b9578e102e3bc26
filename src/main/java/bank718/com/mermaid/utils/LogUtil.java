package bank718.com.mermaid.utils;

import android.util.Log;

import com.velrolin.xinyi.BuildConfig;

/**
 * Error-level log lines, written only when the build sets LOG_DEBUG.
 */
public class LogUtil {

    /**
     * @param tag a String tag, or an object (e.g. a Context) whose class name becomes the tag
     */
    public static void e(Object tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
        }
    }
}
