/*
 * Twenty-three small reducers share one suspend lambda type, picked by the arity field: invoke(a,
 * b, continuation) builds a fresh instance with the same selector, stores one argument in L$0 and
 * runs invokeSuspend at once. Each invokeSuspend branch returns right away without suspending:
 * most copy a view state to toggle a flag, drop a selection or reset a field, while branch 6
 * rethrows a caught error, branch 14 passes a value through, branch 20 runs a stored action and
 * branch 18 clamps a deposit amount to its allowed range.
 */
package app.chart.flow;

import account2.ConfirmationViewState;
import app.accountdeletion.DeleteAccountViewState;
import app.action.ActionHolder;
import app.chart.model.SignalsFilter;
import app.chart.ui.FilterViewState;
import app.chartui.TrailingStopState;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.copier2.HistoryState;
import app.coroutines2.ContentState;
import app.coroutines2.WalletForm;
import app.fendemex.NewYearContestMockConfig;
import app.deposit4.DepositScreens;
import app.deposit4.DepositViewState;
import app.details.DetailsViewState;
import app.error.ErrorViewState;
import app.feature2.FeatureViewState;
import app.formscreen.FormScreenViewState;
import ui.state.FormState;
import app.globalsearch.SearchViewState;
import app.history3.HistoryViewState;
import app.loadstate.InitialState;
import app.loadstate.LoadStates;
import app.methods.MethodsViewState;
import app.payment.PaymentViewState;
import app.questionnaire2.TraderSettingsViewState;
import app.screen.ScreenViewState;
import app.sync.work.SignalsFilterDefaults;
import app.transfer.TransferViewState;
import currency2.Currency2;
import form.FormViewState;
import resource2.UiText;
import room.creation.RoomViewState;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ReducerLambda extends SuspendLambda implements Function3 {
    // Selects which reducer body this lambda runs.
    public final int arity;
    /**
     * The one input a branch reads; which of invoke's arguments lands here depends on the branch,
     * and invokeSuspend casts it to the type that branch expects, so a wrong type fails with
     * ClassCastException.
     */
    public Object L$0;

    /**
     * The first argument goes to SuspendLambda and every constructor call in this class passes 3;
     * the selector is stored separately and is final.
     */
    public ReducerLambda(int i, Continuation continuation, int arity) {
        super(i, continuation);
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object continuation) {
        // Apart from branch 20, each case builds a new lambda for its own selector and keeps one
        // argument, usually the first, so this instance's L$0 is not read and the receiver is left
        // unchanged.
        switch (arity) {
            case 0: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 0);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 1);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 2);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 3);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 4);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 5);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                // Keeps the thrown exception, not the collector.
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 6);
                lambda.L$0 = obj2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 7);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 8);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 9);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 10);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 11);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 12);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 13);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                // Keeps the new value, not the previous one.
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 14);
                lambda.L$0 = obj2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 15);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 16);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 17);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 18);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 19);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 20: {
                // Branch 20 ignores both arguments and hands this instance's ActionHolder to the
                // new lambda, so the receiver must already hold one, as the ActionHolder
                // constructor ensures.
                return new ReducerLambda((ActionHolder) this.L$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }
            case 21: {
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 21);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any selector outside 0 to 21 lands here and runs branch 22.
                ReducerLambda lambda = new ReducerLambda(3, (Continuation) continuation, 22);
                lambda.L$0 = obj;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No branch returns the suspension marker; each returns its result directly or throws. The
        // throwOnFailure call at the top of each branch rethrows a failed Result, and invoke
        // always passes Unit.
        switch (arity) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ViewState viewState = (ViewState) this.L$0;
                // Branch 0 flips isChecked on the trailing stop and keeps its value, so checked
                // becomes unchecked and back; when trailingStopState is null, the copy is passed
                // null for it.
                TrailingStopState trailingStopState = viewState.trailingStopState;
                TrailingStopState trailingStopState2 = null;
                if (trailingStopState != null) {
                    ChartData chartData = trailingStopState.value;
                    trailingStopState2 = new TrailingStopState(chartData, !trailingStopState.isChecked);
                }
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, false, false, trailingStopState2, 8191);
            }
            case 1: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DeleteAccountViewState state = (DeleteAccountViewState) this.L$0;
                // Branch 1 inverts deletionConfirmationToggled, so false becomes true, in a new
                // state.
                return new DeleteAccountViewState(!state.deletionConfirmationToggled);
            }
            case 2: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 2 copies the search state with one text argument set to the empty string.
                return SearchViewState.copy$default((SearchViewState) this.L$0, false, null, "", null, false, false, false, null, false, false, false, 2041);
            }
            case 3: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MethodsViewState viewState = (MethodsViewState) this.L$0;
                // Branch 3 builds a new state only when a method type is selected, keeping methods
                // and clearing the selection; otherwise the same instance is returned.
                if (viewState.selectedMethodType != null) {
                    return new MethodsViewState(viewState.methods, null);
                }
                return viewState;
            }
            case 4: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 4 copies the screen state with a single flag argument set to true.
                return ScreenViewState.copy$default((ScreenViewState) this.L$0, null, null, null, null, null, null, null, null, false, null, null, true, 8191);
            }
            case 5: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FormViewState state = (FormViewState) this.L$0;
                // Branch 5 inverts allNotificationsEnabled, so true becomes false, and passes
                // false for another flag argument.
                return FormViewState.copy$default(state, null, !state.allNotificationsEnabled, false, 13);
            }
            case 6: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 6 always throws, with the exception stored in L$0 as the cause, so L$0
                // must be a Throwable.
                throw new IllegalStateException("exception while reducing view state", (Throwable) this.L$0);
            }
            case 7: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TransferViewState viewState = (TransferViewState) this.L$0;
                // Branch 7, like branches 3 and 22, builds a copy only when a method type is
                // selected and otherwise returns the same instance.
                return viewState.selectedMethodType != null ? TransferViewState.copy$default(viewState, null, null, null, false, 11) : viewState;
            }
            case 8: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ContentState state = (ContentState) this.L$0;
                // Branch 8 touches only a WalletForm with at least one bank card field error,
                // copying it with the value of s70.o0_2.b(); any other content state, or a wallet
                // form with no such errors, comes back unchanged.
                return (!(state instanceof WalletForm) || ((WalletForm) state).bankCardFieldErrors.isEmpty()) ? state : WalletForm.copy$default((WalletForm) state, null, s70.o0_2.b(), null, 5);
            }
            case 9: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FeatureViewState state = (FeatureViewState) this.L$0;
                // Branch 9 copies the feature state with a new ChartData and the state's own
                // features value.
                return FeatureViewState.copy$default(state, new ChartData(7, 0L, null), null, state.features, 2);
            }
            case 10: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FormScreenViewState viewState = (FormScreenViewState) this.L$0;
                // Branch 10 replaces the form argument with a new FormState, leaving the other
                // arguments to the copy defaults.
                return FormScreenViewState.copy$default(viewState, null, null, new FormState(s70.f0_2.a, 12), 3);
            }
            case 11: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 11 resets the history load state to InitialState.
                return HistoryViewState.copy$default((HistoryViewState) this.L$0, InitialState.INSTANCE, null, null, false, false, 28);
            }
            case 12: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 12 copies the trader settings state with one flag argument set to false.
                return TraderSettingsViewState.copy$default((TraderSettingsViewState) this.L$0, null, null, null, null, null, false, null, 191);
            }
            case 13: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 13 ignores the current filter state and rebuilds it from
                // SignalsFilterDefaults.
                SignalsFilter filter = SignalsFilterDefaults.INSTANCE;
                return new FilterViewState(filter);
            }
            case 14: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 14 returns the stored value as is; the cast fails for any type other than
                // NewYearContestMockConfig.
                return (NewYearContestMockConfig) this.L$0;
            }
            case 15: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 15 sets the confirmation load state to LoadStates.INSTANCE.
                return ConfirmationViewState.copy$default((ConfirmationViewState) this.L$0, LoadStates.INSTANCE, null, 14);
            }
            case 16: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 16 copies the history state with one flag argument set to false.
                return HistoryState.copy$default((HistoryState) this.L$0, false, null, 30);
            }
            case 17: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RoomViewState state = (RoomViewState) this.L$0;
                // Branch 17 copies the room state with one flag set to true only when the title
                // text is empty; a title of A returns the state as is, while an empty title gives
                // the copy.
                return state.title.value.text.length() == 0 ? RoomViewState.copy$default(state, null, true, null, null, false, false, 123) : state;
            }
            case 18: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DepositViewState state = (DepositViewState) this.L$0;
                // Branch 18 returns the state untouched while no balance is known, since the
                // limits depend on the balance's currency.
                if (state.balance == null) {
                    return state;
                }
                Currency2 currency = state.balance.total.currency;
                int minorUnitExponent = currency.getMinorUnitExponent();
                BigDecimal parseDecimalOrZero = NumericFieldKt.parseDecimalOrZero(state.amount);
                // Both bounds come from the currency and its minor unit exponent, so they follow
                // that currency's precision.
                BigDecimal depositMinimum = DepositScreens.depositMinimum(currency, minorUnitExponent);
                BigDecimal depositLimit = DepositScreens.depositLimit(currency, minorUnitExponent);
                l80.d_2 coerceIn = new l80.d_2(depositMinimum, depositLimit);
                // Throws IllegalArgumentException when isEmpty reports true for the range from
                // minimum to limit, before any clamping.
                if (coerceIn.isEmpty()) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: " + coerceIn + '.');
                }
                // Clamps the amount: with a minimum of 10 and a limit of 1000, 5 becomes 10, 2500
                // becomes 1000 and 50 stays 50.
                if (parseDecimalOrZero.compareTo(depositMinimum) < 0) {
                    parseDecimalOrZero = depositMinimum;
                } else if (parseDecimalOrZero.compareTo(depositLimit) > 0) {
                    parseDecimalOrZero = depositLimit;
                }
                // The amount field is rewritten from the clamped value even when it was already
                // inside the range.
                return DepositViewState.copy$default(state, null, false, null, NumericFieldKt.toTextFieldValue(parseDecimalOrZero), null, 55);
            }
            case 19: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Branch 19 returns a copy of the details state built with two null arguments.
                return DetailsViewState.copy$default((DetailsViewState) this.L$0, null, null, 14);
            }
            // Branch 20 produces no new state: it runs the holder's action synchronously and
            // returns Unit.
            case 20: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((ActionHolder) this.L$0).action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ErrorViewState viewState = (ErrorViewState) this.L$0;
                UiText uiText = viewState.errorMessage;
                // Branch 21 keeps the error message and rebuilds the state with its flag set to
                // false.
                return new ErrorViewState(uiText, false);
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PaymentViewState viewState = (PaymentViewState) this.L$0;
                // Branch 22, which also serves any unknown selector, builds a payment state copy
                // only when a method type is selected; otherwise the same instance is returned.
                return viewState.selectedMethodType != null ? PaymentViewState.copy$default(viewState, null, null, null, null, false, null, null, 119) : viewState;
            }
        }
    }

    /**
     * Builds a branch-20 lambda that already holds its ActionHolder, which invoke's case 20 then
     * passes on to each new lambda.
     */
    public ReducerLambda(ActionHolder actionHolder, Continuation continuation) {
        super(3, continuation);
        this.arity = 20;
        this.L$0 = actionHolder;
    }
}
