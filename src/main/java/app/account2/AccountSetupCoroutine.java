/*
 * Runs one of four follow-up steps of the account creation flow, chosen by kind, as a suspend
 * lambda taking two TradingViewState values, a Unit and a continuation. invoke builds a fresh
 * instance with the same owner and kind, stores one of the two states in the state field, and then
 * runs invokeSuspend, which reads only that field and the owner view model. The steps open the
 * top-up screen for a created account, trigger availability loading, or send an access-limit
 * effect when the real or demo quota is used up. Each branch returns Unit.
 */
package app.account2;

import app.account.ui2.AccountInteraction;

import app.account5.Account2;
import app.account5.AccountType;
import app.account5.AccountsAvailability;
import app.account5.Availability;
import app.account5.Category;
import app.account5.OrderPayload;
import app.account5.OrderStatus;
import app.account5.TopUpAction;

import app.dashboard.state.AccessScreenContent;

import app.form3.Form;
import app.form3.FormField2;
import app.form3.FormValue;

import cache.model.AccountId;

import currency2.CurrencyUSD;
import currency2.Currency2;

import resource2.StrRes;

import codes.QrCodeWriter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import j$.time.LocalDate;

import java.math.BigDecimal;

public final class AccountSetupCoroutine extends x70.i_2 implements e80.m_2 {
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs. invokeSuspend dereferences it
     * with no null check, so running it on an instance whose field was never set throws a
     * NullPointerException.
     */
    public TradingViewState state;
    /**
     * Selects the step: 0 is top-up navigation, 1 is availability loading, 2 is the real-quota
     * gate, and any other value is the demo-quota gate.
     */
    public final int kind;
    public final CreateAccountViewModel owner;

    public AccountSetupCoroutine(CreateAccountViewModel owner, v70.a_2 completion, int kind) {
        super(4, completion);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        TradingViewState state = (TradingViewState) first;
        TradingViewState otherState = (TradingViewState) second;
        Unit unit = (Unit) third;
        v70.a_2 continuation = (v70.a_2) fourth;
        // Only kind 1 keeps the first state; kinds 0, 2 and the default keep the second. Any kind
        // outside 0 to 2 produces an instance with kind 3, which invokeSuspend handles in its
        // default branch.
        switch (kind) {
            case 0: {
                AccountSetupCoroutine suspendLambda = new AccountSetupCoroutine(this.owner, continuation, 0);
                suspendLambda.state = otherState;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                AccountSetupCoroutine suspendLambda = new AccountSetupCoroutine(this.owner, continuation, 1);
                suspendLambda.state = state;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                AccountSetupCoroutine suspendLambda = new AccountSetupCoroutine(this.owner, continuation, 2);
                suspendLambda.state = otherState;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                AccountSetupCoroutine suspendLambda = new AccountSetupCoroutine(this.owner, continuation, 3);
                suspendLambda.state = otherState;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        CreateAccountViewModel viewModel = this.owner;
        switch (kind) {
            case 0: {
                TradingViewState state2 = state;
                w70.a_2 coroutine = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // The current form snapshot is read once, and both the currency and the leverage
                // below come from it.
                Form form = (Form) viewModel.context.formStore.state.getValue();
                AccountId accountId = state2.createdAccountId;
                Category category = state2.selectedCategory;
                String label;
                Account2 accountsAvailability;
                // An Account2 is built only when the created account id, its label and the
                // selected category are all present. If any of them is null, no navigation
                // happens.
                if (accountId != null && (label = state2.createdAccountLabel) != null && category != null) {
                    StrRes constValue = new StrRes(label);
                    StrRes royalty = new StrRes(label);
                    OrderPayload payload = OrderPayload.Trade;
                    // Platform ordinals 0 and 1 both map to MetaTrader and 2 maps to CTrader. Any
                    // further ordinal throws NoWhenBranchMatchedException.
                    int order = category.platform.ordinal();
                    OrderStatus status;
                    switch (order) {
                        case 0: {
                            status = OrderStatus.MetaTrader;
                            break;
                        }
                        case 1: {
                            status = OrderStatus.MetaTrader;
                            break;
                        }
                        case 2: {
                            status = OrderStatus.CTrader;
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    FormField2 formField = form.getField(OpenAccountKt.CURRENCY_KEY);
                    FormValue formValue;
                    String currencyCode;
                    Currency2 currency;
                    // Falls back to CurrencyUSD when the currency field is absent, it has no
                    // value, its text is null, or parseCurrency returns null.
                    if (formField == null || (formValue = formField.getValue()) == null
                            || (currencyCode = formValue.toString()) == null
                            || (currency = QrCodeWriter.parseCurrency(currencyCode)) == null) {
                        currency = CurrencyUSD.instance;
                    }
                    FormField2 field2 = form.getField(OpenAccountKt.LEVERAGE_KEY);
                    FormValue leverageValue;
                    String leverageText;
                    BigDecimal leverage;
                    // Leverage becomes BigDecimal.ZERO when the field is absent, it has no value,
                    // its text is null, or the conversion call returns null.
                    if (field2 == null || (leverageValue = field2.getValue()) == null
                            || (leverageText = leverageValue.toString()) == null
                            || (leverage = kotlin.text.q_2.f(leverageText)) == null) {
                        leverage = BigDecimal.ZERO;
                    }
                    // The account carries today's local date.
                    LocalDate dateOnly = LocalDate.now();
                    // Cent is true only for categories whose type is AccountType.Cent.
                    boolean cent = category.type == AccountType.Cent;
                    // The same label fills both StrRes arguments, and the payload is always Trade.
                    accountsAvailability = new Account2(accountId, constValue, royalty, payload, status, state2.selectedMode,
                            s70.h0_2.a, currency, null, leverage, null, null, null, false, false, null, dateOnly, cent);
                } else {
                    accountsAvailability = null;
                }
                AccountInteraction interaction;
                if (accountsAvailability != null) {
                    interaction = new AccountInteraction(accountsAvailability, TopUpAction.INSTANCE);
                } else {
                    interaction = null;
                }
                if (interaction != null) {
                    // Opens the account screen for the new account with the top-up action
                    // attached.
                    viewModel.navigator.navigate(interaction);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TradingViewState state4 = state;
                w70.a_2 coroutine2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Availability is loaded only while the stage is FilterCategory.Availability; in
                // any other stage the view model is left untouched.
                if (state4.stage == FilterCategory.Availability) {
                    viewModel.loadAvailability();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TradingViewState state6 = state;
                w70.a_2 coroutine4 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                AccountsAvailability availabilities = state6.availability;
                Availability real = availabilities.real;
                // The gate checks the real quota, and the counter text below shows the real quota
                // as well. For example, real 5 of 5 shows "5/5" whatever mode is selected.
                if (real.count >= real.limit) {
                    int ordinal = state6.selectedMode.ordinal();
                    Availability selected;
                    switch (ordinal) {
                        case 0: {
                            selected = availabilities.demo;
                            break;
                        }
                        case 1: {
                            selected = availabilities.real;
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    String counter = real.count + "/" + real.limit;
                    // Action kind 1 marks this as the real-quota effect, while the demo-quota
                    // effect below uses kind 2.
                    ViewModelAction action = new ViewModelAction(viewModel, 1);
                    viewModel.sendEffect(new AccessScreenContent(1, counter, action));
                }
                return Unit.INSTANCE;
            }
            default: {
                TradingViewState state3 = state;
                w70.a_2 coroutine3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                AccountsAvailability availabilities = state3.availability;
                Availability demo = availabilities.demo;
                // Gates on the demo quota, so the effect is sent only when the demo count has
                // reached or passed its limit.
                if (demo.count >= demo.limit) {
                    int ordinal = state3.selectedMode.ordinal();
                    Availability selected;
                    // Mode ordinal 0 reads the demo quota and ordinal 1 reads the real quota; any
                    // other ordinal throws.
                    switch (ordinal) {
                        case 0: {
                            selected = availabilities.demo;
                            break;
                        }
                        case 1: {
                            selected = availabilities.real;
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The counter shows the quota of the selected mode. With demo at 3 of 3 and
                    // Real selected at 1 of 5, it reads "1/5".
                    String counter = selected.count + "/" + selected.limit;
                    ViewModelAction action = new ViewModelAction(viewModel, 2);
                    viewModel.sendEffect(new AccessScreenContent(1, counter, action));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
