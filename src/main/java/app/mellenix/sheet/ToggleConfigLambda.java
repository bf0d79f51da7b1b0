/*
 * Reducer that flips the isEnabled flag of one copy limit inside the screen's ViewState. Like
 * ConfigUpdateLambda, invoke creates a per-call instance holding the current state and runs
 * invokeSuspend at once. Its second argument is never read, so the intent's payload has no effect.
 * Variant 0 toggles takeProfit and variant 1 toggles stopLoss, each rebuilding the result through
 * copy calls on CopyLimit, CopyingConfiguration and ViewState.
 */
package app.mellenix.sheet;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;

import kotlin.Unit;

public final class ToggleConfigLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    // 0: toggles the take profit, 1: toggles the stop loss
    public final int variant;
    /**
     * Not set by the constructor; invoke fills it only on the per-call instance.
     */
    public ViewState state;

    public ToggleConfigLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                // p2 is skipped here, so the toggle depends only on the current state.
                ToggleConfigLambda toggleConfigLambda = new ToggleConfigLambda(3, (kotlin.coroutines.Continuation) p3, 0);
                toggleConfigLambda.state = (ViewState) p1;
                return toggleConfigLambda.invokeSuspend(Unit.a);
            default:
                ToggleConfigLambda toggleConfigLambda2 = new ToggleConfigLambda(3, (kotlin.coroutines.Continuation) p3, 1);
                toggleConfigLambda2.state = (ViewState) p1;
                return toggleConfigLambda2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ViewState viewState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                CopyingConfiguration copyingConfig = viewState.copyingConfig;
                CopyLimit takeProfit = copyingConfig.takeProfit;
                // Example: a takeProfit with isEnabled true comes back with isEnabled false, and a
                // second toggle restores true. The new limit goes in the eighth argument with 447,
                // matching ConfigUpdateLambda variant 1.
                return ViewState.copy(viewState, CopyingConfiguration.copy(copyingConfig, null, null, null, null, null, false, CopyLimit.copy(takeProfit, null, !takeProfit.isEnabled, null, 11), null, false, 447), null, false, false, false, null, 62);
            default:
                ViewState viewState2 = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                CopyingConfiguration copyingConfig2 = viewState2.copyingConfig;
                CopyLimit stopLoss = copyingConfig2.stopLoss;
                // Mirror for stopLoss: the same negation, placed one argument later with 383,
                // matching ConfigUpdateLambda variant 0.
                return ViewState.copy(viewState2, CopyingConfiguration.copy(copyingConfig2, null, null, null, null, null, false, null, CopyLimit.copy(stopLoss, null, !stopLoss.isEnabled, null, 11), false, 383), null, false, false, false, null, 62);
        }
    }
}
