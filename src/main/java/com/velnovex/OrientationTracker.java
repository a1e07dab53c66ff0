package com.velnovex;

import android.content.Context;
import android.util.Log;

public class OrientationTracker extends AdController {

    final int sampleDelay = 1000;
    private ShakeDetector sensor;
    private float azimuth = 0, pitch = 0, roll = 0;

    public String describeOrientation() {
        String status = DeviceStatsClient.decode("") + azimuth + DeviceStatsClient.decode("") + pitch +
                DeviceStatsClient.decode("") + roll + DeviceStatsClient.decode("");
        Log.d("", DeviceStatsClient.decode("") + status);
        return status;
    }

    public void reportAngle(float angle) {
        String angleJson = DeviceStatsClient.decode("") +
                (int) (angle * (180 / Math.PI)) + DeviceStatsClient.decode("");
        Log.d("", angleJson);
        this.secondaryView.loadData(angleJson);
    }

    public OrientationTracker(AdBrowserView wv, Context ctx) {
        super(wv, ctx);

        sensor = new ShakeDetector(ctx, this);
    }

    public void setOrientation(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
        String orientationEvent = DeviceStatsClient.decode("")
                + this.describeOrientation() + DeviceStatsClient.decode("");
        Log.d("", orientationEvent);
        secondaryView.loadData(orientationEvent);
    }

    @Override
    public void onPause() {
        sensor.reset();
    }

    public void buildLayout() {
        secondaryView.loadData(DeviceStatsClient.decode(""));
    }
}
