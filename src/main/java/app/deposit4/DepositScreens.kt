/*
 * Provides the Compose UI and limits for deposits. bindScreen resolves the view model from the
 * scope registry, shows the bottom sheet and runs a flow observer. depositContent draws a numeric
 * amount field above a panel built from amountReplacements. The field's cap and the limit helpers
 * each split on VndCurrency versus every other currency, so their values stay consistent only if
 * they are edited together.
 */
package app.deposit4

import analytics4.DynamicContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.ChartIcons
import accountfilter.ComposeLambda2
import app.common.model.ChartData
import app.document.IdentifiedField
import app.flow.FlowObserver
import qm.RequestConverter
import app.instrument.detail.OrderActionsLambda
import app.pinreset.ScreenLambdas
import app.registry.LocalViewModelRegistry
import app.scope.LocalNavigator
import app.scope.LocalScopeOwner
import app.scope.scopeKey
import app.ui.compose2.CallbackInvoker
import app.ui.compose2.VerticalSpace
import app.ui.input.LabeledInputField
import app.ui.theme.ThemeTextStyles
import app.util3.ModalBottomSheet
import app.util3.TickerPanel
import currency2.Currency2
import currency2.VndCurrency
import java.math.BigDecimal

object DepositScreens {
    /**
     * These prebuilt composable lambdas are held once for the object's lifetime, and the second
     * one is passed as the bottom sheet's content in bindScreen.
     */
    val primaryComposable = composableLambdaInstance(1668434360, false, OrderActionsLambda(11))
    val secondaryComposable = composableLambdaInstance(584558395, false, ScreenLambdas(1))
    val tertiaryComposable = composableLambdaInstance(-2097536641, false, OrderActionsLambda(12))
    val quaternaryComposable = composableLambdaInstance(-1158061455, false, OrderActionsLambda(13))

    @Composable
    fun bindScreen(
        // Resolved from the registry of the current scope when not given
        vm: IdentifiedField = run {
            // The default is remembered per registry, so the same instance is reused across
            // recompositions and is looked up again only when the registry changes.
            val registry = LocalViewModelRegistry.current
            val key = scopeKey(LocalScopeOwner.current)
            remember(registry) {
                registry.obtain(key, IdentifiedField::class, false, *emptyArray<Any>()) as IdentifiedField
            }
        },
    ) {
        val navigator = LocalNavigator.current
        ModalBottomSheet(vm, !ChartIcons.iconSettings.current, secondaryComposable)
        // Remembering the observer keyed on vm and navigator keeps one instance for each pair
        // across recompositions.
        val effect = remember(vm, navigator) {
            FlowObserver(vm, navigator, null, 29)
        }
        // The observer runs as the effect's coroutine keyed on vm only, so a new navigator alone
        // does not restart it, and leaving composition cancels it.
        LaunchedEffect(vm, effect)
    }

    @Composable
    fun depositContent(
        depositState: ChartData,
        currency: Currency2,
        amountReplacements: List<Any?>,
        onDepositEdited: (String) -> Unit,
        updateEffects: () -> Unit,
    ) {
        // This local state is reset to the passed value whenever depositState changes, so the
        // field shows the caller's latest amount.
        val sched = remember(depositState) {
            mutableStateOf(depositState)
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            // The upper bound given to the edit lambda is 500000000 for VndCurrency and 1000000
            // otherwise, matching depositLimit.
            val maxDeposit = remember(currency) {
                if (currency == VndCurrency) BigDecimal(500000000) else BigDecimal(1000000)
            }
            val inputColor = ThemeTextStyles.localTextStyle.current.inputColor
            // Keying on updateEffects keeps one callback object for the keyboard's Done action
            // until the caller passes a new function.
            val onDone = remember(updateEffects) {
                CallbackInvoker(updateEffects, 4)
            }
            LabeledInputField(
                sched.value,
                remember(onDepositEdited, currency, maxDeposit) {
                    // This lambda is rebuilt only when the edit callback, currency or cap changes,
                    // so the field sees the current cap after a currency switch.
                    ComposeLambda2(29, onDepositEdited, currency, maxDeposit)
                },
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                rememberComposableLambda(-1095344617, true, DynamicContentLambda(7, currency)),
                false,
                RequestConverter(),
                KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                KeyboardActions(onDone = onDone),
                null,
                0,
                1,
                inputColor,
                0L,
                0L,
                false,
                null,
            )
            VerticalSpace(8.dp)
            TickerPanel(
                Modifier.fillMaxWidth(1.0f),
                null,
                null,
                Arrangement.spacedBy(8.dp),
                Alignment.CenterVertically,
                null,
                false,
                null,
                remember(onDepositEdited, amountReplacements, currency) {
                    // The panel content gets amountReplacements together with the same edit
                    // callback and currency that the input field uses.
                    ScreenContentLambda(0, amountReplacements, onDepositEdited, currency)
                },
            )
        }
    }

    /**
     * setScale without a rounding mode only appends zeros for positive scales, so VndCurrency with
     * scale 2 gives 500000000.00. A negative scale that would drop nonzero digits throws
     * ArithmeticException.
     */
    fun depositLimit(currency: Currency2, scale: Int): BigDecimal =
        if (currency == VndCurrency) {
            BigDecimal.valueOf(500000000L).setScale(scale)
        } else {
            BigDecimal.valueOf(1000000L).setScale(scale)
        }

    /**
     * This uses the same scaling as depositLimit: VndCurrency with scale 0 gives 26000, and any
     * other currency with scale 2 gives 1.00.
     */
    fun depositMinimum(currency: Currency2, scale: Int): BigDecimal =
        if (currency == VndCurrency) {
            BigDecimal.valueOf(26000L).setScale(scale)
        } else {
            BigDecimal.valueOf(1L).setScale(scale)
        }
}
