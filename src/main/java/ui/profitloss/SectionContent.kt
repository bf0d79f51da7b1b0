/*
 * Provides several composable bodies behind one four-argument callable, and kind chooses which
 * body runs. Two bodies draw a secondary-colored label: one wraps it in a box and emits nothing
 * when the text is null, and the other draws it directly. Kind 2 builds a fast-trade screen from a
 * TradePanelState and TradeIntents, and kind 4 builds an instrument-details screen from an
 * InstrumentState and InstrumentIntents. Each branch casts the composer and change flags, decides
 * whether to run or skip to the group end, and opens, fills and closes layout nodes in strict
 * nesting order. The single text field is used as a label, a top-bar title or a fallback symbol.
 */
package ui.profitloss

import columns.ColumnModifiers
import com.litefinance.cabinet.R
import components.AppBars
import components.CommonComponents
import components.HostStates
import components.Spacers
import device.LayoutLocals
import device.WideLayout
import fasttrade.FastTradeInstrumentContent
import app.trade2.TradeIntents
import app.trade2.TradePanelState
import numberformat.NumberFormatter
import functions.QuadFunction
import graphics.ShapeConstants
import app.animation.SpecialEffectsUtil
import app.compose4.InstrumentComposables
import instrumentdetails.InstrumentContent
import instrumentdetails.InstrumentIntents
import instrumentdetails.InstrumentState
import labels.LabelContent
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.DefaultColumnScope
import lists.ListStates
import app.screen3.TextKt
import modifiers.BackHandlers
import modifiers.InsetModifiers
import modifiers.SurfaceModifiers
import modifiers.WindowInsetsHelper
import node.NodeSetters
import app.task.ComposeUtils
import runtime.Composer
import app.task.EmptyMarker
import screen.ScreenSetup
import shapes.RoundedShapes
import strings.StringResources
import symbols.SymbolNames
import theme.ColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import theme.TypographyLocals
import app.trading.ui.TradeScreens
import trading.TradeActionsContent
import app.chart.model.TradePermission
import debug.tokens.Alignment
import debug.tokens.ComposedModifierFactory
import debug.tokens.Modifier

/**
 * Kind values 0 to 4 select a branch, and any other value falls through to the last one. Only kind
 * 0 and the last branch check text for null.
 */
class SectionContent(
    val text: String?,
    val kind: Int,
) : QuadFunction {

    /**
     * first and second are read only by kinds 2 and 4, where they must be the screen state and the
     * intents. Every branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when bit 0x80 is set and bit 0x01 is clear,
                // for example changed = 128. Any other combination asks the composer to run the
                // body.
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val label = text
                    // A null label emits no node but still opens an empty replace group under a
                    // different key, so the end(false) below always has a matching start.
                    if (label != null) {
                        composer.startReplaceGroup(-1392978450)
                        val boxPolicy = BoxLayout.boxPolicy(Alignment.topStart, false)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val modifier = ComposedModifierFactory.materialize(composer, Modifier.empty)
                        val factory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeUtils.update(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                        ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                        TextKt.text(label, null, (composer.consume(ColorLocals.localColors) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body, composer, 0, 0, 65530)
                        // end(true) closes the box node first and end(false) then closes the
                        // replace group. Swapping them would unbalance the groups.
                        composer.end(true)
                    } else {
                        composer.startReplaceGroup(-1396557803)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    // Unlike kind 0, the text is drawn with no surrounding box and no null check,
                    // in secondary color and body style.
                    val color = (composer.consume(ColorLocals.localColors) as ThemeColors).textSecondary
                    val font = (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body
                    TextKt.text(this.text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, font, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = first as TradePanelState
                val intents = second as TradeIntents
                val composer = composerArg as Composer
                val changed = changedArg as Int
                var dirty: Int
                // When bits 0x6 are clear the caller did not report the state's status, so it is
                // compared here: 4 marks it changed and 2 unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(state)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The intents get the same treatment in bits 0x30, with 32 for changed and 16 for
                // unchanged. Bit 0x40 switches the check to an instance comparison.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(intents) else composer.changedInstance(intents)) 32 else 16)
                }
                // With the state unchanged (2), the intents unchanged (16) and bit 128 set, dirty
                // masked by 0x93 equals 146 and the second argument is false. For example, changed
                // = 0 with a changed state gives 4 or 16 = 20, which masks to 16, so the body
                // runs.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    ScreenSetup.configure(6, composer, false)
                    BackHandlers.handleBack(0, composer, intents.onBack, false)
                    // The insets are remembered here but applied only to the inner content column
                    // below, not to the root.
                    val insets = WindowInsetsHelper.rememberInsets(composer)
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = ColorLocals.localColors
                    val rootModifier = InsetModifiers.barsPadding(
                        androidx.compose.foundation.a_2.b(fill, (composer.consume(colorsLocal) as ThemeColors).background, ShapeConstants.rectangle)
                    )
                    val verticalArrangement = Arrangement.top
                    val horizontalAlignment = Alignment.start
                    val columnPolicy = ColumnLayout.columnPolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifier = ComposedModifierFactory.materialize(composer, rootModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeUtils.update(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUtils.update(composer, modifier, setModifier)
                    // The top bar receives three composable lambdas, each with a fixed key. The
                    // first is a title built from text, the second an instrument part given the
                    // intents, and the third actions given both the state and the intents.
                    AppBars.topBar(
                        null,
                        ComposableLambdas.create(743384761, true, LabelContent(this.text, 20), composer),
                        ComposableLambdas.create(658575290, true, FastTradeInstrumentContent(0, intents), composer),
                        ComposableLambdas.create(573765819, true, TradeActionsContent(24, state, intents), composer),
                        composer, 3504, 1
                    )
                    val columnScope = DefaultColumnScope.instance
                    val emptyModifier = Modifier.empty
                    // The inner column is weighted within the root column and padded by the
                    // remembered insets. The trade buttons are added to the root after this column
                    // closes.
                    val contentModifier = WindowInsetsHelper.insetsPadding(ColumnModifiers.weighted(columnScope, emptyModifier), insets)
                    val contentPolicy = ColumnLayout.columnPolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocals = composer.currentLocals()
                    val materializedContent = ComposedModifierFactory.materialize(composer, contentModifier)
                    // The factory and setter references are shared with the root node. This second
                    // node nests inside the root because the root is still open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, contentPolicy, setMeasurePolicy)
                    ComposeUtils.update(composer, contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        SpecialEffectsUtil.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, materializedContent, setModifier)
                    val wideSpacing = 16f
                    // buyText stays null unless there is an instrument with a buy price, and it
                    // becomes an empty string at the button call.
                    var buyText: String? = null
                    Spacers.vertical(wideSpacing, null, composer, 6)
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(wideSpacing, 0.0f, 2, emptyModifier)
                    val titleText = StringResources.string(R.string.signals_fastTrade_title, composer)
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).title
                    TextKt.text(titleText, titleModifier, (composer.consume(colorsLocal) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528)
                    val narrowSpacing = 8f
                    Spacers.vertical(narrowSpacing, null, composer, 6)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(wideSpacing, 0.0f, 2, emptyModifier)
                    val descriptionText = StringResources.string(R.string.signals_fastTrade_description, composer)
                    val descriptionStyle = (composer.consume(typographyLocal) as ThemeTypography).caption
                    TextKt.text(descriptionText, descriptionModifier, (composer.consume(colorsLocal) as ThemeColors).textTertiary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 65528)
                    Spacers.vertical(24f, null, composer, 6)
                    val chart = state.chart
                    val instrument = state.instrument
                    val permission = state.permission
                    // The chart card appears only when state.chart is non-null. The empty replace
                    // group in the else branch keeps the following end(false) matched.
                    if (chart != null) {
                        composer.startReplaceGroup(-2005196586)
                        val chartModifier = SurfaceModifiers.surface(
                            androidx.compose.foundation.layout.a_2.o(wideSpacing, 0.0f, 2, emptyModifier),
                            (composer.consume(colorsLocal) as ThemeColors).surface, RoundedShapes.rounded(wideSpacing), false, null, 28
                        )
                        TradeScreens.chart(state.chart, intents.onChartEvent, chartModifier, composer, 0, 0)
                    } else {
                        composer.startReplaceGroup(-2009556860)
                    }
                    composer.end(false)
                    Spacers.vertical(narrowSpacing, null, composer, 6)
                    CommonComponents.divider(0.0f, composer, 0, 1)
                    val account = state.account
                    val title = state.title
                    val form = state.form
                    val onFormEvent = intents.onFormEvent
                    val formModifier = androidx.compose.foundation.layout.a_2.o(wideSpacing, 0.0f, 2, emptyModifier)
                    // The order form always renders, given the form state, volume, account and
                    // title from state and the same modifier construction as the texts above.
                    TradeScreens.orderForm(form, onFormEvent, state.volume, formModifier, account, title, composer, 3072)
                    // Closes the inner column, so the trade buttons below become children of the
                    // root column, placed after the weighted content.
                    composer.end(true)
                    // Buttons appear only when the permission is a TradePermission. A null or any
                    // other permission leaves only an empty group.
                    if (permission is TradePermission) {
                        composer.startReplaceGroup(-129746744)
                        val buttonsModifier = androidx.compose.foundation.layout.a_2.m(emptyModifier, wideSpacing)
                        val sellPrice = if (instrument != null) instrument.sellPrice else null
                        // A missing instrument or sell price gives an empty label instead of null.
                        // For example, instrument == null gives sellText = "" and a null buyText,
                        // which is then passed as "".
                        var sellText: String? = if (sellPrice != null) NumberFormatter.format(sellPrice, null) else null
                        if (sellText == null) {
                            sellText = ""
                        }
                        if (instrument != null) {
                            val buyPrice = instrument.buyPrice
                            if (buyPrice != null) {
                                buyText = NumberFormatter.format(buyPrice, null)
                            }
                        }
                        TradeScreens.tradeButtons(permission, sellText, buyText ?: "", intents.onSell, intents.onBuy, buttonsModifier, composer, 196608)
                    } else {
                        composer.startReplaceGroup(-134909298)
                    }
                    composer.end(false)
                    // The root column is closed last, after the replace group, which keeps the
                    // nesting balanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val color = (composer.consume(ColorLocals.localColors) as ThemeColors).textSecondary
                    val font = (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body
                    // Draws the same unboxed secondary label as kind 1.
                    TextKt.text(this.text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, font, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val state = first as InstrumentState
                val intents = second as InstrumentIntents
                val composer = composerArg as Composer
                val changed = changedArg as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    // The dirty flags are computed as in kind 2 for bits 0x6 and 0x30, except that
                    // the intents are always compared with changed. The combined result is kept in
                    // flags.
                    dirty = (if (composer.changed(state)) 4 else 2) or changed
                }
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changed(intents)) 32 else 16) else dirty
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    ScreenSetup.configure(6, composer, false)
                    BackHandlers.handleBack(0, composer, intents.onBack, false)
                    // The host state and the three list states are remembered in a fixed order and
                    // passed together into the content lambda. The order of these calls must not
                    // change between recompositions.
                    val hostState = HostStates.rememberHostState(composer)
                    val firstListState = ListStates.rememberListState(0, composer, 0, 3)
                    val secondListState = ListStates.rememberListState(0, composer, 0, 3)
                    val thirdListState = ListStates.rememberListState(0, composer, 0, 3)
                    val selectedTab = state.selectedTab
                    val instrument = state.instrument
                    val listing = state.listing
                    val grouped = state.grouped
                    // Using or instead of || makes every changed call run on each pass, so the
                    // recorded comparisons keep a fixed sequence. A short-circuit would skip some
                    // of them.
                    val countInputsChanged = composer.changedInt(selectedTab.ordinal) or composer.changed(listing) or composer.changed(grouped)
                    var rememberedCount: Any? = composer.rememberedValue()
                    val empty = EmptyMarker.value
                    // Number of rows shown for the selected tab
                    if (countInputsChanged || rememberedCount === empty) {
                        val ordinal = state.selectedTab.ordinal
                        var count: Int
                        // Ordinal 3 counts the listing's items. Ordinal 5 counts one row per group
                        // key, plus every element, plus one. Any other tab gives 0. For example,
                        // two groups with 3 and 4 elements give 2 + 7 + 1 = 10, and a null grouped
                        // gives 0 + 0 + 1 = 1.
                        if (ordinal != 3) {
                            if (ordinal != 5) {
                                count = 0
                            } else {
                                val groups = if (grouped != null) grouped.groups else null
                                val keyCount = (groups ?: emptyMap()).keys.size
                                val groupValues = if (grouped != null) grouped.groups.values else null
                                var elementCount = 0
                                for (group in groupValues ?: emptyList()) {
                                    elementCount += group.elements.size
                                }
                                count = keyCount + elementCount + 1
                            }
                        } else {
                            val items = if (listing != null) listing.items else null
                            count = (items ?: emptyList()).size
                        }
                        rememberedCount = count
                        composer.updateRememberedValue(rememberedCount)
                    }
                    // The remembered value is read back as a Number, whether it was just computed
                    // or stored on an earlier pass.
                    val itemCount = (rememberedCount as Number).toInt()
                    // wideLayout is true only when the layout local is a WideLayout instance.
                    val wideLayout = composer.consume(LayoutLocals.localLayout) is WideLayout
                    val groupsChanged = composer.changed(if (grouped != null) grouped.groups else null)
                    var rememberedEntries: Any? = composer.rememberedValue()
                    // The group entries are turned into a list once per change of the groups map.
                    // A null grouped gives an empty list, so the content lambda never receives
                    // null.
                    if (groupsChanged || rememberedEntries === empty) {
                        val entrySet = if (grouped != null) grouped.groups.entries else null
                        val entryList = if (entrySet != null) entrySet.toList() else null
                        rememberedEntries = entryList ?: emptyList()
                        composer.updateRememberedValue(rememberedEntries)
                    }
                    val entries = rememberedEntries as List<*>
                    val rootModifier = InsetModifiers.barsPadding(androidx.compose.foundation.layout.d_2.c)
                    val columnPolicy = ColumnLayout.columnPolicy(Arrangement.top, Alignment.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifier = ComposedModifierFactory.materialize(composer, rootModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                    val fallbackTitle = this.text
                    // The title prefers the instrument's symbol and falls back to text when there
                    // is no instrument or when the display call returns null.
                    var title: String? = if (instrument != null) SymbolNames.display(instrument.symbol) else null
                    if (title == null) {
                        title = SymbolNames.display(fallbackTitle)
                    }
                    val description = if (instrument != null) instrument.description else null
                    val onBack = intents.onBack
                    val onFavoriteClick = intents.onFavoriteClick
                    // Favorite defaults to false, and the fourth argument is false while the
                    // instrument is null.
                    InstrumentComposables.header(title, description, if (instrument != null) instrument.favorite else false, instrument != null, onBack, onFavoriteClick, composer, 0)
                    // The body is delegated to a container driven by state.screenState. Its lambda
                    // captures the state, the list states, the fallback title, the intents, the
                    // host state, itemCount, wideLayout and entries.
                    CommonComponents.container(state.screenState, null, null,
                        ComposableLambdas.create(503237103, true,
                            InstrumentContent(state, firstListState, secondListState, thirdListState, fallbackTitle, intents, hostState, itemCount, wideLayout, entries), composer),
                        composer, 3072, 6)
                    // Closes the root column before the overlays, so they are emitted as its
                    // siblings, not as its children.
                    composer.end(true)
                    // The forwarded flags are masked to 0x7e, which keeps the state and intents
                    // bits and drops bits 0x01 and 0x80.
                    InstrumentComposables.overlays(state, intents, composer, flags and 0x7e)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Draws the same boxed, null-checked label as kind 0, with different group keys
                // only.
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val label = text
                    if (label != null) {
                        composer.startReplaceGroup(-1777634771)
                        val boxPolicy = BoxLayout.boxPolicy(Alignment.topStart, false)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val modifier = ComposedModifierFactory.materialize(composer, Modifier.empty)
                        val factory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeUtils.update(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                        ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                        TextKt.text(label, null, (composer.consume(ColorLocals.localColors) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body, composer, 0, 0, 65530)
                        composer.end(true)
                    } else {
                        composer.startReplaceGroup(-1779888223)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
