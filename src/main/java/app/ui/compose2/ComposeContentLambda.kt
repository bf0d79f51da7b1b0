/*
 * Bundles a composable call with up to four captured arguments into one Function2<Composer, Int,
 * Unit> object. An integer kind chooses which screen or component to render. Each constructor
 * fixes a kind and places its values into the first to fourth slots and into changedBits. invoke
 * switches on kind, casts the slots back to the types that branch expects, and forwards them
 * together with the composer. Most branches are thin forwarders that pass changedBits through
 * updateChangedFlags with its lowest bit set, while kinds 4 and 5 render content themselves and
 * can skip. The slot order a constructor uses must match the casts in its branch, or invoke throws
 * ClassCastException.
 */
package app.ui.compose2

import actions.ActionLambda
import android.content.Context
import app.actions2.ChallengePeriod
import challengeui.ChallengeScreens
import app.common.model.ChartData
import app.chart3.ChartComposables
import chartui.ChartInputs
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import app.feedback2.ComposeLambda
import app.util3.ContestContent
import app.contest3.ContestCardsKt
import app.datepicker.DateComposables
import app.details.BaseViewModel
import graphics.RectangleShapeKt
import inputs.MoneyFields
import intents.IntentHandlers
import intents.IntentScreens
import app.coroutines2.ScreenIntents
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui.lambda.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.PaddingValues
import layout.WindowInsetsPadding
import app.limits.CalculatorViewModel
import app.locale2.AppLocaleUM
import locales.LocaleCards
import app.market.Signal
import material.Texts
import material.TradeScreensModifier
import currency2.Money
import node.NodeSetters
import orders.OrderScreens
import app.trading.ui.TradeOrderRows
import app.graphics.Painter
import ui.profitloss.PaymentComponents
import period.ProfitLossPeriod
import app.flow.transform.AccountModePresenter
import resources.PainterResources
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerSentinels
import app.task.MutableState
import runtime.State
import screens.ContentLambda
import scrolling.ScrollState
import search.SearchScreen
import app.form3.SelectorField
import signals.SignalText
import singletons.ButtonSingletons
import strings.StringResources
import style.TextAlign
import app.ui.theme.ThemeColors
import theme.ThemeColorsKt
import app.ui.theme.ThemeTypography
import theme.ThemeTypographyKt
import app.chartui.TrailingStopCallbacks
import app.chartui.TrailingStopState
import debug.tokens.Alignment
import debug.tokens.ComposedModifier
import debug.tokens.Modifier
import app.wallet3.WalletComponentsKt
import app.ui2.AppScaffold
import app.ui2.ImageComposables
import app.ui2.ProfitLossWidgets

/**
 * The primary constructor leaves every slot untyped, so a caller using it directly must supply
 * values whose runtime types match the casts of the chosen kind. Any kind not listed in invoke,
 * including negatives and values above 17, runs the wallet section branch.
 */
class ComposeContentLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    changedBits: Int,
    kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the profit-and-loss widget variant (kind 5). Here changedBits is not a flag set but
     * the key used to pick an entry from config.periods. The three states are read back as State
     * in invoke.
     */
    constructor(
        context: Context,
        changedBits: Int,
        snapshotState: MutableState<*>,
        configState: MutableState<*>,
        visibleState: MutableState<*>,
    ) : this(context, snapshotState, configState, visibleState, changedBits, 5)

    /**
     * Builds the kind 14 chart input. changedBits is forwarded unchanged as an argument of
     * chartInput, while the flags given to that call are a fixed value.
     */
    constructor(
        chart: ChartData,
        onError: Function1<*, *>,
        text: String,
        modifier: Modifier,
        changedBits: Int,
        unusedFlags: Int,
    ) : this(
        first = chart,
        second = onError,
        third = text,
        fourth = modifier,
        changedBits = changedBits,
        kind = 14,
    )

    /**
     * Builds the kind 16 money field. The slot order differs from the parameter order: modifier
     * goes into fourth and changedBits into the flag slot, and moneyField later receives
     * changedBits as a plain argument.
     */
    constructor(
        label: String,
        money: Money,
        hint: String,
        changedBits: Int,
        modifier: Modifier,
        unusedFlags: Int,
    ) : this(label, money, hint, modifier, changedBits, 16)

    /**
     * Builds the kind 4 screen. titleRes is stored in the changedBits slot and later resolved with
     * stringResource. message moves ahead of onAction, so the slots read onBack, presenter,
     * message, onAction.
     */
    constructor(
        onBack: Function0<*>,
        presenter: AccountModePresenter,
        titleRes: Int,
        message: String?,
        onAction: Function0<*>,
    ) : this(onBack, presenter, message, onAction, titleRes, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The forwarding branches all follow the same shape: cast four slots, then call one
            // composable, appending the composer and the stored flags with bit 1 set, passed
            // through updateChangedFlags.
            0 -> {
                val screen = first as TradeScreens
                val args = second as TradeScreensArgs
                val callbacks = third as TradeScreensCallbacks
                val screenModifier = fourth as TradeScreensModifier
                screen.tradeScreen(args, callbacks, screenModifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            1 -> {
                val date = first as LocalDate
                val onDateSelected = second as Function1<Any?, Unit>
                val onDismiss = third as Function0<Unit>
                val onConfirm = fourth as Function0<Unit>
                DateComposables.dateSelector(date, onDateSelected, onDismiss, onConfirm, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            2 -> {
                val locale = first as AppLocaleUM
                val items = second as List<*>
                val onSelect = third as Function1<Any?, Unit>
                val modifier = fourth as Modifier
                LocaleCards.localeCards(locale, items, onSelect, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            3 -> {
                val withdrawal = first as Withdrawal
                val text = second as String
                val padding = third as PaddingValues
                val onClick = fourth as Function0<Unit>
                PaymentComponents.paymentScreen(withdrawal, text, padding, onClick, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            4 -> {
                val onBack = first as Function0<Unit>
                val presenter = second as AccountModePresenter
                val message = third as String?
                val onAction = fourth as Function0<Unit>
                // Asks the composer whether to render, passing the lowest bit of changed and
                // whether its low two bits differ from 2. For example, changed = 2 passes (0,
                // false) and changed = 3 passes (1, true). When the composer declines,
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier.Companion
                    val paddedModifier = WindowInsetsPadding.systemBarsPadding(modifier)
                    val colorsLocal = ThemeColorsKt.LocalThemeColors
                    // Builds the outer modifier: system-bar insets padding first, then the theme
                    // background drawn with a rectangle shape, then another foundation layout
                    // modifier chained with then.
                    val rootModifier = androidx.compose.foundation.a_2.b(
                        paddedModifier,
                        (composer.consume(colorsLocal) as ThemeColors).background,
                        RectangleShapeKt.RectangleShape,
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    // The measure policy, key hash, composition locals and materialized modifier
                    // are gathered before the node starts, because the node setters below apply
                    // exactly these values to the created or reused node.
                    val rootPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val rootKeyHash = composer.compoundKeyHash
                    val rootLocals = composer.currentCompositionLocalMap()
                    val rootMaterialized = ComposedModifier.materialize(composer, rootModifier)
                    val factory = NodeSetters.factory
                    // Outer column node
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused, so the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeRuntime.applyUpdate(composer, rootPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeRuntime.applyUpdate(composer, rootLocals, setLocalMap)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only when inserting or when the value
                    // remembered in this slot differs from the current hash, so an unchanged hash
                    // is not reapplied on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                        ComposeLambda.applyCompositeKeyHash(rootKeyHash, composer, rootKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeRuntime.applyUpdate(composer, rootMaterialized, setModifier)
                    // Shows a top bar with an empty title. Its content slot is a composable lambda
                    // built from onBack and presenter and remembered under a fixed key, so the
                    // same lambda object is kept across recompositions.
                    TopBars.topBar(
                        "",
                        null,
                        null,
                        ComposableLambdas.rememberComposableLambda(538815682, true, ContentLambda(21, onBack, presenter), composer),
                        null,
                        composer,
                        3078,
                        22,
                    )
                    // This single value is used three times: for the inner column modifier, for
                    // the gap between title and message, and for the space after the button.
                    val spacing = 16f
                    // The inner modifier is built on the plain Modifier.Companion rather than on
                    // rootModifier, so the insets padding and background stay on the outer column
                    // only.
                    val contentModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, modifier)
                    // The inner column centres its children both vertically and horizontally.
                    val contentPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocals = composer.currentCompositionLocalMap()
                    val contentMaterialized = ComposedModifier.materialize(composer, contentModifier)
                    // Inner centered column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.applyUpdate(composer, contentPolicy, setMeasurePolicy)
                    ComposeRuntime.applyUpdate(composer, contentLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        ComposeLambda.applyCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
                    }
                    ComposeRuntime.applyUpdate(composer, contentMaterialized, setModifier)
                    val columnScope = ColumnScopeInstance
                    // This weighted spacer and the one after the message take up the free height
                    // around the image, title and message.
                    Spacers.weightSpacer(columnScope, null, composer, 6, 1)
                    val painter: Painter
                    // The image follows the theme's isLight flag. The light and dark drawables
                    // each sit in their own replace group with a distinct key, so switching theme
                    // swaps the group instead of mixing slot contents.
                    if ((composer.consume(colorsLocal) as ThemeColors).isLight) {
                        composer.startReplaceGroup(1104336492)
                        painter = PainterResources.painterResource(com.litefinance.cabinet.R.drawable.img_lego_light_1024, 0, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1104422765)
                        painter = PainterResources.painterResource(com.litefinance.cabinet.R.drawable.img_lego_dark_1024, 0, composer)
                        composer.end(false)
                    }
                    ImageComposables.image(painter, null, null, null, null, 0.0f, null, composer, 48, 124)
                    Spacers.heightSpacer(32f, null, composer, 6)
                    val titleModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // For this kind, changedBits holds the title's string resource id, set by the
                    // constructor taking titleRes.
                    val title = StringResources.stringResource(changedBits, composer)
                    val titleColor = (composer.consume(colorsLocal) as ThemeColors).textPrimary
                    val typographyLocal = ThemeTypographyKt.LocalThemeTypography
                    val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).headline
                    Texts.text(title, titleModifier, titleColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65016)
                    Spacers.heightSpacer(spacing, null, composer, 6)
                    val messageModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // A null message is shown as an empty text, so the title, spacer and button
                    // keep their positions.
                    val messageText = message ?: ""
                    val messageColor = (composer.consume(colorsLocal) as ThemeColors).textTertiary
                    val messageStyle = (composer.consume(typographyLocal) as ThemeTypography).body
                    Texts.text(messageText, messageModifier, messageColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65016)
                    Spacers.weightSpacer(columnScope, null, composer, 6, 1)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The click handler is remembered and rebuilt only when onAction or presenter
                    // changed, or when nothing was remembered yet (the EMPTY sentinel). Otherwise
                    // the button receives the same lambda object as before.
                    val invalid = composer.changed(onAction) or composer.changed(presenter)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerSentinels.EMPTY) {
                        onClick = ActionLambda(onAction, presenter, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.primaryButton(
                        onClick as Function0<Unit>,
                        buttonModifier,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ButtonSingletons.confirmContent,
                        composer,
                        100663344,
                        252,
                    )
                    Spacers.heightSpacer(spacing, null, composer, 6)
                    // Closes the inner column node and then the outer one, matching the two
                    // startReusableNode calls in reverse order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val context = first as Context
                val snapshotState = second as State<*>
                val configState = third as State<*>
                val visibleState = fourth as State<*>
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // snapshotState must hold a ProfitLossSnapshot, configState a ProfitLossConfig
                    // and visibleState a Boolean; any other value throws on these casts.
                    val snapshot = snapshotState.value as ProfitLossSnapshot
                    val config = configState.value as ProfitLossConfig
                    // changedBits selects the period from config.periods. A null entry falls back
                    // to config.defaultPeriod in the call below.
                    val period = config.periods[changedBits] as ProfitLossPeriod?
                    ProfitLossWidgets.profitLossWidget(
                        context,
                        snapshot,
                        period ?: config.defaultPeriod,
                        visibleState.value as Boolean,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val rows = first as TradeOrderRows
                val money = second as Money
                val amount = third as BigDecimal
                val modifier = fourth as Modifier
                rows.orderRow(money, amount, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            7 -> {
                val viewModel = first as CalculatorViewModel
                val otherViewModel = second as CalculatorViewModel
                val scrollState = third as ScrollState
                val modifier = fourth as Modifier
                OrderScreens.calculatorPanel(viewModel, otherViewModel, scrollState, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            8 -> {
                val state = first as TrailingStopState
                val callbacks = second as TrailingStopCallbacks
                val scrollState = third as ScrollState
                val modifier = fourth as Modifier
                OrderScreens.trailingStopPanel(state, callbacks, scrollState, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            9 -> {
                val intents = first as ScreenIntents
                val viewModel = second as BaseViewModel
                val handlers = third as IntentHandlers
                val modifier = fourth as Modifier
                IntentScreens.intentScreen(intents, viewModel, handlers, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            10 -> {
                val topContent = first as ComposableLambda
                val bodyContent = second as ComposableLambda
                val bottomContent = third as ComposableLambda
                val modifier = fourth as Modifier
                AppScaffold.appScaffold(topContent, bodyContent, bottomContent, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            11 -> {
                val period = first as ChallengePeriod
                val content = second as ContestContent
                val onClick = third as Function0<Unit>
                val modifier = fourth as Modifier
                ChallengeScreens.challengeCard(period, content, onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            12 -> {
                val items = first as List<*>
                val onClick = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val modifier = fourth as Modifier
                ContestCardsKt.contestCards(items, onClick, onSelect, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            13 -> {
                val field = first as SelectorField
                val onClick = second as Function0<Unit>
                val onClear = third as Function0<Unit>
                val modifier = fourth as Modifier
                SearchScreen.searchField(field, onClick, onClear, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            14 -> {
                val chart = first as ChartData
                val onError = second as Function1<Any?, Unit>
                val text = third as String
                val modifier = fourth as Modifier
                // changedBits already goes to chartInput as a real argument, so the changed mask
                // for this call is derived from a fixed value instead of from the stored flags.
                val flags = ComposeRuntime.updateChangedFlags(3073)
                ChartInputs.chartInput(chart, onError, text, modifier, changedBits, composer, flags)
            }
            15 -> {
                val items = first as List<*>
                val onSelect = second as Function1<Any?, Unit>
                val onDismiss = third as Function0<Unit>
                val onConfirm = fourth as Function0<Unit>
                ChartComposables.chartList(items, onSelect, onDismiss, onConfirm, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            16 -> {
                val label = first as String
                val money = second as Money
                val hint = third as String
                val modifier = fourth as Modifier
                // As in kind 14, changedBits is passed to moneyField as an argument, and the
                // changed mask comes from a fixed value.
                val flags = ComposeRuntime.updateChangedFlags(24577)
                MoneyFields.moneyField(label, money, hint, changedBits, modifier, composer, flags)
            }
            17 -> {
                val signal = first as Signal
                val formatter = second as LabelFormatter
                val signalText = third as SignalText
                val onSelect = fourth as Function1<Any?, Unit>
                WalletComponentsKt.signalCard(signal, formatter, signalText, onSelect, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
            else -> {
                // This is the fallback for every unmatched kind. It expects a String title, a
                // click handler, a two-argument content lambda and a Modifier.
                val title = first as String
                val onClick = second as Function0<Unit>
                val content = third as Function2<Any?, Any?, Unit>
                val modifier = fourth as Modifier
                WalletComponentsKt.walletSection(title, onClick, content, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            }
        }
    }

    /**
     * Selects the branch in invoke. It is set once by a constructor and is read-only afterwards.
     */
    @JvmField
    val kind: Int = kind
    /**
     * Depending on kind, holds the changed flags forwarded to the wrapped call, a string resource
     * id (kind 4), a period key (kind 5) or a plain argument (kinds 14 and 16).
     */
    @JvmField
    val changedBits: Int = changedBits
    /**
     * These untyped argument slots have no meaning of their own; invoke casts them according to
     * kind.
     */
    @JvmField
    val first: Any? = first
    @JvmField
    val second: Any? = second
    @JvmField
    val third: Any? = third
    @JvmField
    val fourth: Any? = fourth
}
