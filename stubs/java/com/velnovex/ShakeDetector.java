package com.velnovex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Stand-in for the ad library's motion sensor listener: it hands each accelerometer reading to its
 * OrientationTracker until it is reset.
 */
public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private OrientationTracker tracker;

    public ShakeDetector(Context context, OrientationTracker tracker) {
        this.tracker = tracker;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void reset() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        tracker.setOrientation(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
