package bank718.com.mermaid.utils;

import android.os.Handler;
import android.os.Looper;

import bank718.com.mermaid.global.App;

/**
 * Small helpers that need no Context of their own: colours from the application resources and
 * work handed to the main thread.
 */
public class CommonUtil {
    /**
     * A colour resource of the app, e.g. R.color.gray, read through the application context.
     */
    public static int getColor(int colorRes) {
        return App.getContext().getResources().getColor(colorRes);
    }

    /**
     * Runs the task at once on the main thread; from any other thread it is posted to the main
     * looper, so network callbacks may call it.
     */
    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
