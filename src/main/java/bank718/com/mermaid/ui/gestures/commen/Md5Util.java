package bank718.com.mermaid.ui.gestures.commen;

import java.security.MessageDigest;

/**
 * MD5 of a gesture code, as stored under "gpwd"+userId and compared in verify mode.
 */
public class Md5Util {

    /**
     * Returns the lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
