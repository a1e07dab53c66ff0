package com.velnovex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad library's connection monitor: it tells the active network's state.
 */
public class ConnectionMonitor extends AdController {
    public ConnectionMonitor(AdBrowserView view, Context context) {
        super(view, context);
    }

    public String describe() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return (info == null ? NetworkInfo.State.DISCONNECTED : info.getState()).name();
    }
}
