/*
 * Runs one of twenty-six UI content bodies, picked by caseIndex, and feeds it the two captured
 * keys as inputs. invoke treats its first argument as the ComposerScope. In the cases that read
 * its second argument, that argument is an Int of change bits. Each case casts the keys to its own
 * expected types. Some cases only forward to a composable elsewhere, while others build layout
 * nodes, remembered values, effects and replace groups inline through the composer. Every start
 * call a case makes is closed by a matching end call inside that same case.
 */
package app.instrument.detail

import android.graphics.Bitmap
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.AnimationSpecs
import app.accounts.AccountTabs
import app.accounts.AccountsActions
import app.accounts.AccountsButtons
import app.accounts.AccountsContent
import app.accounts.AccountsState
import app.accountui.TabSelect
import app.analytics.Analytics
import app.analytics.AnalyticsLocals
import app.cards.CardModel
import app.chartui.ChartComposables
import app.charts.ChartModel
import app.compare.CompareActions
import app.compare.CompareComposables
import app.compare.CompareState
import app.dates.DateFormats
import app.deposit.DepositViewModel
import app.depositflow.DepositCallbacks
import app.depositflow.DepositScreen
import app.depositui.DepositContentLambda
import app.design.Components
import app.design.ItemStyle
import app.design.LayoutKit
import app.design.Refreshables
import app.design.TabRows
import app.design.ToolbarIcon
import app.design.TopBars
import app.designkit.AmountColors
import app.designkit.NavHosts
import app.designkit.ScreenBackground
import app.designkit.SystemInsets
import app.details.ActionModel
import app.details.DatedItem
import app.details.DetailsModel
import app.details.SectionModel
import app.details.SectionState
import app.details.SummaryModel
import app.effects.CollectStoreEffect
import app.effects.StoreDisposer
import app.effects.TrackScreenEffect
import app.filters.FilterState
import app.filterui.FilterActions
import app.filterui.FilterComposables
import app.formatting.MoneyFormat
import app.graphs.GraphBuilder
import app.headers.HeaderComposables
import app.headers.HeaderSize
import app.items.ItemModel
import app.locals.DepositLocal
import app.notices.NoticeState
import app.noticeui.NoticeClick
import app.onboarding.OnboardingLambda
import app.payargs.PaymentArgs
import app.payargs.PaymentArgsData
import app.payment.PaymentComposables
import app.payment.PaymentParams
import app.paymentvm.PaymentViewModel
import app.paymethods.PaymentMethod
import app.profile.ProfileArgs
import app.progress.ProgressBars
import app.qr.QrComposables
import app.quotes.QuoteData
import app.registration.CompleteActions
import app.registration.CompleteState
import app.replenish.ReplenishActions
import app.replenish.ReplenishState
import app.replenish.ReplenishTopBarAction
import app.replenishui.ReplenishListLambda
import app.resources.StringLookup
import app.routing.LinkOpener
import app.routing.Router
import app.routing.RoutingLocals
import app.scopes.ScopeModifiers
import app.instrument.detail.ScreenLambda
import app.sections.SectionComposables
import app.settings.FactoryLambda
import app.settings.SettingsComposables
import app.settings.SettingsState
import app.strings.GroupedStrings
import app.support.SupportComposables
import app.support.SupportState
import app.tablabels.TabLabel
import app.tasks.TaskScope
import app.tasks.Tasks
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ColorLocals
import app.theme.TypographyLocals
import app.toolbar.ToolbarClick
import app.toolbar.ToolbarState
import app.transitionspecs.FadeTransition
import app.twofactor.TwoFactorActions
import app.twofactor.TwoFactorState
import app.twofactorui.TwoFactorComposables
import app.viewmodels.EventSink
import app.viewmodels.ScreenStore
import app.viewmodels.ViewModelLocals
import app.viewmodels.ViewModelSource
import app.wallet.MonthSummary
import app.wallet.WalletActions
import app.wallet.WalletState
import app.walletui.WalletComposables
import checks.Preconditions
import com.litefinance.cabinet.R
import gestures.Direction
import helpers.NodeHelpers
import lambdas.LambdaHolder
import lambdas.Lambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeHolder
import layout.RowPolicies
import lazylist.ListScrollStates
import material.Texts
import navigation.NavHostHandle
import node.NodeOps
import runtime.ComposerScope
import runtime.RuntimeUtils
import runtime.Sentinels
import transitions.SlideTransition
import transitions.TransitionFactory
import transitions.TransitionSpec
import debug.tokens.Alignments
import debug.tokens.ModifierRoot
import debug.tokens.Modifiers
import debug.tokens.UiModifier
import java.math.BigDecimal
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function2

/**
 * One class serves every screen piece, so a caseIndex and its two keys must be built together:
 * each case casts key1 and key2 to different types. Any index outside 0 to 24 lands in the wallet
 * branch.
 */
class DispatchingLambda(
    @JvmField val caseIndex: Int,
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Offers a keys-first argument order and passes key1, key2 and caseIndex on to the primary
     * constructor.
     */
    constructor(key1: Any?, key2: Any?, arity: Int, caseIndex: Int) : this(caseIndex, key1, key2)

    /**
     * p1 must always be the ComposerScope. In cases 9, 12 to 15, 17, 20, 21, 23 and 24, p2 must be
     * an Int of change bits; the other cases ignore p2. A key or argument of the wrong type makes
     * its cast throw. Most arms return Unit, but arms 18 and 19 have no return of their own and
     * reach the final return null. The suppression covers casts to function types, whose parameter
     * and return types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Root modifier from which cases 13, 14, 17, 20 and 21 start their modifier chains.
        val modifier = ModifierRoot.INSTANCE
        // Marks a remembered slot that holds nothing yet. It is compared by identity, so each
        // remembered object below is built on the first pass even when no input reports a change.
        val empty = Sentinels.EMPTY
        val second = key2
        val first = key1
        // Only caseIndex picks the arm. The else arm also takes negative values and any value
        // above 24.
        when (caseIndex) {
            0 -> {
                val offset = first as ZoneOffset
                // Star projections mean only the LinkedHashMap class of key2 is checked here, not
                // its key or value types.
                val map = second as LinkedHashMap<*, *>
                val composer = p1 as ComposerScope
                // Delegating arms pass fixed flags from RuntimeUtils.changedFlags in place of p2,
                // so the caller's change bits never reach these callees.
                DetailComposables.OffsetGroups(offset, map, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            1 -> {
                val item = first as ItemModel
                val style = second as ItemStyle
                val composer = p1 as ComposerScope
                DetailComposables.ItemContent(item, style, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            2 -> {
                // Any Map.Entry is accepted; its key and value types are not checked by this cast.
                val entry = first as Map.Entry<*, *>
                val entryModifier = second as UiModifier
                val composer = p1 as ComposerScope
                // This arm and arm 8 pass changedFlags(49), while most other forwarding arms pass
                // 1. The value goes to the callee unchanged.
                DetailComposables.EntryRow(entry, entryModifier, composer, RuntimeUtils.changedFlags(49))
                return Unit
            }
            3 -> {
                val section = first as SectionModel
                val sectionState = second as SectionState
                val composer = p1 as ComposerScope
                DetailComposables.SectionContent(section, sectionState, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            4 -> {
                val offset = first as ZoneOffset
                val datedItem = second as DatedItem
                val composer = p1 as ComposerScope
                DetailComposables.DatedContent(offset, datedItem, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            5 -> {
                val summary = first as SummaryModel
                val summaryModifier = second as UiModifier
                val composer = p1 as ComposerScope
                SectionComposables.Summary(summary, summaryModifier, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            6 -> {
                val details = first as DetailsModel
                val detailsModifier = second as UiModifier
                val composer = p1 as ComposerScope
                SectionComposables.Details(details, detailsModifier, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            7 -> {
                val action = first as ActionModel
                // The function-type cast checks only that key2 is a zero-argument function. Its
                // declared Unit return is not verified.
                val onClick = second as () -> Unit
                val composer = p1 as ComposerScope
                SectionComposables.Action(action, onClick, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            8 -> {
                val card = first as CardModel
                val cardModifier = second as UiModifier
                val composer = p1 as ComposerScope
                SectionComposables.Card(card, cardModifier, composer, RuntimeUtils.changedFlags(49))
                return Unit
            }
            9 -> {
                val router = first as Router
                val toolbarState = second as ToolbarState
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 passes (0, false) and changed = 3 passes (1, true).
                // When it declines, skipToGroupEnd is called and nothing below runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = ToolbarIcon.BACK
                    // A non-short-circuit or is used so both changed calls always run. This keeps
                    // the sequence of composer calls the same on every pass.
                    val invalid = composer.changed(router) or composer.changed(toolbarState)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt when the router or toolbar state changed, or
                    // when the slot is still empty. Otherwise the stored instance is reused, so
                    // Button receives the same object across passes.
                    if (invalid || onClick === empty) {
                        onClick = ToolbarClick(router, toolbarState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    app.ui.compose2.Button(onClick as () -> Unit, null, null, 0L, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val supportState = first as SupportState
                val onClick = second as () -> Unit
                val composer = p1 as ComposerScope
                SupportComposables.Screen(supportState, onClick, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            11 -> {
                val chart = first as ChartModel
                val chartModifier = second as UiModifier
                val composer = p1 as ComposerScope
                ChartComposables.Chart(chart, chartModifier, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            12 -> {
                val compareState = first as CompareState
                val compareActions = second as CompareActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val firstQuote = compareState.first
                    // Both quotes must be loaded before the comparison is shown
                    if (firstQuote != null && firstQuote.data is QuoteData &&
                        compareState.second.let { it != null && it.data is QuoteData }
                    ) {
                        // Content and placeholder open replace groups with different keys, so
                        // switching between them swaps the group instead of updating one in place.
                        // If the first quote is loaded but the second is null or holds other data,
                        // the placeholder branch runs.
                        composer.startReplaceGroup(-1791640147)
                        CompareComposables.Content(compareState, compareActions, null, composer, 0)
                        // Closes the replace group opened just above, keeping the group nesting
                        // equal in both branches.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1791520487)
                        CompareComposables.Placeholder(null, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val summary = first as MonthSummary
                val total = second as BigDecimal
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The 8f spacing declared next is used twice: as the column's child spacing
                    // and again in the progress bar's modifier chain.
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val spacing = 8f
                    // The column has two children, the label row and the progress bar, stacked
                    // with spacedBy(8) and start alignment.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    // Key hash, local map and materialized modifier are read before
                    // startReusableNode, then written into the node through the NodeOps setters
                    // below.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = Modifiers.materialize(composer, columnModifier)
                    val factory = NodeOps.nodeFactory
                    // Emits the column node
                    composer.startReusableNode()
                    // A node is created only while inserting. On later passes useNode takes the
                    // existing one, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeUtils.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    RuntimeUtils.set(composer, columnLocals, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from columnKeyHash. Otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeUtils.set(composer, columnMaterialized, setModifier)
                    val horizontalPadding = 16f
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f
                    )
                    val centerVertically = Alignments.centerVertically
                    // Row children are start-arranged and centred vertically, so the label and
                    // amount share one baseline area.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                    // Emits the row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.set(composer, rowPolicy, setMeasurePolicy)
                    RuntimeUtils.set(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeUtils.set(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The label gets LayoutWeightElement(1.0f, true), so it takes the row width
                    // left over after the amount.
                    val labelModifier = androidx.compose.foundation.layout.a_2.q(
                        LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 12f, 0.0f, 11
                    )
                    val month: YearMonth = summary.month
                    val amount = summary.amount
                    // The label text is the summary month formatted with the pattern from
                    // DateFormats.monthYear.
                    val label = month.format(DateFormats.monthYear())
                    val typographyLocal = TypographyLocals.localTypography
                    // Both text styles and colours are read from composition locals, so they
                    // follow whatever theme values are provided above this call.
                    val labelStyle = (composer.consume(typographyLocal) as AppTypography).bodyStrong
                    val colorsLocal = ColorLocals.localColors
                    Texts.text(
                        label, labelModifier, (composer.consume(colorsLocal) as AppColors).secondaryText, 0L, null, 0L,
                        null, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55288
                    )
                    // The amount text comes from MoneyFormat. Its colour comes from
                    // AmountColors.colorFor, which receives the same amount and the theme's
                    // secondaryText colour.
                    val formattedAmount = MoneyFormat.format(summary.amount, true, true, 0, null, 12)
                    val amountStyle = (composer.consume(typographyLocal) as AppTypography).body
                    Texts.text(
                        formattedAmount, null,
                        AmountColors.colorFor(amount, (composer.consume(colorsLocal) as AppColors).secondaryText, composer, 0),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 65530
                    )
                    // Closes the row node. The progress bar that follows is therefore a sibling of
                    // the row inside the column, not a child of the row.
                    composer.end(true)
                    // Bar receives this month's amount and the total captured as key2, so every
                    // row built by this case measures against the same total.
                    ProgressBars.Bar(
                        amount, total,
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f
                            ), spacing
                        ),
                        composer, 384
                    )
                    // Closes the column node opened at the start of this case.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val filterState = first as FilterState
                val filterActions = second as FilterActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val chipsModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The chips receive the current selection, the selection callback and the
                    // fixed FilterComposables.options list.
                    FilterComposables.Chips(
                        filterState.selected, filterActions.onSelect, FilterComposables.options, chipsModifier, composer, 3456
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val noticeState = first as NoticeState
                val router = second as Router
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = ToolbarIcon.BACK
                    // Both changed calls always run because of the non-short-circuit or. The
                    // handler is rebuilt when either the notice state or the router differs from
                    // the last pass.
                    val invalid = composer.changed(noticeState) or composer.changed(router)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = NoticeClick(noticeState, router, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The BACK icon is drawn with the remembered NoticeClick as its action, so the
                    // handler object stays the same until its inputs change.
                    icon.Icon(onClick as () -> Unit, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Here the modifier arrives as key1 and the state as key2. This is the reverse of
                // arms 5, 6, 8 and 11, where the modifier is key2.
                val settingsModifier = first as UiModifier
                val settingsState = second as SettingsState
                val composer = p1 as ComposerScope
                SettingsComposables.Content(settingsModifier, settingsState, composer, RuntimeUtils.changedFlags(7))
                return Unit
            }
            17 -> {
                val completeState = first as CompleteState
                val completeActions = second as CompleteActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val screenModifier = androidx.compose.foundation.layout.a_2.o(0.0f, 32f, 1, modifier)
                    val titleGroup: Int
                    val titleRes: Int
                    // underReview selects the review texts or the registration-complete texts.
                    // Each choice carries its own group key, so the string lookup moves to a
                    // different group when the flag flips.
                    if (completeState.underReview) {
                        titleGroup = -773889379
                        titleRes = R.string.informationOnCheckScreen_title
                    } else {
                        titleGroup = -773794085
                        titleRes = R.string.registrationCompleteScreen_title
                    }
                    // The title and description are picked by separate but identical tests on
                    // underReview, so they always come from the same pair.
                    val title = GroupedStrings.string(composer, titleGroup, titleRes, composer, false)
                    val descriptionGroup: Int
                    val descriptionRes: Int
                    if (completeState.underReview) {
                        descriptionGroup = -773655081
                        descriptionRes = R.string.informationOnCheckScreen_description
                    } else {
                        descriptionGroup = -773553835
                        descriptionRes = R.string.registrationCompleteScreen_description
                    }
                    val description = GroupedStrings.string(composer, descriptionGroup, descriptionRes, composer, false)
                    val onClose = completeActions.onClose
                    // ResultScreen receives two remembered lambdas built from completeState, the
                    // chosen title and description, the onClose action, and screenModifier built
                    // with 32f.
                    Components.ResultScreen(
                        Lambdas.remember(-2058900374, true, DetailContentLambda(16, completeState), composer),
                        title, description, onClose,
                        Lambdas.remember(-1234581598, true, OnboardingLambda(20, completeState), composer),
                        screenModifier, composer, 221190, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val profileArgs = first as ProfileArgs
                val source = second as ViewModelSource
                val composer = p1 as ComposerScope
                // This arm has no shouldExecute check and ignores p2, so its whole body runs on
                // every call, inside a replace group closed near its end.
                composer.startReplaceGroup(-1501421327)
                var factory = composer.rememberedValue()
                // The factory is stored once with no inputs, so source.get receives the same
                // factory instance on every pass.
                if (factory === empty) {
                    factory = FactoryLambda(12)
                    composer.updateRememberedValue(factory)
                }
                // The result of source.get is cast to DepositViewModel, so the source and factory
                // must produce that type or the cast throws.
                val viewModel = source.get(factory as (Any?) -> Any?, composer, 6) as DepositViewModel
                val analytics = composer.consume(AnalyticsLocals.localAnalytics) as Analytics
                val linkOpener = composer.consume(RoutingLocals.localLinkOpener) as LinkOpener
                // The task scope is rebuilt from viewModel.scope() only when the view model
                // differs from the last pass.
                val scopeChanged = composer.changed(viewModel)
                var scope = composer.rememberedValue()
                if (scopeChanged || scope === empty) {
                    scope = viewModel.scope()
                    composer.updateRememberedValue(scope)
                }
                val taskScope = scope as TaskScope
                val eventSink = composer.consume(ViewModelLocals.localEventSink) as EventSink
                val storeChanged = composer.changed(viewModel)
                var store = composer.rememberedValue()
                val screen = DepositScreen.INSTANCE
                // When the slot is empty or the view model changed, screen tracking is started
                // through Tasks.runNow and the store for DepositScreen is fetched. Because both
                // happen in the same block, tracking runs once per store fetch, not on every
                // recomposition.
                if (storeChanged || store === empty) {
                    Tasks.runNow(TrackScreenEffect(analytics, viewModel, null, 4))
                    store = viewModel.stores().storeFor(screen)
                    composer.updateRememberedValue(store)
                }
                val screenStore = store as ScreenStore
                // The collecting effect is rebuilt when the store changes or the screen instance
                // changes. launchEffect receives screen as its key value together with that
                // effect.
                val effectChanged = composer.changed(screenStore) or composer.changedInstance(screen)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = CollectStoreEffect(screenStore, screen, null, 3)
                    composer.updateRememberedValue(effect)
                }
                RuntimeUtils.launchEffect(composer, screen, effect as Function2<Any?, Any?, Any?>)
                // The disposer depends on five inputs: task scope, event sink, store, view model
                // and analytics. A change in any of them builds a new StoreDisposer before
                // disposeEffect receives it with the store and event sink.
                val disposerChanged = composer.changedInstance(taskScope) or composer.changed(eventSink) or
                    composer.changed(screenStore) or composer.changedInstance(viewModel) or composer.changed(analytics)
                var disposer = composer.rememberedValue()
                if (disposerChanged || disposer === empty) {
                    val storeDisposer = StoreDisposer(4, viewModel, screenStore, eventSink, taskScope, analytics)
                    composer.updateRememberedValue(storeDisposer)
                    disposer = storeDisposer
                }
                RuntimeUtils.disposeEffect(screenStore, eventSink, disposer as (Any?) -> Any?, composer)
                // Callbacks are created on the first pass only. No input is compared, so later
                // passes reuse the first instance with the view model, store and link opener it
                // captured.
                var callbacks = composer.rememberedValue()
                if (callbacks === empty) {
                    callbacks = DepositCallbacks(viewModel, screenStore, linkOpener)
                    composer.updateRememberedValue(callbacks)
                }
                val depositCallbacks = callbacks as DepositCallbacks
                // Provides the view model through DepositLocal to the remembered content lambda.
                // That lambda also captures the store, callbacks and profileArgs.
                RuntimeUtils.provide(
                    DepositLocal.INSTANCE.provides(viewModel),
                    Lambdas.remember(
                        1211473216, true,
                        DepositContentLambda(screenStore, depositCallbacks, viewModel, 0, profileArgs, 1), composer
                    ),
                    composer, 56
                )
                // Closes the replace group. The arm then leaves the when without returning, so
                // invoke returns null.
                composer.end(false)
            }
            19 -> {
                val source = first as ViewModelSource
                val paymentArgs = second as PaymentArgs
                val composer = p1 as ComposerScope
                // Follows the same factory-and-source steps as arm 18 but without effects or
                // locals. key2 must be a PaymentArgsData, because its value is unwrapped into
                // PaymentParams.
                composer.startReplaceGroup(1380258874)
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = FactoryLambda(11)
                    composer.updateRememberedValue(factory)
                }
                PaymentComposables.Screen(
                    source.get(factory as (Any?) -> Any?, composer, 6) as PaymentViewModel,
                    PaymentParams((paymentArgs as PaymentArgsData).value), composer, 0
                )
                composer.end(false)
            }
            20 -> {
                val accountsState = first as AccountsState
                val accountsActions = second as AccountsActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                    val top = Arrangements.top
                    val start = Alignments.start
                    // The outer column holds the scrollable inner column, then either the action
                    // button or a second animated block, then a final gap.
                    val outerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.currentLocalMap()
                    val outerMaterialized = Modifiers.materialize(composer, fillMax)
                    val factory = NodeOps.nodeFactory
                    // Emits the outer column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeUtils.set(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    RuntimeUtils.set(composer, outerLocals, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        NodeHelpers.updateKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    RuntimeUtils.set(composer, outerMaterialized, setModifier)
                    // One scroll state feeds both LayoutKit.scrollable and Header, so the header
                    // receives the same scroll position the content moves with.
                    val scroll = LayoutKit.rememberScroll(composer)
                    // The inner chain starts from the root modifier in column scope, adds the
                    // screen background colour, and then makes it scrollable with the shared
                    // state.
                    val innerModifier = androidx.compose.foundation.layout.d_2.c(
                        LayoutKit.scrollable(
                            ScreenBackground.apply(
                                ScopeModifiers.inScope(ColumnScopeHolder.INSTANCE, modifier),
                                ScreenBackground.color(composer)
                            ),
                            scroll
                        ),
                        1.0f
                    )
                    val innerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerMaterialized = Modifiers.materialize(composer, innerModifier)
                    // Emits the scrollable inner column node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeUtils.set(composer, innerPolicy, setMeasurePolicy)
                    RuntimeUtils.set(composer, innerLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        NodeHelpers.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    RuntimeUtils.set(composer, innerMaterialized, setModifier)
                    // The inner column children come in this order: a 32 gap, a micro header, an 8
                    // spacer, the tab row, a 16 gap, the animated tab body, and another 16 gap.
                    LayoutKit.Gap(32f, null, composer, 6)
                    HeaderComposables.Header(accountsState.header, scroll, null, null, null, HeaderSize.Micro, composer, 196608, 28)
                    Components.Spacer(0.0f, 8f, composer, 48, 1)
                    val tabs = AccountTabs.all
                    val stateChanged = composer.changed(accountsState)
                    var onSelect = composer.rememberedValue()
                    // The tab selector is rebuilt whenever accountsState changes. Tab clicks are
                    // also reported through accountsActions.onTabSelected.
                    if (stateChanged || onSelect === empty) {
                        onSelect = TabSelect(12, accountsState)
                        composer.updateRememberedValue(onSelect)
                    }
                    TabRows.TabRow(
                        tabs, onSelect as (Any?) -> Any?, TabLabel(24), accountsActions.onTabSelected,
                        null, null, null, null, composer, 0, 240
                    )
                    val gap = 16f
                    LayoutKit.Gap(gap, null, composer, 6)
                    // The tab body re-renders through FadeTransition when selectedTab changes. The
                    // remembered AccountsContent variant 0 draws the body for the current tab.
                    androidx.compose.animation.a_2.b(
                        accountsState.selectedTab, null, FadeTransition(20), null, "state tabs animation", null,
                        Lambdas.remember(1945714557, true, AccountsContent(accountsState, accountsActions, 0), composer),
                        composer, 1597440, 42
                    )
                    LayoutKit.Gap(gap, null, composer, 6)
                    // Closes the scrollable inner column. The button or fallback block below sits
                    // in the outer column, outside the scrolling area.
                    composer.end(true)
                    // With showButton, the action button is drawn. Otherwise, a second animated
                    // block keyed on selectedTab uses AccountsContent variant 1. Each branch has
                    // its own replace group key.
                    if (accountsState.showButton) {
                        composer.startReplaceGroup(1088118843)
                        // The button modifier applies navigation bar insets and passes the same 16
                        // gap value used between the sections above.
                        val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                            gap, 0.0f, 2,
                            SystemInsets.navigationBars(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
                        )
                        Components.Button(
                            accountsActions.onButtonClick, buttonModifier, false, false, null, null, null, null,
                            AccountsButtons.content, composer, 100663296, 252
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1088515209)
                        androidx.compose.animation.a_2.b(
                            accountsState.selectedTab, null, FadeTransition(20), null, "state tabs animation", null,
                            Lambdas.remember(-1517271921, true, AccountsContent(accountsState, accountsActions, 1), composer),
                            composer, 1597440, 42
                        )
                        composer.end(false)
                    }
                    LayoutKit.Gap(gap, null, composer, 6)
                    // Closes the outer column after its final gap.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val replenishState = first as ReplenishState
                val replenishActions = second as ReplenishActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Three outcomes: null data gives an empty group; with data and no filter, the
                    // full list is shown; with data and a filter, a filtered list is shown.
                    val data = replenishState.data
                    val methods = replenishState.methods
                    val filter = replenishState.filter
                    if (data != null) {
                        // This group and the empty group opened when data is null are both closed
                        // by the end(false) at the end of the arm. Both paths leave the same group
                        // nesting.
                        composer.startReplaceGroup(1492510459)
                        // The list scroll state is remembered before the filter check. Only the
                        // unfiltered list lambda receives it.
                        val listState = ListScrollStates.remember(0, composer, 0, 3)
                        if (filter == null) {
                            composer.startReplaceGroup(1492534856)
                            // Without a filter, the title is the accountReplenishment string and
                            // the top-bar action uses ReplenishTopBarAction variant 0.
                            TopBars.TopBar(
                                StringLookup.string(R.string.accountReplenishment, composer),
                                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), null,
                                Lambdas.remember(1398362391, true, ReplenishTopBarAction(replenishActions, 0), composer),
                                null, composer, 3120, 20
                            )
                            Refreshables.PullRefresh(
                                replenishState.refreshing, replenishActions.onRefresh, null, null, 0.0f, null, null,
                                Lambdas.remember(
                                    -1890103275, true,
                                    ReplenishListLambda(1, replenishState, listState, replenishActions), composer
                                ),
                                composer, 12582912, 124
                            )
                            composer.end(false)
                        } else {
                            // With a filter, filter.title becomes the title and the
                            // accountReplenishment string becomes the subtitle. The top-bar action
                            // uses variant 1.
                            val type = filter.type
                            composer.startReplaceGroup(1493557701)
                            val title = filter.title
                            val subtitle = StringLookup.string(R.string.accountReplenishment, composer)
                            TopBars.TopBar(
                                title, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), subtitle,
                                Lambdas.remember(-867192850, true, ReplenishTopBarAction(replenishActions, 1), composer),
                                null, composer, 3120, 16
                            )
                            // The filtered list is rebuilt only when the filter or the methods
                            // list changes. Otherwise the stored list is reused.
                            val invalid = composer.changed(filter) or composer.changed(methods)
                            var filtered = composer.rememberedValue()
                            if (invalid || filtered === empty) {
                                val list = ArrayList<Any?>()
                                filtered = list
                                // Only card methods whose category matches the selected type are kept
                                for (item in methods) {
                                    val method = item as PaymentMethod
                                    if (type == "card") {
                                        val category = method.category
                                        // For example, with type "card", a method whose category
                                        // type is "card" is added. A method with a null category
                                        // is dropped, because the safe call yields null.
                                        if (category?.type == type) {
                                            list.add(item)
                                        }
                                    }
                                }
                                composer.updateRememberedValue(filtered)
                            }
                            val filteredMethods = filtered as List<*>
                            // The refresh container shows the filtered methods through
                            // ReplenishListLambda variant 2, while refreshing and onRefresh come
                            // from the same state and actions as the unfiltered path.
                            Refreshables.PullRefresh(
                                replenishState.refreshing, replenishActions.onRefresh, null, null, 0.0f, null, null,
                                Lambdas.remember(
                                    85808748, true,
                                    ReplenishListLambda(2, filteredMethods, replenishState, replenishActions), composer
                                ),
                                composer, 12582912, 124
                            )
                            composer.end(false)
                        }
                    } else {
                        // An empty replace group keeps the nesting balanced for the shared
                        // end(false) below, so nothing is drawn while data is null.
                        composer.startReplaceGroup(1490176252)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val bitmap = first as Bitmap
                val onDismiss = second as () -> Unit
                val composer = p1 as ComposerScope
                // Forwards the bitmap and dismiss action to the QR dialog with fixed change flags.
                QrComposables.QrDialog(bitmap, onDismiss, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
            23 -> {
                val twoFactorState = first as TwoFactorState
                val twoFactorActions = second as TwoFactorActions
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The dialog is drawn only while visible. The hidden state opens an empty
                    // group with its own key, and the end(false) after both branches closes
                    // whichever group was opened.
                    if (twoFactorState.visible) {
                        composer.startReplaceGroup(1188304810)
                        TwoFactorComposables.Dialog(
                            twoFactorState.details, twoFactorState.title, twoFactorActions.onDismiss, null, composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(1186231220)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val navHost = first as NavHostHandle
                val graphBuilder = second as GraphBuilder
                val composer = p1 as ComposerScope
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The nav graph comes from the handle. A tween spec and a horizontal
                    // SlideTransition are combined into one TransitionSpec, then wrapped in
                    // ScreenLambda variant 20 and a TransitionFactory for the host.
                    val graph = navHost.graph()
                    val tween = AnimationSpecs.tween(0, 0, null, 7)
                    val direction = Direction.Horizontal
                    val slide = SlideTransition(direction)
                    val slideLambda = LambdaHolder(slide, true, 352394828)
                    val transitionSpec = TransitionSpec(tween, slideLambda)
                    // graphBuilder is passed through unchanged, so the destinations come from key2
                    // while only the transition setup is built here.
                    NavHosts.Host(graph, null, TransitionFactory(ScreenLambda(20, transitionSpec)), graphBuilder, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Catches every other caseIndex, so any key pair reaching it must be a WalletState
                // and WalletActions.
                val walletState = first as WalletState
                val walletActions = second as WalletActions
                val composer = p1 as ComposerScope
                WalletComposables.Screen(walletState, walletActions, composer, RuntimeUtils.changedFlags(1))
                return Unit
            }
        }
        // Reached only by arms 18 and 19, whose branches end without their own return. Every other
        // arm returns Unit before this line.
        return null
    }
}
