/*
 * Bundles the camera manager, lifecycle owner and executor behind AutoCloseable, and uses a
 * compare-and-set flag so that of repeated or concurrent close calls only the one that flips it
 * proceeds. Closing must run on the main thread: it clears the analysis and torch flags, moves the
 * shared state to STOPPED and then queues a stop task with a SessionCallback on the manager's
 * executor.
 */
package app.camera;

import callbacks.SessionCallback;

import lifecycle.CameraLifecycleOwner;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a camera controller together with its owner and executor; closing
 * stops the camera, and only the first call to {@link #close()} has an effect.
 */
public final class CameraSession implements AutoCloseable {

    public final CameraManager2 cameraController;
    public final CameraLifecycleOwner lifecycleOwner;
    public final ExecutorService executor;

    /**
     * Starts false and is set to true by the first close; nothing resets it, so a closed session
     * stays closed.
     */
    public final AtomicBoolean closed;

    public CameraSession(CameraManager2 cameraController, CameraLifecycleOwner lifecycleOwner, ExecutorService executor) {
        this.cameraController = cameraController;
        this.lifecycleOwner = lifecycleOwner;
        this.executor = executor;

        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        SessionCallback onStopped = new SessionCallback(4, this);
        CameraManager2.Companion.assertMainThread();
        CameraManager2 manager = this.cameraController;
        // Both flags are cleared before the loop, so they are turned off even when the state is
        // already STOPPED.
        manager.analysisEnabled.set(false);
        manager.torchEnabled.set(false);
        AtomicReference stateRef = (AtomicReference) manager.stateHolder.ref;
        // Move the camera state to STOPPED, bumping its version, unless it is already stopped.
        update:
        while (true) {
            CameraState current = (CameraState) stateRef.get();
            CameraStatus status = current.status;
            CameraStatus stopped = CameraStatus.STOPPED;
            if (status == stopped) {
                break;
            }
            CameraState next = CameraState.copy(current, current.version + 1L, null, stopped, 2);
            // A lost compare-and-set is retried only while the reference still holds the same
            // snapshot; once another thread replaces it, the outer loop rereads and rechecks for
            // STOPPED. An already STOPPED state keeps its version, but the stop task is still
            // queued.
            do {
                if (stateRef.compareAndSet(current, next)) {
                    break update;
                }
            } while (stateRef.get() == current);
        }
        ((Executor) manager.executor).execute(new androidx.camera.core.impl.utils.a_2(21, manager, onStopped));
    }
}
