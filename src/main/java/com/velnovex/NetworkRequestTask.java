package com.velnovex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class NetworkRequestTask extends AsyncTask {

    private AdController controller;
    private Context context;
    private String action, url;
    private String slotId;
    private JSONObject result;
    private List<NameValuePair> params;

    public NetworkRequestTask(AdController controller, Context context, String slotId, String action) {
        this.context = context;
        this.controller = controller;
        this.slotId = slotId;
        this.action = action;
        Logger.debug("", AdController.decode("") + action);
    }

    protected String fetchData(String... params) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(AdController.decode(""));

        if (cm.getActiveNetworkInfo() != null) {
            DeviceStatsClient requestProvider = new DeviceStatsClient(context, slotId, action);
            requestProvider.setExtra(url);
            requestProvider.setParams(this.params);
            result = requestProvider.request();
        }
        return null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    protected void handleResult(String result) {
        if (controller != null) {
            controller.setConfig(this.result);
            if (action.equals(AdController.decode("")) || action.equals(AdController.decode("")) ||
                    action.equals(AdController.decode("")) || action.equals(AdController.decode(""))) {
                controller.show();
            } else if (action.equals(AdController.decode("")) || action.equals(AdController.decode(""))) {
                controller.onDestroy();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData((String[]) params);
    }

    @Override
    protected void onCancelled() {
        Logger.debug("", AdController.decode(""));
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
