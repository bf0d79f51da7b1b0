/*
 * Reducer that puts a new CopyLimit into the screen's ViewState and returns a copied state.
 * TradeViewModel keeps one instance per variant as a template. invoke receives the current state,
 * the new limit and a continuation, builds a fresh instance holding them, and runs invokeSuspend
 * on it at once, so the template's own fields are left untouched. Variant 0 places the limit where
 * ToggleConfigLambda puts stopLoss; variant 1 places it where that class puts takeProfit.
 */
package app.mellenix.sheet;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;

import kotlin.Unit;

public final class ConfigUpdateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    // 0: updates the stop loss, 1: updates the take profit
    public final int variant;
    /**
     * The limit to store. The constructor does not set it; invoke sets it only on the per-call
     * instance.
     */
    public CopyLimit config;
    /**
     * The state to rebuild, also set only on the per-call instance.
     */
    public ViewState state;

    public ConfigUpdateLambda(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ConfigUpdateLambda configUpdateLambda = new ConfigUpdateLambda(3, (kotlin.coroutines.Continuation) p2, 0);
                configUpdateLambda.state = (ViewState) p0;
                configUpdateLambda.config = (CopyLimit) p1;
                return configUpdateLambda.invokeSuspend(Unit.a);
            default:
                ConfigUpdateLambda configUpdateLambda2 = new ConfigUpdateLambda(3, (kotlin.coroutines.Continuation) p2, 1);
                configUpdateLambda2.state = (ViewState) p0;
                configUpdateLambda2.config = (CopyLimit) p1;
                return configUpdateLambda2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ViewState viewState = this.state;
                CopyLimit copyLimit = this.config;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure, before any state is built.
                kotlin.ResultKt.throwOnFailure(obj);
                CopyingConfiguration copyingConfig = viewState.copyingConfig;
                // Nests two copies. The configuration copy takes copyLimit in the ninth argument
                // with 383, the same position and number ToggleConfigLambda uses for stopLoss. The
                // ViewState copy then takes that configuration, with null or false for the rest
                // and 62.
                return ViewState.copy(viewState, CopyingConfiguration.copy(copyingConfig, null, null, null, null, null, false, null, copyLimit, false, 383), null, false, false, false, null, 62);
            default:
                ViewState viewState2 = this.state;
                CopyLimit copyLimit2 = this.config;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                CopyingConfiguration copyingConfig2 = viewState2.copyingConfig;
                // Same as variant 0, except the limit sits one argument earlier with 447. That is
                // the position and number ToggleConfigLambda uses for takeProfit.
                return ViewState.copy(viewState2, CopyingConfiguration.copy(copyingConfig2, null, null, null, null, null, false, copyLimit2, null, false, 447), null, false, false, false, null, 62);
        }
    }
}
