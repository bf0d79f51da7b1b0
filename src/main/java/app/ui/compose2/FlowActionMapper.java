/*
 * Maps a single argument to a result chosen by mode, across three kinds of work. Some modes return
 * a constant or read one field from a view state; others resolve something from a
 * FinancesComponent; modes 18 and above take an ActionDispatcher, dispatch one filter together
 * with one ListPairAction, and return Unit. No state is kept beyond the mode, so one instance can
 * be reused, and each mode casts its argument to a fixed type, so a wrong type fails with
 * ClassCastException.
 */
package app.ui.compose2;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cabinet.ui.AccountReplenishmentState;
import app.cabinet.ui.AccountWithdrawalState;
import app.cabinet.ui.ReplenishmentStateFilter;
import app.cabinet.ui.WalletsState;
import app.cabinet.ui.WithdrawalStateFilter;
import callbacks.StackStateCallback;
import app.deposit2.PaymentResultState;
import app.deposit2.PaymentViewState;
import app.deposit.ui.PaymentFlowStep;
import app.di6.FinancesComponent;
import app.di6.FinancesProvider;
import app.account.flow.ClassFilterFunction;
import app.account.flow.ListFilterFunction;
import app.account.flow.ListPairAction;
import app.menu.Currency2;
import menu.DefaultCurrency;
import app.nav.stack.ActionDispatcher;
import app.nav.stack.StackNavState;
import app.di4.OtpModule;
import app.chat.WalletsViewState;
import wallet.action.FinalStepItem;
import app.payment.WithdrawalScreen;

public final class FlowActionMapper implements Function1 {
    // Selects which mapping this function applies.
    public final int mode;

    /**
     * The mode is the only field; numbers above 28 or below 0 fall into the default branch of
     * invoke.
     */
    public FlowActionMapper(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // Modes 0 to 2 ignore their argument entirely; 1 and 2 both yield null.
                return Boolean.FALSE;
            case 1:
                return null;
            case 2:
                return null;
            case 3: {
                StackNavState navState = (StackNavState) p1;
                // A callback is produced only when the stack holds at least two items, so a stack
                // of one or zero items yields null.
                return navState.items.size() > 1 ? new StackStateCallback(6, navState) : null;
            }
            case 4: {
                int value = ((Integer) p1).intValue();
                // Returns about one and a half times the input, with integer division truncating
                // toward zero: 7 gives 7 + 3 = 10, and -3 gives -3 + -1 = -4; very large inputs
                // wrap around in int arithmetic. Mode 5 repeats the same formula.
                return Integer.valueOf((value / 2) + value);
            }
            case 5: {
                int value = ((Integer) p1).intValue();
                return Integer.valueOf((value / 2) + value);
            }
            case 6: {
                FinancesComponent financesComponent = (FinancesComponent) p1;
                // The component cache is queried under a fixed string key with a FinancesProvider
                // as factory; mode 8 uses the identical key and provider, so both modes resolve
                // through the same cache entry.
                return (OtpModule) financesComponent.cache.resolve("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent", new FinancesProvider(financesComponent, 15));
            }
            case 7:
                // Returns the root of the component's parent.
                return ((FinancesComponent) p1).parent.getRoot();
            case 8: {
                FinancesComponent financesComponent = (FinancesComponent) p1;
                return (OtpModule) financesComponent.cache.resolve("@WithdrawalOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent", new FinancesProvider(financesComponent, 15));
            }
            case 9: {
                PaymentResultState resultState = ((PaymentViewState) p1).paymentResultState;
                Currency2 loadState;
                // Falls back to DefaultCurrency when either the result state or its load state is
                // null, so this mode never returns null.
                return (resultState == null || (loadState = resultState.contentLoadState) == null) ? DefaultCurrency.INSTANCE : loadState;
            }
            case 10:
                // Modes 10 through 17 each return one field of their view state; pairs such as 10
                // and 11 or 14 and 15 read the same field.
                return ((WalletsViewState) p1).contentLoadState;
            case 11:
                return ((WalletsViewState) p1).contentLoadState;
            case 12:
                return ((form.ViewState) p1).verificationState;
            case 13:
                return ((form.ViewState) p1).formState;
            case 14:
                return ((dashboard.ViewState) p1).loadState;
            case 15:
                return ((dashboard.ViewState) p1).loadState;
            case 16:
                return ((settings.ViewState) p1).verificationLoadState;
            case 17:
                return ((settings.ViewState) p1).headerLoadState;
            // Each dispatcher mode sends a filter together with a ListPairAction whose number
            // differs from the mode, for example mode 18 pairs filter 26 with action 19; nothing
            // from the dispatch is read back here.
            case 18:
                ((ActionDispatcher) p1).dispatch(new ListFilterFunction(26), new ListPairAction(19));
                return Unit.INSTANCE;
            case 19: {
                ActionDispatcher actionDispatcher = (ActionDispatcher) p1;
                actionDispatcher.dispatch(new ReplenishmentStateFilter(new AccountReplenishmentState(PaymentFlowStep.AccountReplenishment), 1), new ListPairAction(14));
                return Unit.INSTANCE;
            }
            case 20:
                ((ActionDispatcher) p1).dispatch(new ListFilterFunction(27), new ListPairAction(20));
                return Unit.INSTANCE;
            case 21:
                ((ActionDispatcher) p1).dispatch(new WithdrawalStateFilter(new AccountWithdrawalState(WithdrawalScreen.MethodSelection, false), 0), new ListPairAction(21));
                return Unit.INSTANCE;
            case 22:
                ((ActionDispatcher) p1).dispatch(new WithdrawalStateFilter(new AccountWithdrawalState(WithdrawalScreen.AccountWithdrawal, false), 1), new ListPairAction(22));
                return Unit.INSTANCE;
            case 23:
                ((ActionDispatcher) p1).dispatch(new WithdrawalStateFilter(new AccountWithdrawalState(WithdrawalScreen.AccountWithdrawal, true), 2), new ListPairAction(24));
                return Unit.INSTANCE;
            case 24:
                ((ActionDispatcher) p1).dispatch(new ReplenishmentStateFilter(new AccountReplenishmentState(PaymentFlowStep.AccountReplenishment), 2), new ListPairAction(25));
                return Unit.INSTANCE;
            case 25:
                ((ActionDispatcher) p1).dispatch(new ListFilterFunction(28), new ListPairAction(26));
                return Unit.INSTANCE;
            case 26:
                ((ActionDispatcher) p1).dispatch(new ClassFilterFunction(9, new WalletsState(Collections.singletonList(FinalStepItem.DEFAULT))), new ListPairAction(27));
                return Unit.INSTANCE;
            case 27:
                ((ActionDispatcher) p1).dispatch(new ReplenishmentStateFilter(new AccountReplenishmentState(PaymentFlowStep.MethodSelection), 0), new ListPairAction(13));
                return Unit.INSTANCE;
            case 28:
                ((ActionDispatcher) p1).dispatch(new ListFilterFunction(22), new ListPairAction(15));
                return Unit.INSTANCE;
            // Besides mode 29, this branch also catches any negative or larger mode, dispatching
            // filter 23 with action 16.
            default:
                ((ActionDispatcher) p1).dispatch(new ListFilterFunction(23), new ListPairAction(16));
                return Unit.INSTANCE;
        }
    }
}
