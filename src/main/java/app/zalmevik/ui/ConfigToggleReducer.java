/*
 * Builds the next screen state for a toggle by negating one boolean of the copying configuration:
 * copyOpenedTrades itself, or isEnabled of the takeProfit or stopLoss limit. The instance that
 * ZalmeVikFeature registers holds no state. For each call, invoke makes a fresh instance, stores
 * the incoming state on it and runs invokeSuspend at once, so the new state comes back without
 * suspending.
 */
package app.zalmevik.ui;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Reducer that flips one switch of the copying configuration:
 * 0 - copy opened trades, 1 - take profit, any other value - stop loss.
 */
public final class ConfigToggleReducer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the per-call copy that invoke creates; the instance registered in
     * ZalmeVikFeature keeps it null.
     */
    public ZalmeVikState state;
    /**
     * Picks the flag to negate; invokeSuspend handles 0 and 1 itself and sends every other value
     * to the stop-loss branch.
     */
    public final int variant;

    public ConfigToggleReducer(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object stateArg, Object unitArg, Object continuationArg) {
        int variant = this.variant;
        ZalmeVikState state = (ZalmeVikState) stateArg;
        Continuation continuation = (Continuation) continuationArg;
        // A new object per call means the registered instance's state field is never written, so
        // two calls cannot overwrite each other's input; any variant besides 0 and 1 becomes
        // variant 2.
        switch (variant) {
            case 0: {
                ConfigToggleReducer toggleCopyOpenTradesReducer = new ConfigToggleReducer(3, continuation, 0);
                toggleCopyOpenTradesReducer.state = state;
                return toggleCopyOpenTradesReducer.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ConfigToggleReducer toggleTakeProfitReducer = new ConfigToggleReducer(3, continuation, 1);
                toggleTakeProfitReducer.state = state;
                return toggleTakeProfitReducer.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ConfigToggleReducer toggleStopLossReducer = new ConfigToggleReducer(3, continuation, 2);
                toggleStopLossReducer.state = state;
                return toggleStopLossReducer.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ZalmeVikState state = this.state;
                // Rethrows if obj is a failed Result; invoke passes Unit.INSTANCE, so this goes
                // through, but the state field must already be set or state.config throws.
                ResultKt.throwOnFailure(obj);
                // Example: copyOpenedTrades true yields a configuration copy with false, which
                // ZalmeVikState.copy puts into the returned state.
                return ZalmeVikState.copy(state, CopyingConfiguration.copy(state.config, null, null, null, null, null, !state.config.copyOpenedTrades, null, null, false, 479), null, false, false, false, null, null, 253);
            }
            case 1: {
                ZalmeVikState state2 = this.state;
                ResultKt.throwOnFailure(obj);
                // The current takeProfit limit is copied with isEnabled negated, so enabled
                // becomes disabled and the reverse, and that limit is handed to the configuration
                // copy.
                return ZalmeVikState.copy(state2, CopyingConfiguration.copy(state2.config, null, null, null, null, null, false, CopyLimit.copy(state2.config.takeProfit, null, !state2.config.takeProfit.isEnabled, null, 11), null, false, 447), null, false, false, false, null, null, 253);
            }
            default: {
                ZalmeVikState state3 = this.state;
                ResultKt.throwOnFailure(obj);
                return ZalmeVikState.copy(state3, CopyingConfiguration.copy(state3.config, null, null, null, null, null, false, null, CopyLimit.copy(state3.config.stopLoss, null, !state3.config.stopLoss.isEnabled, null, 11), false, 383), null, false, false, false, null, null, 253);
            }
        }
    }
}
