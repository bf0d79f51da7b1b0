/*
 * A three-argument suspend lambda that maps a ViewState to a new one: invoke takes the state from
 * its first argument and the continuation from its third, builds a fresh instance with the same id
 * holding that state, and runs invokeSuspend immediately. Ids 0 and 2 derive the result from the
 * stored state with ViewState.copy; id 1 builds a new ViewState without reading it.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/** Resets the view state for a module retry (id 0) or failure (id 1), or toggles the torch (id 2). */
public final class ScanStateSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs; ids 0 and 2 read it.
     */
    public ViewState viewState;
    public final int id;

    public ScanStateSuspend(int arity, Continuation continuation, int id) {
        super(arity, continuation);
        this.id = id;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int id = this.id;
        ViewState state = (ViewState) object;
        Continuation continuation = (Continuation) object3;
        switch (id) {
            case 0:
                {
                    ScanStateSuspend scanStateSuspend = new ScanStateSuspend(3, continuation, 0);
                    scanStateSuspend.viewState = state;
                    return scanStateSuspend.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    ScanStateSuspend scanStateSuspend = new ScanStateSuspend(3, continuation, 1);
                    scanStateSuspend.viewState = state;
                    return scanStateSuspend.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    ScanStateSuspend scanStateSuspend = new ScanStateSuspend(3, continuation, 2);
                    scanStateSuspend.viewState = state;
                    return scanStateSuspend.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (id) {
            case 0:
                {
                    ViewState state = this.viewState;
                    ResultKt.throwOnFailure(object);
                    ScanState2 scanState = ScanState2.IDLE;
                    // Resets the scan state to IDLE with ModuleChecking as the module state,
                    // passing 2 as copy's last argument.
                    return ViewState.copy(state, 0.0F, false, ModuleChecking.INSTANCE, scanState, 2);
                }
            case 1:
                {
                    ResultKt.throwOnFailure(object);
                    ScanState2 scanState = ScanState2.IDLE;
                    // The previous state is not consulted, so whatever it held is replaced by 0,
                    // false, ModuleFailed and IDLE.
                    return new ViewState(0.0F, false, ModuleFailed.INSTANCE, scanState);
                }
            default:
                {
                    ViewState state = this.viewState;
                    ResultKt.throwOnFailure(object);
                    // Negates torchEnabled from the stored state, so true becomes false, and
                    // passes null for the module and scan arguments with 13 as copy's last
                    // argument.
                    return ViewState.copy(state, 0.0F, !state.torchEnabled, null, null, 13);
                }
        }
    }
}
