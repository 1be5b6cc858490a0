/*
 * Listens to the orientation sensor between the register and unregister calls and keeps the latest
 * heading in angle.
 */
package com.jallalin.driver.gaode;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

/**
 * 方向传感器：车头朝向（0-360 度，顺时针，已按屏幕旋转修正），用于旋转车辆 marker 和上报 car_direction。
 */
public class SensorEventHelper implements SensorEventListener {
    private final Context context;
    private final SensorManager sensorManager;
    /**
     * Null when the device has no orientation sensor; registering then does nothing and angle
     * stays 0.
     */
    private final Sensor sensor;
    private float angle;

    public SensorEventHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        sensorManager.unregisterListener(this);
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // values[0] is the azimuth, and each display rotation step adds 90 degrees. Example:
        // azimuth 300 with rotation 1 gives (300 + 90) % 360 = 30.
        angle = (event.values[0] + rotation * 90) % 360;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
