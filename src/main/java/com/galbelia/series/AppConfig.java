/*
 * Keeps one static, app-wide byte array that any class can read or replace.
 */
package com.galbelia.series;

public class AppConfig {
    /** The app's encrypted config. It is not shipped here, so RawData decrypts nothing. */
    public static byte[] configBytes = {};
}
