/*
 * A two-argument suspend lambda whose id, session and enabled flag are copied into every new
 * instance: invoke makes a fresh one through create and runs its body at once, which finishes
 * without suspending and returns Unit. Id 0 stores the torch flag and queues a task on the
 * manager's executor; any other id checks the main thread and toggles analysis.
 */
package app.camera;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Applies the torch (id 0) or the scanning flag (id 1) to the session's camera. */
public final class ScanStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final CameraSession session;
    public final boolean enabled;

    /**
     * Arity 2 matches the scope and continuation arguments of Function2; id comes last.
     */
    public ScanStateCoroutine(CameraSession session, boolean enabled, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.session = session;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                {
                    boolean enabled = this.enabled;
                    return new ScanStateCoroutine(session, enabled, continuation, 0);
                }
            default:
                {
                    boolean enabled = this.enabled;
                    return new ScanStateCoroutine(session, enabled, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        int id = this.id;
        CoroutineScope scope = (CoroutineScope) object;
        Continuation completion = (Continuation) continuation;
        switch (id) {
            case 0:
                return ((ScanStateCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScanStateCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int id = this.id;
        boolean enabled = this.enabled;
        CameraSession session = this.session;
        switch (id) {
            case 0:
                {
                    // Rethrows when the value passed in is a failed result, before the camera is
                    // touched.
                    ResultKt.throwOnFailure(object);
                    CameraManager2 manager = session.cameraController;
                    manager.torchEnabled.set(enabled);
                    ((Executor) manager.executor.getValue()).execute(new androidx.camera.core.impl.i_2(26, manager));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(object);
                    CameraManager2 manager = session.cameraController;
                    CameraManager2.checkMainThread();
                    // getAndSet swaps the flag and returns the old value, so rebind runs only on a
                    // real change: with the flag true, enabled true returns true and skips it,
                    // while enabled false returns true, differs and rebinds.
                    if (manager.analysisEnabled.getAndSet(enabled) != enabled) {
                        manager.rebind();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
