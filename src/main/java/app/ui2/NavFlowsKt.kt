/*
 * Runs a trader screen flow. RenderScreen creates state for one identity, keeps it per component,
 * and passes that component to everything it renders. The suspend run*Navigation functions each
 * push a screen with appendNode, take the returned value as that screen's result, and branch on
 * its type. A result of an unexpected type ends the flow with IllegalStateException from error().
 * The flows chain into one another: result to filter or overlay, filter to detail or dialog, and
 * dialog to unit, so one call can pass through several screens in order. Two FlowStepResult
 * extensions read a packed drag offset along the layout axis and decide whether a delta can be
 * consumed.
 */
package app.ui2

import app.questionnaire2.AccountsIntent
import app.ralvovo.CopyingAction
import app.ralvovo.PartnerDetailsAction
import app.ralvovo.StatisticsModel
import app.ralvovo.StatisticsTab
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import account.model.AccountRef
import auth.DefaultAccountRef
import app.ui.compose2.ComposeCallbackLambda
import charts.DelayedChartContent
import app.di6.TradersComponent
import confirmation.ConfirmationResult
import content.ContentLambda
import app.filters.ui.ConfigureCopying
import app.filters.ui.CopyTraderAction
import copying.DelayTraderAction
import copying.DismissTraderAction
import app.filters.ui.FilterIntent
import app.filters.ui.TraderAction
import app.trade2.ComposeLambda
import dialogs.DialogContent
import drag.FlowStepResult
import filters.AccountEventLambda
import app.flow.FlowController
import flow.LocalTradersComponent
import app.screen.AccountSyncCoroutine
import flows.EffectResult
import flows.IdentitySyncEffect
import app.screen.ScreenContentLambda
import app.screen.ScreenEffectLambda
import app.screen.StepFactory
import leaderlist.LeaderListContent
import app.flow.ui.AuthAction
import app.flow.ui.DismissReason
import leaders.ErrorAuthAction
import leaders.LoadingAuthAction
import app.registry.DefaultHolder
import app.state2.DelegatingStore
import app.ui.content2.ActionLambda
import app.copier.PartnerDetails
import positions.PositionsResult
import questionnaire.AccountsOption
import questionnaire.CentOption
import app.flow.ui.ErrorSource
import questionnaire.ExitOption
import app.flow.ui.LoadingSource
import app.questionnaire2.QuestionnaireIntent
import questionnaire.ResultOption
import results.DialogResult
import scope.CoroutineScopeLocal
import screens.AccountsContent
import app.screen.content.ComponentInvoker
import app.screen.content.ComposeLambdaAdapter
import app.screen.content.ContentInvoker
import app.pager.FlowHolder
import app.screen.content.TraderIdentity
import app.state2.DefaultStates
import statistics.ChartResult
import statistics.CloseConfirmEvent
import statistics.CloseResult
import statistics.DetailsEvent
import statistics.EditConfirmEvent
import statistics.OverviewEvent
import statistics.PositionsEvent
import app.dashboard.StatisticsEvent
import app.dashboard.StatisticsTabSelected
import app.ralvovo.model.TradesTab
import app.flow5.ComposableWrapper

/**
 * Builds the screen for one trader identity and renders ScreenContentLambda with
 * LocalTradersComponent set to stateFactory, so content below it reads this same component.
 */
@Composable
fun RenderScreen(
    stateFactory: TradersComponent,
    identity: TraderIdentity,
) {
    val scopeHolder = CoroutineScopeLocal.current
    val stateProvider = DefaultStates.current
    // Keyed on stateFactory, so a new component yields a new scope, which the DisposableEffect
    // below captures.
    val coroutineScope = remember(stateFactory) { stateFactory.scope() }
    val registry = DefaultHolder.current
    val state = remember(stateFactory) {
        gb0.e0_2.v(AccountSyncCoroutine(scopeHolder, stateFactory, 13))
        stateFactory.factory().create(identity)
    }
    // Relaunches whenever identity changes, cancelling the previous run, with IdentitySyncEffect
    // holding the current state and identity.
    LaunchedEffect(identity, IdentitySyncEffect(state, identity, 13))
    // Disposed and restarted when state or registry changes. StepFactory captures the values
    // current at that moment, including coroutineScope and scopeHolder.
    DisposableEffect(state, registry, StepFactory(13, stateFactory, state, registry, coroutineScope, scopeHolder))

    // This is keyed on stateFactory, state and stateProvider, so it is recreated whenever any of
    // them changes.
    val flowController = remember(stateFactory, state, stateProvider) {
        FlowHolder(stateFactory, state, stateProvider)
    }

    CompositionLocalProvider(
        LocalTradersComponent provides stateFactory,
        content = ScreenContentLambda(state, flowController, stateFactory, 3),
    )
}

/**
 * Shows the first screen and branches on its TraderAction. FilterIntent, ConfigureCopying and
 * CopyTraderAction each open one follow-up screen that must return Unit. DismissTraderAction
 * continues into runFilterNavigation with DefaultAccountRef. DelayTraderAction opens the overlay
 * flow with its delay and isReversed set to true.
 */
suspend fun runResultNavigation(controller: DelegatingStore) {
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(11, ContentLambda(21)), true, 2012564242)), 0).value
    val traderAction = result as? TraderAction
    if (traderAction != null) {
        when (traderAction) {
            is FilterIntent -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(12, ContentInvoker(traderAction, 0)), true, 2012564242)), 0).value
                // The follow-up screen must finish with Unit; any other value throws
                // IllegalStateException with that value in the message.
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is DismissTraderAction -> {
                runFilterNavigation(controller, DefaultAccountRef)
            }

            is DelayTraderAction -> {
                runOverlayNavigation(controller, traderAction.delay, true)
            }

            is ConfigureCopying -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(13, ContentInvoker(traderAction, 1)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is CopyTraderAction -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(14, ContentInvoker(traderAction, 2)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }
        }
    } else {
        // Reached when result is null or not a TraderAction, e.g. "expected TraderAction screen
        // result but was null".
        error("expected ${TraderAction::class.java.simpleName} screen result but was $result")
    }
}

/**
 * Runs two steps. The screen built from tradesTab must return PartnerDetails, and that value then
 * builds a second screen, which must return Unit.
 */
suspend fun runDetailNavigation(
    controller: DelegatingStore,
    tradesTab: TradesTab,
) {
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(20, ComposeLambda(4, tradesTab)), true, 2012564242)), 0).value
    val partnerDetails = result as? PartnerDetails
    if (partnerDetails != null) {
        val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(21, ComposeLambda(5, partnerDetails)), true, 2012564242)), 0).value
        if (next !is Unit) error("expected Unit screen result but was $next")
    } else {
        error("expected ${PartnerDetails::class.java.simpleName} screen result but was $result")
    }
}

// The packed offset keeps x in the high 32 bits and y in the low 32 bits.
fun FlowStepResult.getAxisOffset(): Float {
    // For a horizontal layout the high half is shifted down and reinterpreted as float bits. For
    // example, offset 0x3F800000_40000000 gives 1.0f when horizontal and 2.0f when vertical.
    return if (layout().axis == Orientation.Horizontal) {
        Float.fromBits((offset() shr 32).toInt())
    } else {
        // The mask 4294967295L keeps only the low 32 bits, and toInt keeps them as raw bits, sign
        // bit included, so a negative y survives the conversion.
        Float.fromBits((offset() and 4294967295L).toInt())
    }
}

/**
 * True when the chosen value is zero, negative or NaN, false when it is positive. When reversed()
 * holds, -initialOffset is tested instead of the current axis offset. For example, reversed with
 * initialOffset 3f tests -3f and gives true, while not reversed with an axis offset of 2f gives
 * false.
 */
fun FlowStepResult.canConsumeDelta(initialOffset: Float): Boolean {
    return !((if (reversed()) -initialOffset else getAxisOffset()) > 0.0f)
}

/**
 * Shows the account screen for filters and branches on AccountsIntent. PartnerDetailsAction
 * continues into runDetailNavigation with its tradesTab, and CopyingAction into
 * runDialogNavigation with true. StatisticsModel and StatisticsTab each open an AccountsContent
 * screen, with 0 or 1 as its second argument, that must return Unit.
 */
suspend fun runFilterNavigation(
    controller: DelegatingStore,
    filters: AccountRef,
) {
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(22, AccountEventLambda(filters, 1)), true, 2012564242)), 0).value
    val questionnaireResult = result as? AccountsIntent
    if (questionnaireResult != null) {
        when (questionnaireResult) {
            is PartnerDetailsAction -> {
                runDetailNavigation(controller, questionnaireResult.tradesTab)
            }

            is StatisticsModel -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(23, AccountsContent(questionnaireResult, 0)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is CopyingAction -> {
                runDialogNavigation(controller, true)
            }

            is StatisticsTab -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(24, AccountsContent(questionnaireResult, 1)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }
        }
    } else {
        error("expected ${AccountsIntent::class.java.simpleName} screen result but was $result")
    }
}

suspend fun runUnitNavigation(
    controller: DelegatingStore,
    leadTraders: AuthAction,
) {
    // The controller itself is also handed to the leader list content, along with leadTraders.
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(25, LeaderListContent(controller, leadTraders, 1)), true, 2012564242)), 0).value
    val nav = result as? DismissReason
    // Only the type is checked: any DismissReason ends the function and its value is discarded.
    if (nav == null) {
        error("expected ${DismissReason::class.java.simpleName} screen result but was $result")
    }
}

/**
 * Shows a dialog built from the Boolean and branches on the QuestionnaireIntent it returns, in six
 * ways.
 */
suspend fun runDialogNavigation(
    controller: DelegatingStore,
    leadTraderId: Boolean,
) {
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(26, DialogContent(leadTraderId, 6)), true, 2012564242)), 0).value
    val questionnaire = result as? QuestionnaireIntent
    if (questionnaire != null) {
        when (questionnaire) {
            is AccountsOption -> {
                // Unlike the other pushes in this file, this one goes through controller.delegate,
                // passes 1 as the second argument and uses a different integer constant. The
                // AccountsIntent it must return is only type-checked and is not routed further.
                val next = controller.delegate.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(29, ContentLambda(22)), true, -2120390645)), 1).value
                if (next !is AccountsIntent) {
                    error("expected ${AccountsIntent::class.java.simpleName} screen result but was $next")
                }
            }

            is CentOption -> {
                // ScreenEffectLambda receives the controller itself, and the screen must end with
                // EffectResult.
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(27, ScreenEffectLambda(controller, 9)), true, 2012564242)), 0).value
                if (next !is EffectResult) {
                    error("expected ${EffectResult::class.java.simpleName} screen result but was $next")
                }
            }

            is ErrorSource -> {
                // ErrorSource and LoadingSource both reuse runUnitNavigation and differ only in
                // the AuthAction they pass.
                runUnitNavigation(controller, ErrorAuthAction)
            }

            is LoadingSource -> {
                runUnitNavigation(controller, LoadingAuthAction)
            }

            is ExitOption -> {
                // ExitOption pushes no screen and only calls dismiss(2) on the controller.
                controller.dismiss(2)
            }

            is ResultOption -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposableWrapper(28, ContentLambda(20)), true, 2012564242)), 0).value
                if (next !is DialogResult) {
                    error("expected ${DialogResult::class.java.simpleName} screen result but was $next")
                }
            }
        }
    } else {
        error("expected ${QuestionnaireIntent::class.java.simpleName} screen result but was $result")
    }
}

/**
 * Accepts a FlowController. runResultNavigation passes a DelegatingStore here, so DelegatingStore
 * is a FlowController subtype. Branches on the StatisticsEvent that the screen built from delay
 * and isReversed returns.
 */
suspend fun runOverlayNavigation(
    controller: FlowController,
    delay: Long,
    isReversed: Boolean,
) {
    val result = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(2, ActionLambda(1, delay, isReversed)), true, 2012564242)), 0).value
    val overlayResult = result as? StatisticsEvent
    if (overlayResult != null) {
        when (overlayResult) {
            is OverviewEvent -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(3, DelayedChartContent(delay, 7)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is StatisticsTabSelected -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(4, ComposeCallbackLambda(overlayResult, delay)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is ChartResult -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(5, ComponentInvoker(overlayResult, 1)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is CloseResult -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(6, ComponentInvoker(overlayResult, 2)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }

            is CloseConfirmEvent -> {
                // Close and edit confirmations take two steps. A confirmation screen must return
                // ConfirmationResult, and then a second screen built from the same event must
                // return PositionsResult. The ConfirmationResult value itself is not read, so any
                // value of that type leads to the second screen.
                val confirmation = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(7, ComponentInvoker(overlayResult, 3)), true, 2012564242)), 0).value
                if (confirmation !is ConfirmationResult) {
                    error("expected ${ConfirmationResult::class.java.simpleName} screen result but was $confirmation")
                }
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(8, ComponentInvoker(overlayResult, 4)), true, 2012564242)), 0).value
                if (next !is PositionsResult) {
                    error("expected ${PositionsResult::class.java.simpleName} screen result but was $next")
                }
            }

            is EditConfirmEvent -> {
                val confirmation = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(9, ComponentInvoker(overlayResult, 5)), true, 2012564242)), 0).value
                if (confirmation !is ConfirmationResult) {
                    error("expected ${ConfirmationResult::class.java.simpleName} screen result but was $confirmation")
                }
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(10, ComponentInvoker(overlayResult, 6)), true, 2012564242)), 0).value
                if (next !is PositionsResult) {
                    error("expected ${PositionsResult::class.java.simpleName} screen result but was $next")
                }
            }

            is PositionsEvent -> {
                // PositionsEvent opens a single screen, which must return PositionsResult.
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(0, ComponentInvoker(overlayResult, 7)), true, 2012564242)), 0).value
                if (next !is PositionsResult) {
                    error("expected ${PositionsResult::class.java.simpleName} screen result but was $next")
                }
            }

            is DetailsEvent -> {
                val next = controller.appendNode(c2.b_2.t(k2.b_2(ComposeLambdaAdapter(1, ComponentInvoker(overlayResult, 0)), true, 2012564242)), 0).value
                if (next !is Unit) error("expected Unit screen result but was $next")
            }
        }
    } else {
        // Reached when the overlay screen returns null or a value that is not a StatisticsEvent.
        error("expected ${StatisticsEvent::class.java.simpleName} screen result but was $result")
    }
}
