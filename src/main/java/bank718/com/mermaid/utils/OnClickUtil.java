package bank718.com.mermaid.utils;

/**
 * Guards buttons against repeated taps.
 */
public class OnClickUtil {
    private static long lastClickTime;

    /**
     * True when the previous guarded tap was less than ms milliseconds ago; a tap that passes
     * starts a new interval.
     */
    public static boolean isFastDoubleClick(int ms) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
