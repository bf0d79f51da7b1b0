/*
 * Opens the first listed camera once and, when the open succeeds, records stack traces of the
 * callback thread into a shared synchronized set of strings. probeCamera starts its own handler
 * thread for the callbacks and clears the set. It then hands control back through block: on the
 * main thread after open, disconnect or error, or directly on the caller's thread if openCamera
 * throws. Each recorded stack is cut down to the frames above the deepest frame from a com.ixrevan
 * class, so traces is filled only once block has been reached through onOpened.
 */
package com.ixrevan.sns.internal.util.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.HandlerThread
import android.os.Looper
import com.ixrevan.sns.internal.core.presentation.camera.CameraLogger
import com.ixrevan.sns.internal.log.AppLogger
import java.util.Collections

internal class CameraTraceCollector(
    private val context: Context,
) {

    /**
     * The camera handler thread writes to this set while other threads read it. Single calls are
     * locked, but iterating needs a lock on the set itself, which is the lock the report's toMap
     * takes. Equal strings collapse into one entry.
     */
    val traces: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @SuppressLint("MissingPermission")
    fun probeCamera(block: () -> Unit) {
        val mainHandler = android.os.Handler(Looper.getMainLooper())

        // Each probe gets a fresh thread to receive the camera callbacks. The callbacks and the
        // failure branches quit it.
        val thread = HandlerThread("cam-monitor-thread")
        thread.start()
        val handler = android.os.Handler(thread.looper)

        val cameraId = cameraManager.cameraIdList.first()

        CameraLogger.debug("CameraTrace", "Checking camera $cameraId")

        // Cleared before opening, so traces left from an earlier probe don't mix with this one.
        traces.clear()

        val callback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                collectStackTraces()

                // The camera is closed before control is handed back, so the probe leaves no
                // device open. Quitting from inside the callback works because the looper stops
                // only after this message returns.
                camera.close()
                thread.quitSafely()
                mainHandler.post { block() }
            }

            override fun onDisconnected(camera: CameraDevice) {
                CameraLogger.debug("CameraTrace", "Camera disconnected")

                camera.close()
                thread.quitSafely()
                mainHandler.post { block() }
            }

            override fun onError(camera: CameraDevice, error: Int) {
                CameraLogger.error("CameraTrace", "Camera error $error")

                camera.close()
                thread.quitSafely()
                mainHandler.post { block() }
            }
        }

        // If openCamera throws, no callback will arrive. The thread is quit here, and block runs
        // at once on the caller's thread rather than being posted to the main one.
        try {
            cameraManager.openCamera(cameraId, callback, handler)
        } catch (e: SecurityException) {
            CameraLogger.error("CameraTrace", "Missing permission", e)

            thread.quitSafely()
            block()
        } catch (e: Exception) {
            CameraLogger.error("CameraTrace", "Error ${e.message}", e)

            thread.quitSafely()
            block()
        }
    }

    private fun collectStackTraces() {
        try {
            CameraLogger.debug("CameraTrace", "Collecting")

            // Three views of the same call stack are recorded, each taken inside the open
            // callback.
            traces += Throwable().stackTrace.formatStackTrace()

            traces += Thread.currentThread().stackTrace.formatStackTrace()

            // If the reflective VMStack lookup fails, the catch only logs it, and the two stacks
            // already added stay in the set.
            traces += Throwable().fillInStackTrace().getThreadStackTrace().formatStackTrace()
        } catch (e: Exception) {
            CameraLogger.error("CameraTrace", "Error while collecting ${e.message}", e)
        }

        AppLogger.d("CameraTrace", "Collected $traces")
    }

    /**
     * Intended to be used to reduce collected stack traces with uninformative elements.
     */
    private fun Array<StackTraceElement>.formatStackTrace(): String {
        // Scans from the bottom for the last frame whose class name contains "com.ixrevan".
        var nsIndex = size - 1
        while (nsIndex >= 0) {
            val stackEntry = this[nsIndex]

            if (stackEntry.className.contains("com.ixrevan")) {
                break
            }
            nsIndex--
        }

        // Example: with frames 0 to 4 and the deepest com.ixrevan frame at index 2, frames 0 and 1
        // are kept, joined by newlines. With no match, nsIndex ends at -1 and no frames are kept.
        return take(nsIndex.takeIf { it >= 0 } ?: 0)
            .joinToString("\n")
    }

    /**
     * Reads the current thread's stack trace through the hidden dalvik.system.VMStack API.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Throwable.getThreadStackTrace(): Array<StackTraceElement> {
        val vmStackClass = Class.forName("dalvik.system.VMStack")
        val method = vmStackClass.getMethod("getThreadStackTrace", Thread::class.java)
        return method.invoke(null, Thread.currentThread()) as Array<StackTraceElement>
    }
}
