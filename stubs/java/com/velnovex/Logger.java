package com.velnovex;

import android.util.Log;

/**
 * Stand-in for the ad library's logger: it writes to Android's log.
 */
public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
