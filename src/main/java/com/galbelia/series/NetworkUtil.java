/*
 * Static form of the connectivity check in NetworkChecker, callable without an instance.
 */
package com.galbelia.series;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * Each getNetworkInfo call can return null when the device lacks that network type, so every
     * lookup is null-checked before isConnected. With Wi-Fi off and mobile connected the result is
     * true without consulting the active network; with both off and no connected active network it
     * is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiConnected = netInfo != null && netInfo.isConnected();
        boolean mobileConnected = false;
        if (!wifiConnected) {
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobileConnected = netInfo != null && netInfo.isConnected();
        }
        if (wifiConnected || mobileConnected) { }
        else {
            netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) { }
            else { return false;
            }
        }
        return true;
    }
    static byte[] blobA = {-15,59,-4,-57,-40,-102,-1,-123,-97,-61};

    byte[] blobC = {-71,9,110,-121,-95,-60,69,-30,-26};

    static byte[] blobB = {-125,-71,9,77,-62,-1,20,28,-17,33,-45,-31};

    byte[] blobD = {21,78,-87,93,-125,-91,-73,-15};

    byte[] blobE = {-43,-14,79,-128,-61,112,-27,114,-105,127,-40,32};
}
