/*
 * Suspend lambda that sends a null value through ActionSender.send on the effects of one of four
 * sources held by a WidgetStateModel. The variant picks the source: 0 quotes, 1 open positions, 2
 * calendar, any other profit and loss. Each invoke builds a fresh instance with the same model and
 * variant through create, then runs invokeSuspend, which returns Unit with no suspension point.
 */
package app.widget.state;

import app.ui2.ActionSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearEffectsLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Model shared with every copy made by create; its sources are read only when invokeSuspend
     * runs.
     */
    public final WidgetStateModel $effectEmitter;
    /**
     * Fixed at construction; create keeps 0, 1 and 2 and turns any other value into 3, which
     * invokeSuspend handles in its default branch.
     */
    public final int variant;

    public ClearEffectsLambda(WidgetStateModel widgetStateModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$effectEmitter = widgetStateModel;
    }

    /**
     * The obj argument is ignored and only the continuation is new, so a variant 1 lambda yields
     * another variant 1 lambda bound to the same model.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ClearEffectsLambda(this.$effectEmitter, continuation, 0);
            case 1:
                return new ClearEffectsLambda(this.$effectEmitter, continuation, 1);
            case 2:
                return new ClearEffectsLambda(this.$effectEmitter, continuation, 2);
            default:
                return new ClearEffectsLambda(this.$effectEmitter, continuation, 3);
        }
    }

    /**
     * Casts the first argument to ViewState, so a value of another type throws ClassCastException,
     * though create never reads it.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((ClearEffectsLambda) create((ViewState) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
            case 1:
                return ((ClearEffectsLambda) create((ViewState) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
            case 2:
                return ((ClearEffectsLambda) create((ViewState) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
            default:
                return ((ClearEffectsLambda) create((ViewState) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WidgetStateModel widgetStateModel = this.$effectEmitter;
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the resumed result holds one, before any effect is sent.
                kotlin.ResultKt.throwOnFailure(obj);
                ActionSender.send(widgetStateModel.quotesSources.effects, null, 3);
                return Unit.a;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ActionSender.send(widgetStateModel.openPositionsSources.effects, null, 3);
                return Unit.a;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ActionSender.send(widgetStateModel.calendarSources.effects, null, 3);
                return Unit.a;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ActionSender.send(widgetStateModel.profitLossSources.effects, null, 3);
                return Unit.a;
            }
        }
    }
}
