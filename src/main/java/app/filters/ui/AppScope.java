/*
 * A four-argument suspending block that turns a trader account into one action dispatched on the
 * shared TraderFeatureModel. invoke builds a fresh instance with the same model and kind, stores
 * the third argument as the account, and runs invokeSuspend on it at once. The first two arguments
 * are ignored. For kind 0 it dispatches CurrentPrizeCompanion with the account id, 2 dispatches
 * TraderIdAction with the id, and 1 and any other kind dispatch TraderStateAction with the whole
 * account. Nothing suspends, and every path returns Unit.
 */
package app.filters.ui;

import app.ralvovo.model.TraderAccountState;
import app.coroutine.ContinuationRef;
import app.coroutine.lambda.SuspendingBlock;
import app.coroutine.result.ResultUtils;
import app.coroutine.state.SuspendState;
import app.functions.QuadFunction;

import kotlin.Unit;

public final class AppScope extends SuspendingBlock implements QuadFunction {
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it, so it stays null on the
     * instance that serves only as a factory.
     */
    public TraderAccountState account;
    /**
     * Values 0 to 2 pick a variant, and any other value acts as 3.
     */
    public final int kind;
    public final TraderFeatureModel model;

    public AppScope(TraderFeatureModel traderFeatureModel, ContinuationRef continuation, int i) {
        // Arity 4 matches the four arguments that invoke takes.
        super(4, continuation);
        this.kind = i;
        this.model = traderFeatureModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps each run's account apart, so two invocations never
        // overwrite each other's field.
        int i = this.kind;
        // The third argument must be a TraderAccountState and the fourth the continuation, or the
        // casts throw.
        TraderAccountState traderAccountState = (TraderAccountState) obj3;
        ContinuationRef continuation = (ContinuationRef) obj4;
        switch (i) {
            case 0:
                AppScope appScope = new AppScope(this.model, continuation, 0);
                appScope.account = traderAccountState;
                return appScope.invokeSuspend(Unit.INSTANCE);
            case 1:
                AppScope appScope2 = new AppScope(this.model, continuation, 1);
                appScope2.account = traderAccountState;
                return appScope2.invokeSuspend(Unit.INSTANCE);
            case 2:
                AppScope appScope3 = new AppScope(this.model, continuation, 2);
                appScope3.account = traderAccountState;
                return appScope3.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind above 2 is normalised to 3, which still reaches the default branch of
                // invokeSuspend.
                AppScope appScope4 = new AppScope(this.model, continuation, 3);
                appScope4.account = traderAccountState;
                return appScope4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        TraderFeatureModel traderFeatureModel = this.model;
        switch (i) {
            case 0:
                TraderAccountState traderAccountState = this.account;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // The resume value goes through throwIfFailure before the dispatch, so nothing is
                // dispatched if that call throws.
                ResultUtils.throwIfFailure(obj);
                // Only the account id is carried here, not the whole state.
                traderFeatureModel.dispatch(new CurrentPrizeCompanion(traderAccountState.id));
                return Unit.INSTANCE;
            case 1:
                TraderAccountState traderAccountState2 = this.account;
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                traderFeatureModel.dispatch(new TraderStateAction(traderAccountState2));
                return Unit.INSTANCE;
            case 2:
                TraderAccountState traderAccountState3 = this.account;
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                traderFeatureModel.dispatch(new TraderIdAction(traderAccountState3.id));
                return Unit.INSTANCE;
            default:
                TraderAccountState traderAccountState4 = this.account;
                SuspendState suspendState4 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                traderFeatureModel.dispatch(new TraderStateAction(traderAccountState4));
                return Unit.INSTANCE;
        }
    }
}
