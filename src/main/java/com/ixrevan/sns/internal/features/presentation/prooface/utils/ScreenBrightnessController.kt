/*
 * Raises the screen to full manual brightness while the ambient light sensor reports under 10, and
 * puts the user's earlier brightness mode and level back afterwards. initSensorManager must run
 * before startListening; otherwise both calls find no sensor manager and nothing is registered.
 * Each sensor event stores the reading and calls dimIfDark, while stopListening unregisters and
 * restores. savedBrightness is the shared state: non-null means the screen is currently
 * overridden, and it holds what to restore.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings

internal class ScreenBrightnessController(
    private val activity: Activity,
    private val shouldAdjust: () -> Boolean
) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var lightSensor: Sensor? = null
    private var savedBrightness: ScreenBrightness? = null

    /**
     * Starts at Float.MAX_VALUE so no override happens before the first real reading.
     */
    private var lastIllumination: Float = Float.MAX_VALUE

    private data class ScreenBrightness(
        val mode: Int,
        val value: Int
    )

    private fun readSystemBrightness(): ScreenBrightness? {
        val mode = Settings.System.getInt(
            activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1
        )
        val value = Settings.System.getInt(
            activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1
        )
        /**
         * If either setting is missing, the result is null and nothing is saved. A later dark
         * reading then applies full brightness again, and restoreBrightness has nothing to write
         * back.
         */
        return if (mode != -1 && value != -1) ScreenBrightness(mode, value)
        else null
    }

    fun initSensorManager() {
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
    }

    fun stopListening() {
        sensorManager?.unregisterListener(this)
        restoreBrightness()
    }

    fun startListening() {
        sensorManager?.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun restoreBrightness() {
        val saved = savedBrightness ?: return
        // When adjustment is not allowed, the saved value is kept so a later call can still
        // restore it.
        if (!shouldAdjust()) return
        applyBrightness(saved)
        savedBrightness = null
    }

    // In low light, remembers the current settings and switches to full manual brightness.
    fun dimIfDark() {
        // The savedBrightness check stops repeated dark readings from overwriting the user's
        // settings with the forced ones. For example, readings of 4 then 3 save only once, and a
        // reading of exactly 10 fails the strict test.
        if (savedBrightness != null || !(lastIllumination < 10f) || !shouldAdjust()) return
        savedBrightness = readSystemBrightness()
        applyBrightness(ScreenBrightness(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, 0xFF))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        ProofaceLogger.log("ScreenBrightnessController: onAccuracyChanged: sensor: $sensor, accuracy: $accuracy")
    }

    override fun onSensorChanged(event: SensorEvent) {
        // For a TYPE_LIGHT sensor, values[0] is the ambient light level in lux.
        lastIllumination = event.values[0]
        dimIfDark()
    }

    private fun applyBrightness(brightness: ScreenBrightness) {
        ProofaceLogger.log("ScreenBrightnessController: changeScreenBrightness: illumination: $lastIllumination")
        // Writing system settings needs the write-settings permission; without it, putInt throws
        // SecurityException.
        Settings.System.putInt(
            activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, brightness.mode
        )
        Settings.System.putInt(
            activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness.value
        )

        val layoutParams = activity.window.attributes.apply {
            // Maps the 0–255 setting onto the window's 0–1 range, so 0xFF gives 1.0 and 128 gives
            // about 0.50. Reassigning attributes below makes the window apply the new value.
            screenBrightness = brightness.value / 255f
        }
        activity.window.attributes = layoutParams
    }

}
