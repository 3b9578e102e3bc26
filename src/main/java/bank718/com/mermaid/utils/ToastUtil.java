package bank718.com.mermaid.utils;

import android.content.Context;
import android.widget.Toast;

import bank718.com.mermaid.global.App;

/**
 * Toasts that may be shown from any thread: off the main thread they are posted to the main
 * looper (TokenAuthenticator toasts from an OkHttp thread).
 */
public class ToastUtil {

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * A short toast for callers without a Context, shown through the application context.
     */
    public static void showToast(String msg) {
        show(App.getContext(), msg, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String msg, final int duration) {
        CommonUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
