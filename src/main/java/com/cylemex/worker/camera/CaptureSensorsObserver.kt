/*
 * The observer registers for accelerometer events between start and stop and compares each reading
 * with the one before, taking the largest change on any of the three axes. A change above
 * MOVE_THRESHOLD marks the phone as moved. A later change below REST_THRESHOLD while it is marked
 * clears the mark and calls the listener once.
 */
package com.cylemex.worker.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

/**
 * Watches the accelerometer while the camera previews: once the phone has moved and comes to rest
 * again, the listener is asked to focus anew.
 */
class CaptureSensorsObserver(context: Context) : SensorEventListener {

    interface RefocuseListener {
        fun needFocuse()
    }

    /**
     * Null when the service is absent; start and stop then do nothing.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var listener: RefocuseListener? = null
    private var last: FloatArray? = null
    private var moved = false

    fun setRefocuseListener(listener: RefocuseListener?) {
        this.listener = listener
    }

    fun start() {
        // Reset so the first reading after start only sets the baseline, and a movement from an
        // earlier session cannot trigger a refocus.
        last = null
        moved = false
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        val previous = last
        // Copied because the framework may reuse the event's values array.
        last = values.copyOf()
        if (previous == null) return
        // e.g. a change from (0, 9.8, 0) to (2, 9.8, 0) gives 2 > 1.5 and marks a move; a next
        // reading of (2.1, 9.8, 0) gives 0.1 < 0.3 and requests focus. Changes between 0.3 and 1.5
        // leave the state as it is.
        val delta = (0..2).maxOf { abs(values[it] - previous[it]) }
        if (delta > MOVE_THRESHOLD) {
            moved = true
        } else if (moved && delta < REST_THRESHOLD) {
            moved = false
            listener?.needFocuse()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val MOVE_THRESHOLD = 1.5f
        const val REST_THRESHOLD = 0.3f
    }
}
