/*
 * Reduces the sign-in ViewState for three intents, one per variant. Variants 0 and 1 both enter
 * the Changing phase, recording Application or Status respectively as the screen it was entered
 * from. Variant 2 undoes that: from Changing it restores the phase matching the recorded screen,
 * and from any other phase it leaves the stage as it is. Each invoke copies the receiver state
 * into a new coroutine before running it.
 */
package app.compose.lambdas;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ReducerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The state being reduced, set by invoke on the fresh instance before invokeSuspend reads it.
     */
    public ViewState L$0;
    public final int variant;

    public ReducerCoroutine(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object $this$reduce, Object event, Object completion) {
        int variant = this.variant;
        ViewState state = (ViewState)$this$reduce;
        Continuation $completion = (Continuation) completion;
        switch(variant) {
            case 0:
                ReducerCoroutine coroutine = new ReducerCoroutine(3, $completion, 0);
                coroutine.L$0 = state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                coroutine = new ReducerCoroutine(3, $completion, 1);
                coroutine.L$0 = state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                coroutine = new ReducerCoroutine(3, $completion, 2);
                coroutine.L$0 = state;
                return coroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState $this$reduce;
        int variant = this.variant;
        ViewState copy;
        Phase stage;
        Screen2 previousStage;
        switch(variant) {
            case 0:
                $this$reduce = this.L$0;
                ResultKt.throwOnFailure(obj);
                // Enters Changing and records Application as the screen to return to; the trailing
                // mask makes the remaining fields keep their current values.
                copy = ViewState.copy$default($this$reduce, null, Phase.Changing, Screen2.Application, null, null, null, null, null, 499);
                return copy;
            case 1:
                $this$reduce = this.L$0;
                ResultKt.throwOnFailure(obj);
                // Same as variant 0 but records Status, so leaving Changing later lands on the
                // Status phase.
                copy = ViewState.copy$default($this$reduce, null, Phase.Changing, Screen2.Status, null, null, null, null, null, 499);
                return copy;
            default:
                $this$reduce = this.L$0;
                ResultKt.throwOnFailure(obj);
                stage = $this$reduce.stage;
                // Leaving the changing phase returns to the screen it was entered from
                if (stage == Phase.Changing) {
                    previousStage = $this$reduce.previousStage;
                    if (previousStage == Screen2.Application) {
                        stage = Phase.Application;
                    } else {
                        stage = Phase.Status;
                    }
                }

                // Example: stage Changing with previousStage Status gives stage Status; stage
                // Application stays Application. Only the stage is replaced here.
                copy = ViewState.copy$default($this$reduce, null, stage, null, null, null, null, null, null, 507);
                return copy;
        }
    }
}
