/*
 * Builds the next screen state when a limit value arrives, storing the CopyLimit in the copying
 * configuration as stopLoss for variant 0 and as takeProfit for any other variant. The instance
 * that ZalmeVikFeature registers only serves as a factory: invoke puts state and setting on a
 * fresh instance and returns the result of invokeSuspend right away.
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
 * Reducer that stores a new limit in the copying configuration:
 * 0 - stop loss, any other value - take profit.
 */
public final class SettingUpdateReducer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Input state for one call; only invoke writes it, on the instance it creates, so
     * invokeSuspend on the registered instance would find null here.
     */
    public ZalmeVikState state;
    /**
     * Filled together with state on the per-call copy; null on the instance registered in
     * ZalmeVikFeature.
     */
    public CopyLimit setting;
    public final int variant;

    public SettingUpdateReducer(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object stateArg, Object settingArg, Object continuationArg) {
        int variant = this.variant;
        ZalmeVikState state = (ZalmeVikState) stateArg;
        // A value that is not a CopyLimit fails this cast with ClassCastException; null passes the
        // cast and is handed on as the new limit.
        CopyLimit setting = (CopyLimit) settingArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0: {
                SettingUpdateReducer changeStopLossReducer = new SettingUpdateReducer(3, continuation, 0);
                changeStopLossReducer.state = state;
                changeStopLossReducer.setting = setting;
                return changeStopLossReducer.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SettingUpdateReducer changeTakeProfitReducer = new SettingUpdateReducer(3, continuation, 1);
                changeTakeProfitReducer.state = state;
                changeTakeProfitReducer.setting = setting;
                return changeTakeProfitReducer.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ZalmeVikState state = this.state;
                CopyLimit setting = this.setting;
                // A failed Result in obj is rethrown here before any copying; invoke passes
                // Unit.INSTANCE, so it goes through.
                ResultKt.throwOnFailure(obj);
                // Example: a CopyLimit from the intent is passed as the stopLoss argument with
                // null for takeProfit, and ZalmeVikState.copy wraps the resulting configuration
                // into a new state.
                return ZalmeVikState.copy(state, CopyingConfiguration.copy(state.config, null, null, null, null, null, false, null, setting, false, 383), null, false, false, false, null, null, 253);
            }
            default: {
                ZalmeVikState state2 = this.state;
                CopyLimit setting2 = this.setting;
                ResultKt.throwOnFailure(obj);
                // Same path with the limit passed as the takeProfit argument and null for
                // stopLoss.
                return ZalmeVikState.copy(state2, CopyingConfiguration.copy(state2.config, null, null, null, null, null, false, setting2, null, false, 447), null, false, false, false, null, null, 253);
            }
        }
    }
}
