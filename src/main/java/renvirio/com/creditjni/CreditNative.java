/*
 * Static native methods pass a message and return debug and regular access id and key strings.
 */
package renvirio.com.creditjni;

public class CreditNative {
    static {
        // Runs once at class initialization, before any native method below can be called.
        System.loadLibrary("creditNative");
    }

    public static native void  msg(String string);

    public static native String getDebugYITUAccessId();
    public static native String getDebugYITUAccessKey();

    public static native String getYITUAccessId();
    public static native String getYITUAccessKey();

}
