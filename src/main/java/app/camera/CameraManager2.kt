/*
 * Holds one camera scanning session: a shared CaptureState kept in stateHolder's atomic reference,
 * the current CardLayoutAnalyzer, a generation counter and slots for CameraX selectors and use
 * cases. startSession must run on the main thread; it advances the state's generation and marks it
 * ACTIVE unless the state is already STOPPED, then replaces the analyzer and zeroes the counter.
 * reportError asks stateHolder to move a given generation to FATAL and, only if that transition
 * succeeds, posts follow-up work on the executor from dispatchExecutor.
 */
package app.camera

import android.content.Context
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.lifecycle.z_2
import app.cabinet.application.ActionDispatcher
import app.feature.DependencyProvider
import app.globalsearch.DispatchLambda
import app.permissions.PermissionChecker
import app.sync2.AppStateManager
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.Lazy

class CameraManager2(
    val context: Context,
    val lifecycleOwner: z_2,
    executor: ExecutorService,
    val permissionChecker: PermissionChecker,
    val eventListener: DispatchLambda
) {
    val executor: Executor = executor

    // --- Session Lifecycle (State Machine) ---
    val stateHolder = AppStateManager(27)
    val started = AtomicBoolean(false)
    val released = AtomicBoolean(false)

    // --- Session Data ---
    val generationCounter = AtomicLong(0)
    var session = CardLayoutAnalyzer()

    // --- CameraX Artifacts ---
    var backCameraSelector: i0.b_2? = null
    var frontCameraSelector: i0.g_2? = null
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null

    val dispatchExecutor: Lazy<*> = r70.j_2.a(ActionDispatcher(3, this))
    val scheduler: Lazy<*> = r70.j_2.a(DependencyProvider(20))

    companion object {
        // Throws IllegalStateException with the message below when called from any thread other
        // than the main one, including a thread with no Looper.
        fun assertMainThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "CameraManager lifecycle methods must be called on the main thread"
            }
        }
    }

    fun reportError(generation: Long) {
        if (!stateHolder.transitionTo(generation, SessionState.FATAL)) return

        (dispatchExecutor.value as Executor).execute(com.google.android.material.datepicker.e_2(this, generation, 1))
    }

    fun startSession() {
        assertMainThread()

        @Suppress("UNCHECKED_CAST")
        val reference = stateHolder.stateRef as AtomicReference<CaptureState>
        // Bump the generation unless the session has already been stopped
        while (true) {
            val state = reference.get()
            if (state.terminalState == SessionState.STOPPED) break
            // Example: generation 4 with processingGeneration 2 becomes generation 5 with the same
            // processingGeneration and ACTIVE; if compareAndSet loses a race to another writer,
            // the loop rereads the reference and tries again.
            val next = state.copy(
                generation = state.generation + 1,
                terminalState = SessionState.ACTIVE
            )
            if (reference.compareAndSet(state, next)) break
        }
        session = CardLayoutAnalyzer()
        generationCounter.set(0)
    }
}
