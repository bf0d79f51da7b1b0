/*
 * Packs many small callbacks for the withdrawal and account-opening screens into one Function1,
 * chosen by the variant passed at construction. Some variants dispatch actions on an
 * ActionDispatcher. Two rewrite a list of OptionStepItem steps, and variants 6 and 9 apply those
 * rewrites to the stack. One builds an enter/exit animation pair, and the rest format string
 * resources or return fixed values. The argument type differs by variant, so each caller must pass
 * what its variant casts to.
 */
package app.payment;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.x_2;
import app.animation.y0_2;

import app.deposit.ui.ElementFilter;
import app.flows.ChatNoopLambda;
import app.menu.SuccessState;
import app.method.select.StateTransformer;
import app.nav.stack.ActionDispatcher;
import app.ui2.StackUpdates;
import app.ui2.StatusFilters;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class WithdrawalActions implements Function1 {
    /**
     * The case number is the contract with callers of new WithdrawalActions(n), so renumbering
     * changes behaviour at each such site. Values with no case of their own fall to the default
     * account description.
     */
    public final int variant;

    public WithdrawalActions(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((ActionDispatcher) obj).dispatch(new StateTransformer(20), new ChatNoopLambda(10));
                return Unit.a;
            case 1: {
                Iterable iterable = (List) obj;
                ArrayList arrayList = new ArrayList<>();
                for (Object item : iterable) {
                    OptionStepItem step = (OptionStepItem) item;
                    // Drops every account-withdrawal and crypto-network step, then passes the rest
                    // with AccountWithdrawalState(true) to d0_2.Y. For example, [MethodSelection,
                    // AccountWithdrawal(false), CryptoNetworkSelection(true)] filters to
                    // [MethodSelection].
                    if (!(step instanceof AccountWithdrawalState) && !(step instanceof CryptoNetworkSelectionState)) {
                        arrayList.add(item);
                    }
                }
                return d0_2.Y(arrayList, new AccountWithdrawalState(true));
            }
            case 2: {
                Iterable iterable = (List) obj;
                ArrayList arrayList = new ArrayList<>();
                for (Object item : iterable) {
                    // Drops only account-withdrawal steps and keeps crypto-network ones. The
                    // example from case 1 filters to [MethodSelection,
                    // CryptoNetworkSelection(true)], which is then passed with
                    // AccountWithdrawalState(false).
                    if (!((OptionStepItem) item instanceof AccountWithdrawalState)) {
                        arrayList.add(item);
                    }
                }
                return d0_2.Y(arrayList, new AccountWithdrawalState(false));
            }
            case 3:
                ((ActionDispatcher) obj).dispatch(new StateTransformer(19), new ChatNoopLambda(9));
                return Unit.a;
            case 4: {
                ActionDispatcher dispatcher = (ActionDispatcher) obj;
                CryptoNetworkSelectionState selection = new CryptoNetworkSelectionState(true);
                // The mapper receives a selection with accountsSelection set to true and mode 0;
                // case 5 uses false and mode 1.
                dispatcher.dispatch(new CryptoNetworkStepMapper(selection, 0), new ChatNoopLambda(11));
                return Unit.a;
            }
            case 5: {
                ActionDispatcher dispatcher = (ActionDispatcher) obj;
                CryptoNetworkSelectionState selection = new CryptoNetworkSelectionState(false);
                dispatcher.dispatch(new CryptoNetworkStepMapper(selection, 1), new ChatNoopLambda(12));
                return Unit.a;
            }
            case 6:
                // Applies case 2's list rewrite to the dispatcher's stack through
                // StackUpdates.update; case 9 applies case 1's rewrite instead.
                StackUpdates.update((ActionDispatcher) obj, new WithdrawalActions(2));
                return Unit.a;
            case 7:
                ((ActionDispatcher) obj).dispatch(new StateTransformer(21), new ChatNoopLambda(14));
                return Unit.a;
            case 8:
                ((ActionDispatcher) obj).dispatch(new StateTransformer(22), new ChatNoopLambda(17));
                return Unit.a;
            case 9:
                StackUpdates.update((ActionDispatcher) obj, new WithdrawalActions(1));
                return Unit.a;
            case 10: {
                // The same hasTarget flag goes to both ElementFilter instances, mode 0 for the
                // enter side and mode 1 for the exit side.
                boolean hasTarget = ((x_2) obj).c() != null;
                d1_2 enter = y0_2.h(1, new ElementFilter(0, hasTarget));
                e1_2 exit = y0_2.k(1, new ElementFilter(1, hasTarget));
                int animationDefault = androidx.compose.animation.a_2.b;
                return new n0(enter, exit);
            }
            case 11: {
                List list = (List) obj;
                // The list must hold at least two strings; a shorter list throws
                // IndexOutOfBoundsException.
                return StatusFilters.format(com.litefinance.cabinet.R.string.atTimeTemplate, (String) list.get(0),
                        (String) list.get(1));
            }
            case 12:
                return SuccessState.INSTANCE;
            case 13: {
                // Cases 13 and 14 accept the error and return Unit without acting on it.
                Throwable error = (Throwable) obj;
                return Unit.a;
            }
            case 14: {
                Throwable error = (Throwable) obj;
                return Unit.a;
            }
            case 15:
                // Cases 15 to 28 and default each fill one account-description string with the
                // first list element; an empty list throws IndexOutOfBoundsException.
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt4Classic_description,
                        (String) ((List) obj).get(0));
            case 16:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt4Cent_description,
                        (String) ((List) obj).get(0));
            case 17:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5Ecn_description,
                        (String) ((List) obj).get(0));
            case 18:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5Classic_description,
                        (String) ((List) obj).get(0));
            case 19:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5Cent_description,
                        (String) ((List) obj).get(0));
            case 20:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5Classic_description,
                        (String) ((List) obj).get(0));
            case 21:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_ctClassic_description,
                        (String) ((List) obj).get(0));
            case 22:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt4DemoEcn_description,
                        (String) ((List) obj).get(0));
            case 23:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt4DemoClassic_description,
                        (String) ((List) obj).get(0));
            case 24:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt4DemoCent_description,
                        (String) ((List) obj).get(0));
            case 25:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5DemoEcn_description,
                        (String) ((List) obj).get(0));
            case 26:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5DemoClassic_description,
                        (String) ((List) obj).get(0));
            case 27:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5DemoCent_description,
                        (String) ((List) obj).get(0));
            case 28:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_mt5DemoClassic_description,
                        (String) ((List) obj).get(0));
            default:
                return StatusFilters.format(com.litefinance.cabinet.R.string.open_account_ctDemoClassic_description,
                        (String) ((List) obj).get(0));
        }
    }
}
