/*
 * Suspend lambda that runs one of four view-model side effects, chosen by kind, when the PIN reset
 * state machine handles an intent. invoke takes four arguments, the last being the continuation,
 * then builds a fresh instance of the same kind bound to that continuation and runs it at once.
 * Kind 0 shows a dialog. Kind 1 clears the session and delivers ResetSession. Kind 2 navigates
 * back. Any other kind launches a FlagEmitter. The view model wires these to reset PIN, confirm
 * logout, navigate back and delete digit, in that order.
 */
package app.pinreset;

import app.coroutine.state.Coroutines;
import kotlin.coroutines.Continuation;
import functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import results.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PinEffectLambda extends SuspendLambda implements QuadFunction {
    /**
     * Fixed per instance and copied into every fresh instance that invoke creates.
     */
    public final int kind;
    public final PinResetViewModel model;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.kind;
        // The first two arguments are cast to CodeViewState, so passing anything else throws
        // ClassCastException even though the values go unused.
        CodeViewState state = (CodeViewState) p1;
        CodeViewState next = (CodeViewState) p2;
        Continuation cont;
        // Each case builds a new instance so that the continuation passed in, not the template's
        // null one, receives completion.
        switch (i) {
            case 0:
                cont = (Continuation) p4;
                return new PinEffectLambda(this.model, cont, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                cont = (Continuation) p4;
                return new PinEffectLambda(this.model, cont, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                cont = (Continuation) p4;
                return new PinEffectLambda(this.model, cont, 2).invokeSuspend(Unit.INSTANCE);
            default:
                cont = (Continuation) p4;
                return new PinEffectLambda(this.model, cont, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    public PinEffectLambda(PinResetViewModel k, Continuation p1, int i) {
        // Arity 4 matches the four parameters of invoke.
        super(4, p1);
        this.kind = i;
        model = k;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any effect runs.
                ResultUtils.throwOnFailure(result);
                model.showDialog(PinResetScreens.previewLambda);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The session is cleared first, so it is already cleared by the time ResetSession
                // is delivered.
                model.deps.clearSession();
                model.deliverResult(ResetResult.ResetSession);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                model.navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Launches FlagEmitter in the model's scope and returns Unit straight away instead
                // of doing the work inside this lambda.
                Coroutines.launch(model.scope, null, null, new FlagEmitter(model, null, 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
