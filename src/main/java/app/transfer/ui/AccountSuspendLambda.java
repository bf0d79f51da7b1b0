/*
 * Suspend step that turns a chosen account OptionId into a form request on TransferViewModel.
 * invoke receives two ViewStates, the OptionId and a continuation. It copies the option value into
 * a new instance's accountId and runs that instance's body at once with Unit, so nothing suspends.
 * The body dispatches the value under the key account_from for kind 0 or account_to for any other
 * kind, then returns Unit.
 */
package app.transfer.ui;

import app.form3.OptionId;

import kotlin.Unit;

public final class AccountSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * invoke sets this on the new instance before invokeSuspend reads it. It stays null on the
     * instance that only acts as a factory.
     */
    public String accountId;
    public final int kind;
    public final TransferViewModel presenter;

    public AccountSuspendLambda(int kind, kotlin.coroutines.Continuation continuation, TransferViewModel presenter) {
        super(4, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        OptionId optionId = (OptionId) obj3;
        switch (kind) {
            case 0:
                String value = optionId.value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
                // Making a new instance per call keeps each captured accountId apart from other
                // calls.
                AccountSuspendLambda accountSuspendLambda = new AccountSuspendLambda(0, continuation, this.presenter);
                accountSuspendLambda.accountId = value;
                return accountSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                String value2 = optionId.value;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj4;
                AccountSuspendLambda accountSuspendLambda2 = new AccountSuspendLambda(1, continuation2, this.presenter);
                accountSuspendLambda2.accountId = value2;
                return accountSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        TransferViewModel transferViewModel = this.presenter;
        switch (kind) {
            case 0:
                String str = this.accountId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming value is a failed Result; invoke passes Unit, so this
                // path does not throw.
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.dispatchRequest("account_from", new OptionId(str));
                return Unit.INSTANCE;
            default:
                String str2 = this.accountId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                transferViewModel.dispatchRequest("account_to", new OptionId(str2));
                return Unit.INSTANCE;
        }
    }
}
