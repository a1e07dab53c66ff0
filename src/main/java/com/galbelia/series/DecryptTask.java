/*
 * Fetches and decrypts the channel feed through MainActivityAds' static instance, so that instance
 * must exist before execute. If it is null, the exception is caught and the listener gets code 2.
 */
package com.galbelia.series;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.StringReader;

/**
 * Fetches the channel feed off the main thread and decrypts its first line. The listener gets
 * onResult(1, json) on the main thread, or onResult(2, null) when there was no answer or it could
 * not be decrypted.
 */
public class DecryptTask extends AsyncTask<Void, Void, String> {
    static final String CHANNELS_URL = "http://channels.example/andronew00/channels.json";
    private ResponseListener listener;

    public DecryptTask(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            String response = MainActivityAds.instance.postWithCredentials(CHANNELS_URL,
                    "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
            // Only the first line is decrypted. A null answer makes StringReader throw, and the
            // catch turns that into a failure.
            String line = new BufferedReader(new StringReader(response)).readLine();
            // The decrypted bytes become text in the platform's default charset.
            return new String(MainActivityAds.instance.decrypt(line));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String json) {
        if (json != null) {
            listener.onResult(1, json);
        } else {
            listener.onResult(2, null);
        }
    }
}
