/*
 * Sends the copying configuration held in a view state as an action on the trade repository's
 * event flow, in one of two forms chosen by kind. invoke reads the view state from its second
 * argument and the continuation from its fourth, stores the state in a new instance and runs that
 * instance's body at once. Kind 0 sends the configuration unchanged. Any other kind first replaces
 * the take-profit or stop-loss limit, whichever matches the owner's accountRepo stop order type,
 * with a copy whose flag argument is false. Both paths wrap preferences.accountId in a UserId and
 * map the configuration with ParcelWriter.mapConfig before dispatching.
 */
package app.cabinet.copying;

import app.ui2.CabinetComposables;

import app.util3.ParcelWriter;

import cache.model.UserId;

import kotlin.ResultKt;
import kotlin.Unit;

import app.events.UiEventFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ralvovo.model.StopOrderType;

import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;

import kotlin.jvm.functions.Function4;

public final class LimitsUpdateContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Only invoke fills this, on the fresh instance; the instance that receives invoke keeps it
     * null.
     */
    public CopyingViewState state;
    // 0 sends the current limits, any other value clears the limit of the owner's stop order type first.
    public final int kind;
    public final TradeLimitsFeature owner;

    public LimitsUpdateContinuation(TradeLimitsFeature tradeLimitsFeature, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.owner = tradeLimitsFeature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first and third arguments are never read.
        int kind = this.kind;
        CopyingViewState copyingViewState2 = (CopyingViewState) obj2;
        Continuation continuation = (Continuation) obj4;
        switch (kind) {
            case 0:
                LimitsUpdateContinuation limitsUpdateContinuation = new LimitsUpdateContinuation(this.owner, continuation, 0);
                limitsUpdateContinuation.state = copyingViewState2;
                return limitsUpdateContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                // Every nonzero kind is normalised to 1 here; for example, kind 5 produces an
                // instance of kind 1.
                LimitsUpdateContinuation limitsUpdateContinuation2 = new LimitsUpdateContinuation(this.owner, continuation, 1);
                limitsUpdateContinuation2.state = copyingViewState2;
                return limitsUpdateContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CopyingViewState copyingViewState;
        int i = this.kind;
        TradeLimitsFeature tradeLimitsFeature = this.owner;
        switch (i) {
            case 0:
                copyingViewState = this.state;
                // Rethrows if the resume value is a failure; invoke always passes Unit.
                ResultKt.throwOnFailure(obj);
                UiEventFlow uiEventFlow = tradeLimitsFeature.tradeRepo.events;
                long accountId = tradeLimitsFeature.preferences.accountId;
                CabinetComposables.dispatchAction(uiEventFlow, new UserId(accountId), ParcelWriter.mapConfig(copyingViewState.copyingConfig), null, 12);
                return Unit.INSTANCE;
            default:
                copyingViewState = this.state;
                ResultKt.throwOnFailure(obj);
                CopyingConfiguration copyingConfig = copyingViewState.copyingConfig;
                StopOrderType stopOrderType = tradeLimitsFeature.accountRepo;
                // If the type is neither TakeProfit nor StopLoss, or is null, both limits keep
                // their current values, and the configuration is still copied and sent.
                CopyingConfiguration copyingConfigurationCopy = CopyingConfiguration.copy(copyingConfig, null, null, null, null, null, false,
                        stopOrderType == StopOrderType.TakeProfit ? CopyLimit.copy(copyingConfig.takeProfit, null, false, null, 11) : copyingConfig.takeProfit,
                        stopOrderType == StopOrderType.StopLoss ? CopyLimit.copy(copyingConfig.stopLoss, null, false, null, 11) : copyingConfig.stopLoss, false, 319);
                UiEventFlow uiEventFlow2 = tradeLimitsFeature.tradeRepo.events;
                long accountId2 = tradeLimitsFeature.preferences.accountId;
                CabinetComposables.dispatchAction(uiEventFlow2, new UserId(accountId2), ParcelWriter.mapConfig(copyingConfigurationCopy), null, 12);
                return Unit.INSTANCE;
        }
    }
}
