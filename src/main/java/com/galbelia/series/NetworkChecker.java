/*
 * Reports whether the device has a connected network. It checks Wi-Fi first, then mobile data,
 * then the currently active network, and answers true as soon as one is connected.
 */
package com.galbelia.series;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    public Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public  boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiConnected = netInfo != null && netInfo.isConnected();
        boolean mobileConnected = false;
        if (!wifiConnected) {
            netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobileConnected = netInfo != null && netInfo.isConnected();
        }
        // Reached only when neither Wi-Fi nor mobile is connected, so any other active connected
        // network still counts as online.
        if (!(wifiConnected || mobileConnected)) {
            netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        return true;
    }


}
