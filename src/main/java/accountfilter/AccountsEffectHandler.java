/*
 * Runs one of three account-screen side effects, chosen by $r8$classId when the instance is built:
 * 0 sends config.confirmation, 1 dispatches AccountsRefreshRequest to the repository, and any
 * other value navigates to AboutModelCompanion. invoke builds a fresh instance with the same
 * selector and the given continuation, then runs invokeSuspend at once. No branch suspends, so
 * every call returns Unit directly.
 */
package accountfilter;

import app.account.ui2.AccountsRefreshRequest;

import app.ui2.ActionSender;

import kotlin.Unit;

public final class AccountsEffectHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int $r8$classId;
    public final TradeStateFactory $this$intentEffect;

    public AccountsEffectHandler(TradeStateFactory $this$intentEffect, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.$r8$classId = i;
        this.$this$intentEffect = $this$intentEffect;
    }

    @Override
    public final Object invoke(Object accountsViewState, Object accountsViewState2, Object unit, Object continuation) {
        // Both view-state arguments and the unit argument are ignored. Only the continuation is
        // passed on, and it must be a Continuation or the cast throws.
        switch (this.$r8$classId) {
            case 0:
                return new AccountsEffectHandler(this.$this$intentEffect, (kotlin.coroutines.Continuation) continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new AccountsEffectHandler(this.$this$intentEffect, (kotlin.coroutines.Continuation) continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new AccountsEffectHandler(this.$this$intentEffect, (kotlin.coroutines.Continuation) continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Object unused = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value handed to the coroutine carries a failure, so no effect
                // runs after an error. The same guard opens every branch.
                kotlin.ResultKt.throwOnFailure(obj);
                ActionSender.send(this.$this$intentEffect.config.confirmation, (Object) null, 3);
                return Unit.INSTANCE;
            case 1:
                Object unused2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.$this$intentEffect.repository.dispatch(AccountsRefreshRequest.INSTANCE);
                return Unit.INSTANCE;
            default:
                Object unused3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.$this$intentEffect.navigate(AboutModelCompanion.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
