/*
 * Bundles many small two-argument callbacks into one Function2, picking the branch by kind, with
 * captured holding the object that branch reads. Most branches are composable bodies: p1 is the
 * UiComposer and p2 the changed bit mask, and each one draws a toolbar back button, an icon
 * button, a label, an image or a small box, or skips to its group end. Kind 6 sets up an
 * authorized flow screen by remembering its start state, coroutine scope, state holder, effect
 * blocks and navigation handler, then provides the app scope to the screen content. Kinds 19, 20
 * and 25 are not composable: they build a TradeViewModel, build a NodeHolder, or show an error
 * snackbar.
 */
package app.ui.compose5

import app.account2.NavigationAction
import app.animation.SpecialEffectsUtil
import app.applist.AppContainer
import app.cabinet3.CabinetActivity2
import app.cabinet.StartupLambda
import app.chat3.ChatRoom
import chat.groups.CreateChatIntents
import app.coming.Navigation2
import app.components.AppComponent2
import app.di6.MapperThunk
import app.di6.MoreComponent
import instruments.ScreenState
import app.device.LayoutLocals
import app.device.PhoneLayout
import app.di.locals.ScopeLocal
import app.error.presentation.ErrorStateMapper
import app.errors.ErrorDetails
import app.errors.screen.NodeHolder
import app.feature2.FeatureIntents
import app.feedback2.SnackbarContent
import app.contests.FilterIntents
import ui.state.FormIntents
import ui.state.FormViewModel
import app.forms.ui.FormScreens
import app.gallery.ImageGallery
import app.gallery.ImageScales
import app.history.HistoryViewModel
import app.history3.HistoryViewState
import app.history3.TradeIntents
import app.images.PlaceholderImage
import app.images.RenderBuffer
import app.labels.LabeledValue
import app.otp2.LoginIntents
import app.main.NavigationIntents
import app.material.IconImage
import app.material.TextLabel
import app.media.Bitmaps
import app.menu.FeedbackAction
import app.menu.MenuActionListener
import app.module.ApplicationModule
import app.flow5.AuthorizedFlowState
import app.navigation.FlowStateNone
import app.navigation.NavigationHandler
import app.payment2.State
import app.platform.PlatformLocals
import app.events2.PushSettingsIntents
import analytics4.Details
import app.reports.ui.DetailsScreens
import app.rooms2.RoomsIntents
import app.screens.NavigationIntents2
import app.search.SearchIntents
import app.session.SessionLocals
import app.settings.LoadedSettings
import app.settings.SettingsModel
import app.coroutines2.ScreenIntents
import app.signals.SignalsViewState
import app.state.StateHolder
import app.state.StateLocals
import app.task.ComposeUtils
import app.task.ComposerEmpty
import app.task.UiComposer
import app.tasks.TaskRunner
import app.tasks.TaskScope
import markets.AnalyticsTab
import markets.Exchange
import app.trading.history.TradeViewModel
import app.ui.box.BoxLayouts
import app.ui.common.BorderModifiers
import app.ui.common.FlowStateMapper
import app.ui.divider.Dividers
import app.ui.effects.DisposableEffectLambda
import app.ui.effects.LaunchedEffectLambda
import app.ui.events.ClickLambda
import app.ui.icons.FlowIcons
import app.ui.lambda.ComposableLambdas
import app.ui.modifier.Alignments
import app.ui.modifier.ComposedModifierFactory
import app.ui.modifier.ModifierCompanion
import app.ui.node.NodeSetters
import app.ui.compose3.ScreenContentLambda
import app.ui.shapes.RoundShapes
import app.ui.theme.ThemeTextStyles
import app.ui.theme.TypographyHolder
import app.ui.toolbar.Spacers
import app.ui.toolbar.ToolbarItems
import app.viewmodel.BaseViewModel
import app.widgets.LoadingIndicators
import app.widgets.PrizeItems
import com.garmetor.jaldalia.app.CabinetActivity
import kotlin.jvm.functions.Function2

/**
 * Composable content and factory lambdas, selected by [kind].
 */
class ContentLambdaTwo(
    val kind: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branch depends only on kind, and each branch casts captured, p1 and p2 to the types
        // it expects. A kind paired with the wrong captured object therefore fails with a
        // ClassCastException on the first cast. Any kind outside 0 to 28, negative ones included,
        // falls to the else branch and is treated as CreateChatIntents.
        when (kind) {
            0 -> {
                val holder = captured as LabeledValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The mask is split into its lowest bit and a flag for whether its two lowest bits
                // differ from 2. For changed = 2 the arguments are 0 and false; for changed = 3
                // they are 1 and true. When shouldExecute returns false the body is not run and
                // skipToGroupEnd is called instead. The composable branches below repeat this same
                // check.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Joins title and subtitle with the subtitle in parentheses, so title "EUR"
                    // and subtitle "Euro" give "EUR (Euro)".
                    val text = holder.title + " (" + holder.subtitle + ")"
                    // Typography and theme text colors are both read through composer.consume, so
                    // they follow whatever values the surrounding composition provides.
                    val style = composer.consume(TypographyHolder.typography).body
                    TextLabel.text(
                        text, null, composer.consume(ThemeTextStyles.localTextStyle).textTitle, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val holder = captured as AppContainer
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes navigateBack straight to the shared back button. Kinds 2, 4, 11, 15,
                    // 16, 17, 21, 23, 24, 26, 27, 28 and the else branch do the same with the back
                    // action of their own captured object.
                    ToolbarItems.instance.backButton(holder.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val state = captured as ScreenState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(state.navigateBackAction, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val component = captured as Details
                val composer = p1 as UiComposer
                // p2 is only type-checked here and the shouldExecute test is not run, so this
                // content is composed on every call. It sits in its own replace group, which
                // end(false) closes, and the branch returns null rather than Unit.
                p2 as Int
                composer.startReplaceGroup(2023974828)
                DetailsScreens.content(component.analytics, null, composer, 2)
                composer.end(false)
                return null
            }
            4 -> {
                val component = captured as ApplicationModule
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(component.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // captured may be null here. Every lookup below is null-safe, so a null Bitmaps
                // gives two null buffers and leaves only the placeholder for the gallery.
                val viewModel = captured as Bitmaps?
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var imgB: RenderBuffer? = null
                    val a0 = viewModel?.first
                    // Each side is wrapped only when its bitmap is present. With first set and
                    // second null, imgA is a RenderBuffer of first and imgB stays null.
                    val imgA = if (viewModel != null && a0 != null) {
                        RenderBuffer(a0)
                    } else {
                        null
                    }
                    if (viewModel != null) {
                        val b = viewModel.second
                        if (b != null) {
                            imgB = RenderBuffer(b)
                        }
                    }
                    val placeholder = PlaceholderImage(com.litefinance.cabinet.R.drawable.ic_placeholder_bulk_24)
                    // Both buffers, the placeholder drawable and the fit scale are passed together
                    // in a single display call.
                    ImageGallery.display(imgA, imgB, placeholder, ImageScales.fit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val activity = captured as CabinetActivity2
                val composer = p1 as UiComposer
                p2 as Int
                composer.startReplaceGroup(2026987470)
                // The pending state is read and then cleared at once, so it is handed over a
                // single time. Later recompositions see null here and keep whichever start state
                // was remembered.
                val savedState = activity.pendingState
                activity.pendingState = null
                // The activity is cast to CabinetActivity to reach appGraph, so an activity of any
                // other class makes this cast throw.
                val host: CabinetActivity2 = activity as CabinetActivity
                composer.startReplaceGroup(-2094629688)
                // Trace: on the first composition with a pending state P, the slot holds the empty
                // marker, so the flow state is built from P. On the next composition savedState is
                // null, so even if changed reports a difference the condition is false and the
                // flow state built from P is kept.
                val state = composer.changed(savedState)
                var startupState = composer.rememberedValue()
                val empty = ComposerEmpty.value
                // Rebuilt when a non-null saved state differs from the last composition or on first use.
                // A null saved state yields a flow state holding the EMPTY navigation action.
                if ((state && savedState != null) || startupState === empty) {
                    startupState = if (savedState != null) {
                        val payload = FlowStateMapper.toFlowState(savedState)
                        AuthorizedFlowState(payload)
                    } else {
                        AuthorizedFlowState(FlowStateNone(NavigationAction.EMPTY))
                    }
                    composer.updateRememberedValue(startupState)
                }
                val authState = startupState as AuthorizedFlowState
                // The app scope is fetched from the activity's graph on every composition. The
                // coroutine scope and the state holder below are rebuilt when changed reports a
                // different appScope, and the disposable block is keyed on it through
                // changedInstance.
                val appScope = host.appGraph.scope()
                val session = composer.consume(SessionLocals.local)
                val services = composer.consume(PlatformLocals.local)
                val scopeChanged = composer.changed(appScope)
                var coroutineScope = composer.rememberedValue()
                // The coroutine scope is created once per app scope and reused across
                // recompositions until the app scope changes.
                if (scopeChanged || coroutineScope === empty) {
                    coroutineScope = appScope.coroutineScope()
                    composer.updateRememberedValue(coroutineScope)
                }
                val taskScope = coroutineScope as TaskScope
                val observer = composer.consume(StateLocals.local)
                // appScope is checked a second time here so that it keys the state holder
                // separately from the coroutine scope above.
                val scopeChanged2 = composer.changed(appScope)
                var stateValue = composer.rememberedValue()
                if (scopeChanged2 || stateValue === empty) {
                    // The startup task runs before the state factory creates the holder from
                    // authState. Both happen only when the holder is rebuilt, so ordinary
                    // recompositions do not repeat the task.
                    TaskRunner.runSuspend(StartupLambda(session, appScope, null, 7))
                    stateValue = appScope.stateFactory().create(authState)
                    composer.updateRememberedValue(stateValue)
                }
                val stateHolder = stateValue as StateHolder
                // Kotlin's infix or on Booleans does not short-circuit, so both change checks run
                // on every composition. With ||, a true first result would skip the second call on
                // that pass.
                val launchChanged = composer.changed(stateHolder) or composer.changedInstance(authState)
                var launchBlock = composer.rememberedValue()
                if (launchChanged || launchBlock === empty) {
                    launchBlock = LaunchedEffectLambda(stateHolder, authState, null, 10)
                    composer.updateRememberedValue(launchBlock)
                }
                // The launched-effect block is rebuilt only when the holder or the authState
                // instance changes. It is handed to launchedEffect with authState passed alongside
                // it.
                ComposeUtils.launchedEffect(composer, authState, launchBlock as Function2<Any?, Any?, Any?>)
                // Five inputs key the disposable block. The non-short-circuit or again makes every
                // check run, so each input is compared on every pass.
                val disposeChanged = composer.changedInstance(taskScope) or composer.changed(observer) or
                    composer.changed(stateHolder) or composer.changedInstance(appScope) or composer.changed(session)
                var disposeBlock = composer.rememberedValue()
                if (disposeChanged || disposeBlock === empty) {
                    val block = DisposableEffectLambda(18, appScope, stateHolder, observer, taskScope, session)
                    composer.updateRememberedValue(block)
                    disposeBlock = block
                }
                // disposableEffect receives the state holder and the observer along with the
                // remembered block.
                ComposeUtils.disposableEffect(stateHolder, observer, disposeBlock as Function1<Any?, Any?>, composer)
                var handler = composer.rememberedValue()
                // Unlike the other remembered values, the handler is built only while the slot is
                // empty. It is kept afterwards even if appScope or stateHolder later change.
                if (handler === empty) {
                    handler = NavigationHandler(appScope, stateHolder, services)
                    composer.updateRememberedValue(handler)
                }
                val navigationHandler = handler as NavigationHandler
                // Provides the scope to the screen content
                ComposeUtils.provide(
                    ScopeLocal.instance.provides(appScope),
                    ComposableLambdas.remember(
                        1211473216,
                        true,
                        ScreenContentLambda(stateHolder, navigationHandler, appScope, 0, 2),
                        composer,
                    ),
                    composer,
                    56,
                )
                // These two end(false) calls close the two replace groups opened at the start of
                // this branch, the inner one first. Dropping either one would leave the group
                // nesting unbalanced.
                composer.end(false)
                composer.end(false)
                return null
            }
            7 -> {
                val detailsMenuListener = captured as MenuActionListener
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val toolbar = ToolbarItems.instance
                    // Kinds 7 and 14 build this same modifier, with 6.0f as the first of the four
                    // float arguments to a_2.q and 14 as the last argument.
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        ModifierCompanion.modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14,
                    )
                    val listenerChanged = composer.changed(detailsMenuListener)
                    var onClick = composer.rememberedValue()
                    // The click callback is rebuilt only when the listener changes or the slot is
                    // still empty, so the button keeps the same lambda across recompositions that
                    // use the same listener.
                    if (listenerChanged || onClick === ComposerEmpty.value) {
                        onClick = ClickLambda(detailsMenuListener, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    toolbar.iconButton(
                        com.litefinance.cabinet.R.drawable.ic_more_grid_24, "more grid icon",
                        onClick as Function0<Unit>, modifier, false, 0L, composer, 3120, 48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val intents = captured as RoomsIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The plus button appears only on a PhoneLayout. Other layouts open an empty
                    // replace group under a different key, so both paths leave exactly one group
                    // for the end(false) below to close.
                    if (composer.consume(LayoutLocals.local) is PhoneLayout) {
                        composer.startReplaceGroup(836773318)
                        val toolbar = ToolbarItems.instance
                        // This modifier differs from the one in kind 7: 6.0f is the third float
                        // argument and 11 is the last argument.
                        val modifier = androidx.compose.foundation.layout.a_2.q(
                            ModifierCompanion.modifier, 0.0f, 0.0f, 6.0f, 0.0f, 11,
                        )
                        toolbar.iconButton(
                            com.litefinance.cabinet.R.drawable.ic_plus_24, "more grid icon", intents.createRoom,
                            modifier, false, 0L, composer, 3120, 48,
                        )
                    } else {
                        composer.startReplaceGroup(167596549)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val action = captured as FeedbackAction
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A divider is drawn first, then the prize items, which receive the feedback
                    // URL.
                    Dividers.draw(6, composer, false)
                    PrizeItems.show(action.feedbackUrl, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val item = captured as SettingsModel
                val composer = p1 as UiComposer
                p2 as Int
                composer.startReplaceGroup(-592937910)
                // item must be a LoadedSettings, so any other SettingsModel makes this cast throw.
                // As in kind 3, the shouldExecute test is not run and the branch returns null.
                LoadingIndicators.show((item as LoadedSettings).data, null, composer, 2)
                composer.end(false)
                return null
            }
            11 -> {
                val intents = captured as NavigationIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val message = captured as ChatRoom
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The counter is shown as its decimal string, so a counter of 7 is drawn as
                    // "7".
                    val text = message.counter.toString()
                    val style = composer.consume(TypographyHolder.typography).caption
                    val color: Long
                    // Each color is read inside its own replace group, so toggling highlighted
                    // between compositions swaps one group for the other instead of mixing their
                    // contents.
                    if (message.highlighted) {
                        composer.startReplaceGroup(1210686326)
                        color = composer.consume(ThemeTextStyles.localTextStyle).accent
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1210760726)
                        color = composer.consume(ThemeTextStyles.localTextStyle).textSecondary
                        composer.end(false)
                    }
                    TextLabel.text(
                        text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val message = captured as State?
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null state draws no text but still opens an empty group, so the end(false)
                    // after the if always has a group to close.
                    if (message != null) {
                        composer.startReplaceGroup(-635358162)
                        val text = message.value
                        val style = composer.consume(TypographyHolder.typography).body
                        val color: Long
                        // Both color branches open a group, and the single end(false) after the
                        // if-else closes whichever one was opened.
                        if (message.isValid) {
                            composer.startReplaceGroup(672246085)
                            color = composer.consume(ThemeTextStyles.localTextStyle).textPrimary
                        } else {
                            composer.startReplaceGroup(672247300)
                            color = composer.consume(ThemeTextStyles.localTextStyle).error
                        }
                        composer.end(false)
                        TextLabel.text(
                            text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                            65530,
                        )
                    } else {
                        composer.startReplaceGroup(-637305427)
                    }
                    composer.end(false)
                    // The spacer of 12 and the trailing icon are drawn for every state, null
                    // included.
                    Spacers.horizontal(12, null, composer, 6)
                    // The icon and its tint use the same test. Only a non-null, invalid state
                    // shows the warning icon in the error color. A valid state or null shows the
                    // chevron in the secondary color.
                    val painter = FlowIcons.icon(
                        if (message != null && !message.isValid) {
                            com.litefinance.cabinet.R.drawable.ic_warning_error_24
                        } else {
                            com.litefinance.cabinet.R.drawable.ic_chevron_forward_24
                        },
                        0,
                        composer,
                    )
                    val tint: Long
                    if (message != null && !message.isValid) {
                        composer.startReplaceGroup(-634740332)
                        tint = composer.consume(ThemeTextStyles.localTextStyle).error
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-634802828)
                        tint = composer.consume(ThemeTextStyles.localTextStyle).textSecondary
                        composer.end(false)
                    }
                    IconImage.icon(painter, null, null, tint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val intents = captured as Navigation2
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val toolbar = ToolbarItems.instance
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        ModifierCompanion.modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14,
                    )
                    toolbar.actionIcon(intents.icon, modifier, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val intents = captured as FeatureIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBackIntent, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val intents = captured as LoginIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val intents = captured as FormIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val form = captured as FormViewModel
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    FormScreens.content(form.store, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val component = captured as AppComponent2
                // Here p1 and p2 are not composition arguments. They are the analytics tab and the
                // exchange, passed as the last two constructor arguments of the view model.
                val componentContext = p1 as AnalyticsTab
                val tab = p2 as Exchange
                // Every dependency is fetched from the component, its scope or the scope's graph
                // at call time, so each invocation constructs a new TradeViewModel.
                val repository = component.repository()
                val dispatchers = component.dispatchers()
                val scope = component.scope
                val graph = scope.graph
                return TradeViewModel(
                    repository,
                    dispatchers,
                    graph.core.storage(),
                    scope.settings(),
                    graph.httpClient(),
                    MapperThunk(component, 0),
                    graph.core.analytics(),
                    componentContext,
                    tab,
                )
            }
            20 -> {
                val componentContext = captured as MoreComponent
                val errorMsg = p1 as ErrorDetails
                val errorCode = p2 as String
                // Combines the component's error formatter with the error details and code into a
                // NodeHolder. Nothing is composed in this branch.
                return NodeHolder(componentContext.errorFormatter(), errorMsg, errorCode)
            }
            21 -> {
                val message = captured as ScreenIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(message.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val state = captured as SignalsViewState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Box holding the filter icon and, when flagged, a badge dot
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    // Lays out a box by hand. The measure policy, key hash, local map and
                    // materialized modifier are all gathered before the node is opened.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val baseModifier = ModifierCompanion.modifier
                    val materialized = ComposedModifierFactory.materialize(composer, baseModifier)
                    val constructor = NodeSetters.constructor
                    composer.startReusableNode()
                    // A new node is created only while inserting. Otherwise the existing node is
                    // reused, and the setters below update its values.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.setValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is applied on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.applyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.setValue(composer, materialized, NodeSetters.setModifier)
                    IconImage.icon(
                        FlowIcons.icon(com.litefinance.cabinet.R.drawable.ic_filter_outline_24, 0, composer),
                        null, null, 0L, composer, 48, 12,
                    )
                    // The badge dot is drawn only when showBadge is set. The else branch opens an
                    // empty group, so the end(false) after the if always has a group to close.
                    if (state.showBadge) {
                        composer.startReplaceGroup(-757157285)
                        val center = Alignments.center
                        // The dot modifier starts from the base modifier aligned to center and
                        // passes 12.0f to d_2.l. It is then filled with the theme background on a
                        // circle, given 2.0f through a_2.m, and bordered in the error color with
                        // the same circle shape.
                        val dotModifier = androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.b_2.a.b(baseModifier, center), 12.0f,
                        )
                        val colorsLocal = ThemeTextStyles.localTextStyle
                        val background = composer.consume(colorsLocal).background
                        val shape = RoundShapes.circle
                        BoxLayouts.box(
                            BorderModifiers.border(
                                androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.a_2.b(dotModifier, background, shape), 2.0f,
                                ),
                                composer.consume(colorsLocal).error, shape, false, null, 28,
                            ),
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-761149527)
                    }
                    composer.end(false)
                    // end(true) closes the node opened by startReusableNode, after the end(false)
                    // above has closed the badge group.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val message = captured as FilterIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(message.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val intents = captured as TradeIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBackIntent, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val viewModel: BaseViewModel = captured as HistoryViewModel
                // p1 must be a HistoryViewState but is otherwise unused; only the error feeds the
                // snackbar.
                p1 as HistoryViewState
                val error = p2 as Throwable
                // The snackbar carries the title that ErrorStateMapper.getErrorTitle returns for
                // the error. The next two SnackbarContent arguments are null, and 54 is passed as
                // is.
                viewModel.showSnackbar(SnackbarContent(ErrorStateMapper.getErrorTitle(error), null, null, 54))
                return Unit
            }
            26 -> {
                val intents = captured as SearchIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val intents = captured as PushSettingsIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val intents = captured as NavigationIntents2
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val intents = captured as CreateChatIntents
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarItems.instance.backButton(intents.navigateBack, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
