package com.velnovex;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad library's ad server client. The ad server can't be had, so request() sends
 * nothing and answers with a config made of what it was given.
 */
public class DeviceStatsClient {
    private String slotId;
    private String action;
    private String extra;
    private List<NameValuePair> params;

    public DeviceStatsClient(Context context, String slotId, String action) {
        this.slotId = slotId;
        this.action = action;
    }

    /** The library hides its strings; this stand-in hands them back as they are. */
    public static String decode(String text) {
        return text;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    public JSONObject request() {
        try {
            JSONObject config = new JSONObject().put("slotId", slotId).put("action", action).put("url", extra);
            if (params != null) {
                for (NameValuePair param : params) {
                    config.put(param.getName(), param.getValue());
                }
            }
            return config;
        } catch (JSONException e) {
            Logger.error("DeviceStatsClient", e);
            return null;
        }
    }
}
