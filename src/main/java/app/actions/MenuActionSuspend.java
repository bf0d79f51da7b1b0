/*
 * Runs one of thirteen fixed dashboard actions as a four-argument suspend function, chosen by the
 * variant number captured at construction. invoke ignores its first three arguments. It builds a
 * fresh instance with the same screen and variant but the caller's continuation, then runs
 * invokeSuspend on it at once with Unit. invokeSuspend makes exactly one call per variant (an
 * onAction with a singleton, a send, a dispatch, a snackbar or close) and returns Unit without
 * ever suspending. Both methods read only the screen and variant fields, which never change after
 * construction.
 */
package app.actions;

import app.feedback2.SnackbarContent;
import app.finances.FinancesRequested;
import app.trading.model.ResetAction;
import app.ui2.ActionSender;
import app.ui2.StringResolver;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import user.WalletTab;

/**
 * Arity 4 is given to the superclass so the runtime treats this as a function of three values plus
 * a continuation.
 */
public final class MenuActionSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final DashboardScreen screen;
    /**
     * Selects the branch in both invoke and invokeSuspend; values 0 to 11 have their own branches,
     * and every other value takes the default branch, which closes the screen.
     */
    public final int variant;

    public MenuActionSuspend(DashboardScreen presenter, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.screen = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        HomeState previous = (HomeState) obj;
        HomeState current = (HomeState) obj2;
        Unit unit = (Unit) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // The state arguments are not used; each variant only re-runs its own action.
        switch (i) {
            case 0:
                return new MenuActionSuspend(this.screen, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new MenuActionSuspend(this.screen, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new MenuActionSuspend(this.screen, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new MenuActionSuspend(this.screen, continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new MenuActionSuspend(this.screen, continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new MenuActionSuspend(this.screen, continuation, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new MenuActionSuspend(this.screen, continuation, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new MenuActionSuspend(this.screen, continuation, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new MenuActionSuspend(this.screen, continuation, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new MenuActionSuspend(this.screen, continuation, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new MenuActionSuspend(this.screen, continuation, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new MenuActionSuspend(this.screen, continuation, 11).invokeSuspend(Unit.INSTANCE);
            // Any variant above 11 or below 0 becomes 12 here, which invokeSuspend also routes to
            // its default branch. Example: variant 40 and variant 12 both end in close.
            default:
                return new MenuActionSuspend(this.screen, continuation, 12).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.variant;
        DashboardScreen dashboardScreen = this.screen;

        switch (i) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(DormantOption.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(BaseOption.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(AppContainer.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(AccountRowLambda.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(ContentLambdaTwo.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                WalletTab _event = WalletTab.All;
                dashboardScreen.environment.send(new FinancesRequested(_event));
                return Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(AmountLabelLambda.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                kotlin.ResultKt.throwOnFailure(obj);
                dashboardScreen.onAction(CacheEntry.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                kotlin.ResultKt.throwOnFailure(obj);
                ResetAction _event9 = ResetAction.INSTANCE;
                // Unlike the onAction branches, this one dispatches straight to the screen's
                // account state.
                dashboardScreen.accountState.dispatch(_event9);
                return Unit.INSTANCE;
            case 10:
                kotlin.ResultKt.throwOnFailure(obj);
                // Sends on the account state's channel with a null value rather than going through
                // onAction.
                ActionSender.send(dashboardScreen.accountState.channel, null, 3);
                return Unit.INSTANCE;
            case 11:
                kotlin.ResultKt.throwOnFailure(obj);
                // The title text is resolved each time this branch runs, and the two other
                // constructor arguments are left null.
                dashboardScreen.showSnackbar(new SnackbarContent(StringResolver.resolve(R.string.transaction_status_success_title), null, null, 62));
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Default branch: every variant without its own case, including the 12 produced by
                // invoke, closes the screen.
                dashboardScreen.close();
                return Unit.INSTANCE;
        }
    }
}
