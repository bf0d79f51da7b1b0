/*
 * Runs the copier screen's two effects against the TradersViewModel dependencies held by
 * CopierFeature; invoke creates a fresh instance per call and runs invokeSuspend on it at once.
 */
package app.copier;

import app.ui2.ActionSender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Side effects of the copier screen: kind 0 clears the selection, kind 1 requests the next page.
 */
public final class ScreenEffects extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * invoke reads this to pick the new instance's kind: 0 gives kind 0, and any other value gives
     * kind 1.
     */
    public final int kind;
    public final CopierFeature copierFeature;

    public ScreenEffects(final CopierFeature copierFeature, final Continuation continuation, final int n) {
        super(4, continuation);
        this.kind = n;
        this.copierFeature = copierFeature;
    }

    /**
     * The arguments are two ComponentHolder states, a Unit intent payload and the continuation;
     * only the continuation is passed to the new instance.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final int kind = this.kind;
        final ComponentHolder componentHolder = (ComponentHolder) o;
        final ComponentHolder componentHolder2 = (ComponentHolder) o2;
        final Unit unit = (Unit) o3;
        final Continuation continuation = (Continuation) o4;
        switch (kind) {
            case 0:
                return new ScreenEffects(this.copierFeature, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ScreenEffects(this.copierFeature, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0: {
                final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // Passing null to select clears the selection that CopierEffects kind 0 sets.
                this.copierFeature.deps.repository.select(null);
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineSingletons coroutine_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // Emits on followState; the effect returns Unit, so it produces no new state.
                ActionSender.emit(this.copierFeature.deps.followState, null, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
