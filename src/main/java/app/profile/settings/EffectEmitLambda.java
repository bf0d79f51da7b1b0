/*
 * Suspend lambda that turns a ContentLoadStatus into a one-off effect sent through
 * SettingsViewModel.sendEffect. Stage 0 wraps the status in a Questionnaire, and any other stage
 * wraps it in a DormantOption. invoke never runs the body of the instance it is called on. It
 * builds a fresh instance with the same emitter and stage, copies the status into it and runs that
 * instance's body at once. Neither ViewState argument is used.
 */
package app.profile.settings;

import account.ContentLoadStatus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class EffectEmitLambda extends SuspendLambda implements Function4<ViewState, ViewState, ContentLoadStatus, Continuation<? super Unit>, Object> {
    /**
     * Set by invoke on the fresh instance only, and read once when its body runs.
     */
    public ContentLoadStatus effect;
    public final SettingsViewModel emitter;
    // Selects which of the two effects this instance emits
    public final int stage;

    /**
     * Arity 4 equals the four type arguments of the Function4 it implements.
     */
    public EffectEmitLambda(SettingsViewModel emitter, Continuation continuation, int stage) {
        super(4, continuation);
        this.stage = stage;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(ViewState viewState, ViewState viewState2, ContentLoadStatus effect, Continuation<? super Unit> continuation) {
        // Only 0 picks the Questionnaire branch; any other value, such as 1 or 7, takes the
        // default branch.
        switch (this.stage) {
            case 0:
                EffectEmitLambda effectEmitLambda = new EffectEmitLambda(this.emitter, continuation, 0);
                effectEmitLambda.effect = effect;
                // Unit is the resume value, so throwOnFailure finds no failure and the body runs
                // to the end in this call without suspending.
                return effectEmitLambda.invokeSuspend(Unit.INSTANCE);
            default:
                EffectEmitLambda effectEmitLambda2 = new EffectEmitLambda(this.emitter, continuation, 1);
                effectEmitLambda2.effect = effect;
                return effectEmitLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.stage) {
            case 0:
                ContentLoadStatus effect = this.effect;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // The status goes into the effect unchanged, and Unit is returned straight after.
                this.emitter.sendEffect(new Questionnaire(effect));
                return Unit.INSTANCE;
            default:
                ContentLoadStatus effect2 = this.effect;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                this.emitter.sendEffect(new DormantOption(effect2));
                return Unit.INSTANCE;
        }
    }
}
