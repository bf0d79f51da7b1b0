/*
 * Turns typed payloads into deferred navigation commands. Each overload returns a lambda that does
 * nothing until it is given a Navigator. It then builds a route, event or config from fields of
 * the payload and wraps it in a transformer or StackSwitch with a fixed integer. Finally it calls
 * navigate with a matching completion object. Kotlin picks the overload from the payload's static
 * type, so a payload typed only as Any reaches the Backstack overload and not a Navigator one.
 */
package app.account.flow

import account.ToggleItem
import app.auth.keys.AuthKey
import app.cabinet.ui.CryptoNetworkSelectionState
import app.flow.Backstack
import app.navigation3.CloseTrade
import app.navigation3.ListPairCheck
import app.navigation3.PairTransformer
import app.navigation3.TradeTransformer
import app.navigation3.TransitionCompletion
import app.chart.flow.CloseTrade as ChartCloseTrade
import app.deposit3.CryptoNetworkSelection
import app.feature.AddWalletAction
import app.feature.NeedOtpAction
import app.feature.VerifyCardAction
import app.flows.StackSwitch
import app.flows.SwitchCompletion
import app.payment.AddWalletMethod
import app.payment.OtpTransformer
import app.payment.OtpWithType
import app.payment.WalletVerificationId
import app.dispatch3.AnalyticsDetails
import app.dispatch3.AnalyticsTransformer
import app.dispatch3.DetailsCompletion
import app.dispatch3.InstrumentDetailsScreen
import app.dispatch3.InstrumentTransformer
import app.chat.AddMethodsAction
import app.chat.WalletAction
import app.method.select.AddWalletRequested
import analytics4.Details
import app.trading3.SymbolDetails
import app.wallet.intents.Verify
import app.instrument.InstrumentDetails
import app.trade2.OpenInstrument
import cache.model.Symbol
import app.onboarding.OnBoarding2
import app.onboarding.screens.OnBoardingConfig
import app.onboarding.navigation.OnBoardingCompletion
import app.navigator.Navigator
import wallet.action.AddWalletEvent
import wallet.action.AddWalletMethodSelectionEvent
import wallet.action.VerificationEvent
import wallet.action.WalletDetailsEvent

/**
 * A fresh NotificationsRoute wrapping the toggle item is built on each run of the lambda and
 * pushed through StackTransformer with argument 3.
 */
fun ActionDispatcher(payload: ToggleItem): (Navigator) -> Unit =
    { navigator ->
        val route = NotificationsRoute(payload)
        navigator.navigate(StackTransformer(3, route), NavigationCompletion(8))
    }

/**
 * ConfigurationTransformer takes the route first and the integer second, the reverse of
 * StackTransformer's argument order.
 */
fun ActionDispatcher(payload: AuthKey): (Navigator) -> Unit =
    { navigator ->
        val route = OtpSchemeRoute(payload)
        navigator.navigate(ConfigurationTransformer(route, 5), NavigationCompletion(9))
    }

/**
 * Only the withdrawal field reaches CryptoNetworkSelectionState; any other data on the payload is
 * dropped.
 */
fun ActionDispatcher(payload: CryptoNetworkSelection): (Navigator) -> Unit =
    { navigator ->
        val state = CryptoNetworkSelectionState(payload.withdrawal)
        navigator.navigate(StackTransformer(8, state), NavigationCompletion(23))
    }

/**
 * A bare Symbol gives its value to ListPairCheck. The OpenInstrument overload below builds the
 * same check from its symbol field but passes 4 and completion 11 in place of 3 and 10.
 */
fun ActionDispatcher(payload: Symbol): (Navigator) -> Unit =
    { navigator ->
        val check = ListPairCheck(payload.value)
        navigator.navigate(PairTransformer(check, 3), TransitionCompletion(10))
    }

fun ActionDispatcher(payload: OpenInstrument): (Navigator) -> Unit =
    { navigator ->
        val check = ListPairCheck(payload.symbol)
        navigator.navigate(PairTransformer(check, 4), TransitionCompletion(11))
    }

/**
 * The chart's CloseTrade is imported as ChartCloseTrade because the navigation CloseTrade built
 * here shares its simple name. Only its trade field is carried over.
 */
fun ActionDispatcher(payload: ChartCloseTrade): (Navigator) -> Unit =
    { navigator ->
        val closeTrade = CloseTrade(payload.trade)
        navigator.navigate(TradeTransformer(closeTrade, 2), TransitionCompletion(12))
    }

/**
 * The four wallet overloads starting here all use StackTransformer with consecutive arguments 26
 * to 29 and TransitionCompletion. Each passes one payload field into a wallet event.
 */
fun ActionDispatcher(payload: WalletAction): (Navigator) -> Unit =
    { navigator ->
        val event = WalletDetailsEvent(payload.wallet)
        navigator.navigate(StackTransformer(26, event), TransitionCompletion(20))
    }

fun ActionDispatcher(payload: Verify): (Navigator) -> Unit =
    { navigator ->
        val event = VerificationEvent(payload.verificationId)
        navigator.navigate(StackTransformer(27, event), TransitionCompletion(21))
    }

fun ActionDispatcher(payload: AddMethodsAction): (Navigator) -> Unit =
    { navigator ->
        val event = AddWalletMethodSelectionEvent(payload.methods)
        navigator.navigate(StackTransformer(28, event), TransitionCompletion(24))
    }

fun ActionDispatcher(payload: AddWalletRequested): (Navigator) -> Unit =
    { navigator ->
        val event = AddWalletEvent(payload.method)
        navigator.navigate(StackTransformer(29, event), TransitionCompletion(25))
    }

/**
 * Card verification and add-wallet actions go through StackSwitch with SwitchCompletion, not
 * StackTransformer. The wallet id or method is first wrapped in a payment type.
 */
fun ActionDispatcher(payload: VerifyCardAction): (Navigator) -> Unit =
    { navigator ->
        val verification = WalletVerificationId(payload.walletId)
        navigator.navigate(StackSwitch(1, verification), SwitchCompletion(13))
    }

fun ActionDispatcher(payload: AddWalletAction): (Navigator) -> Unit =
    { navigator ->
        val method = AddWalletMethod(payload.method)
        navigator.navigate(StackSwitch(2, method), SwitchCompletion(15))
    }

/**
 * The three payload fields are passed positionally in the order method, transferResultData,
 * otpType.
 */
fun ActionDispatcher(payload: NeedOtpAction): (Navigator) -> Unit =
    { navigator ->
        val otp = OtpWithType(payload.method, payload.transferResultData, payload.otpType)
        navigator.navigate(OtpTransformer(otp, 1), SwitchCompletion(16))
    }

// Pops the stack back to the last entry holding the given configuration.
fun ActionDispatcher(payload: Any): (Backstack) -> Backstack = { backStack ->
    val entries = backStack.entries
    val kept = entries.dropLastWhile { it.configuration != payload }
    backStack.copy(
        entries = s70.d0_2.B(1, kept),
        states = s70.d0_2.B(entries.size - kept.size + 1, backStack.states)
    )
}

/**
 * Unlike the other constructors here, OnBoardingConfig receives the whole payload, not one of its
 * fields.
 */
fun ActionDispatcher(payload: OnBoarding2): (Navigator) -> Unit =
    { navigator ->
        val config = OnBoardingConfig(payload)
        navigator.navigate(StackSwitch(15, config), OnBoardingCompletion(21))
    }

fun ActionDispatcher(payload: Details): (Navigator) -> Unit =
    { navigator ->
        val details = AnalyticsDetails(payload.analytics)
        navigator.navigate(AnalyticsTransformer(details, 1), DetailsCompletion(3))
    }

/**
 * SymbolDetails and InstrumentDetails both map their symbol to the same InstrumentDetailsScreen.
 * They differ only in the transformer argument (3 vs 4) and the completion (4 vs 5).
 */
fun ActionDispatcher(payload: SymbolDetails): (Navigator) -> Unit =
    { navigator ->
        val screen = InstrumentDetailsScreen(payload.symbol)
        navigator.navigate(InstrumentTransformer(screen, 3), DetailsCompletion(4))
    }

fun ActionDispatcher(payload: InstrumentDetails): (Navigator) -> Unit =
    { navigator ->
        val screen = InstrumentDetailsScreen(payload.symbol)
        navigator.navigate(InstrumentTransformer(screen, 4), DetailsCompletion(5))
    }
