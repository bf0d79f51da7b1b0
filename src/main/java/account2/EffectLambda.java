/*
 * Suspend callback for the confirmation screen that ignores its arguments and, depending on
 * variant, either sends the open-more effect or clears the view model. Each invoke builds a fresh
 * instance bound to the given continuation and runs its body at once, so no state carries over
 * between calls. The view model registers variant 1 for the navigate-back intent and variant 0 for
 * the open-more intent.
 */
package account2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class EffectLambda extends SuspendLambda implements Function4 {
    // Selects which effect this lambda runs
    public final int variant;
    public final ParticipationViewModel viewModel;

    public EffectLambda(ParticipationViewModel participationViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.viewModel = participationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        ConfirmationViewState confirmationViewState = (ConfirmationViewState) obj;
        ConfirmationViewState confirmationViewState2 = (ConfirmationViewState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                // The two states and the Unit argument are dropped; only the continuation reaches
                // the new instance.
                return new EffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new EffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; invoke always passes Unit.INSTANCE,
                // so this step completes normally.
                ResultKt.throwOnFailure(obj);
                this.viewModel.send(OpenMoreEffect.instance);
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.viewModel.clear();
                break;
        }
        return Unit.INSTANCE;
    }
}
