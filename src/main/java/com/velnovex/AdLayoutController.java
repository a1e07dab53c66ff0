package com.velnovex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AdLayoutController extends AdController {

    private AdTracker tracker;
    private AdRenderer adBuilder;
    private ScreenAdController deviceInfo;
    private ConnectionMonitor connectionMonitor;
    private OrientationTracker orientation;

    public AdLayoutController(AdBrowserView wv, Context ctx) {
        super(wv, ctx);
        adBuilder = new AdRenderer(wv, ctx);
        deviceInfo = new ScreenAdController(wv, ctx);
        tracker = new AdTracker(wv, ctx);
        connectionMonitor = new ConnectionMonitor(wv, ctx);
        orientation = new OrientationTracker(wv, ctx);
    }

    private String listPlugins() {
        String plugin = XorDecoder.xorDecode("");

        if (tracker.buildLayout()) {
            if (context.checkCallingOrSelfPermission(DeviceStatsClient.decode("")) == PackageManager.PERMISSION_GRANTED ||
                    context.checkCallingOrSelfPermission(XorDecoder.xorDecode("")) == PackageManager.PERMISSION_GRANTED) {
                plugin += DeviceStatsClient.decode("");
            }
        }

        if (context.checkCallingOrSelfPermission(XorDecoder.xorDecode("")) == PackageManager.PERMISSION_GRANTED) {
            plugin += DeviceStatsClient.decode("");
        }

        if (context.checkCallingOrSelfPermission(XorDecoder.xorDecode("")) == PackageManager.PERMISSION_GRANTED) {
            plugin += DeviceStatsClient.decode("");
        }

        if (context.checkCallingOrSelfPermission(XorDecoder.xorDecode("")) == PackageManager.PERMISSION_GRANTED &&
                context.checkCallingOrSelfPermission(DeviceStatsClient.decode("")) == PackageManager.PERMISSION_GRANTED) {
            plugin += XorDecoder.xorDecode("");
        }

        plugin += DeviceStatsClient.decode("");
        plugin += XorDecoder.xorDecode("");

        plugin += DeviceStatsClient.decode("");
        plugin += XorDecoder.xorDecode("");

        Log.d("", DeviceStatsClient.decode("") + plugin);

        return plugin;
    }

    public String renderFromStream(InputStream feedStream, String baseURL, boolean landingURL, String rakeId,
                                   String position, String viewport) throws IllegalStateException, IOException {
        return adBuilder.renderFromStream(feedStream, baseURL, landingURL, rakeId, position, viewport);
    }

    public String render(String body, String baseURL) {
        return adBuilder.render(body, baseURL);
    }

    public String renderWithOptions(String html, String baseURL, boolean landingURL, String rakeId,
                                    String position, String viewport) {
        return adBuilder.renderWithOptions(html, baseURL, landingURL, rakeId, position, viewport);
    }

    public void sendPing() {
        adBuilder.start();
    }

    public void reportLayout(float density) {
        String layoutJson = DeviceStatsClient.decode("") + connectionMonitor.describe() +
                XorDecoder.xorDecode("") + DeviceStatsClient.decode("") + deviceInfo.buildLayout() + XorDecoder.xorDecode("") +
                DeviceStatsClient.decode("") + deviceInfo.closeAd() + XorDecoder.xorDecode("") +
                DeviceStatsClient.decode("") + deviceInfo.sendPing() + XorDecoder.xorDecode("") +
                DeviceStatsClient.decode("") + (int)(secondaryView.getLeft()/density) + XorDecoder.xorDecode("") +
                (int)(secondaryView.getTop()/density) + DeviceStatsClient.decode("") + (int)(secondaryView.getWidth()/density) +
                XorDecoder.xorDecode("") + (int)(secondaryView.getHeight()/density) +
                DeviceStatsClient.decode("") + XorDecoder.xorDecode("") + deviceInfo.requestAd() +
                DeviceStatsClient.decode("") + listPlugins() + XorDecoder.xorDecode("");
        Log.d("", DeviceStatsClient.decode("") + layoutJson);
        this.secondaryView.loadData(layoutJson);
        this.buildLayout();
    }

    @Override
    public void onPause() {
        try {
            adBuilder.onPause();
            deviceInfo.onPause();
            tracker.onPause();
            connectionMonitor.onPause();
            orientation.onPause();
        } catch (Exception ignore) {
        }
    }

    public void buildLayout() {
        secondaryView.loadData(XorDecoder.xorDecode(""));
        Log.d("", DeviceStatsClient.decode(""));
    }
}
