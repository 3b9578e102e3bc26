/*
 * Reports the device's network state from Android system services. getNetState reads the active
 * connection, and isWifi, is3G and is2G build on it, the last two sorting mobile links by radio
 * subtype. isWifiEnabled asks WifiManager only whether the radio is on. getLocalIpAddress scans
 * the network interfaces. No state is kept, so every call queries the system afresh.
 */
package bank718.com.mermaid.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The state of the device's network: the connection type, Wi-Fi and the local IP address.
 */
public class NetworkUtil {

    /**
     * The type of the active connection (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ...), or -1
     * when none is connected.
     */
    public static int getNetState(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // A network that exists but is not connected, such as one still connecting, also yields
        // -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isWifi(Context context) {
        return getNetState(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean is3G(Context context) {
        if (getNetState(context) != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // LTE and any subtype not listed fall to default, so a 4G link counts as neither 3G nor
        // 2G.
        switch (getActiveInfo(context).getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            default:
                return false;
        }
    }

    public static boolean is2G(Context context) {
        if (getNetState(context) != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (getActiveInfo(context).getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // An enabled radio need not carry the active connection; isWifi answers that.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * The first IPv4 address of this device that is not a loopback one, or null.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // After this the method returns null, the same result as when no address matches.
            e.printStackTrace();
        }
        return null;
    }

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which getNetState turns into
        // -1.
        return manager.getActiveNetworkInfo();
    }
}
