/*
 * Keeps one process-wide gyroscope listener and records the peak absolute angular speed on each
 * axis in a shared Gyroscope object. register swaps in a fresh registration, onSensorChanged
 * updates the peaks and clears them every five seconds, and getGyroscope exposes that same object
 * only while a sensor is registered.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meldatra.tmyl.bean.vo.Gyroscope;

public class GyroscopeSensorManager implements SensorEventListener {

    private Gyroscope gyroscope = new Gyroscope();
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Starts at 0, so the first event after construction always takes the reset branch.
     */
    private long lastResetMillis;

    public static GyroscopeSensorManager getInstance() {
        return Holder.instance;
    }

    // 注册陀螺仪
    public void register(Context context) {
        // Unregisters any earlier registration first, so calling register twice leaves only one
        // listener attached.
        destroy();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (sensor != null) {
                // If the device has no gyroscope, sensor stays null, and getGyroscope will then
                // return null.
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                AppLogger.logInfo("sensorManager register success");
            } else {
                AppLogger.logInfo("sensorManager register fail");
            }
        }
    }

    public void destroy() {
        // Does nothing unless a sensor was actually registered. Clearing both fields makes a
        // second call harmless.
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
            sensorManager = null;
            sensor = null;
            AppLogger.logInfo("sensorManager destroy");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // The event that triggers a reset is discarded rather than recorded. For example, with
            // a reset at t=0 and events at 2 s and 6 s, the 6 s event only zeroes the peaks, and
            // recording resumes with the next event.
            if (now - lastResetMillis > 5 * 1000) { // 超过 5 秒清空数据
                gyroscope.setX(0f);
                gyroscope.setY(0f);
                gyroscope.setZ(0f);
                lastResetMillis = now;
                return;
            }

            // Absolute values make opposite rotations count alike: (-0.4, 0.1, 0.2) after a reset
            // stores x=0.4, y=0.1, z=0.2.
            float vX = Math.abs(event.values[0]);
            float vY = Math.abs(event.values[1]);
            float vZ = Math.abs(event.values[2]);

            if (vX > gyroscope.getX()) {
                gyroscope.setX(vX);
            }

            if (vY > gyroscope.getY()) {
                gyroscope.setY(vY);
            }

            if (vZ > gyroscope.getZ()) {
                gyroscope.setZ(vZ);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Returns the live object, not a snapshot, so callers see its values change as events arrive.
     */
    public Gyroscope getGyroscope() {
        if(sensor == null){
            return null;
        }
        return gyroscope;
    }

    private static class Holder {
        private static final GyroscopeSensorManager instance = new GyroscopeSensorManager();
    }

}
