/*
 * Routes one incoming value to HomeComponent actions, choosing the behaviour by the kind integer
 * fixed at construction. Each kind casts the value to one expected type, so a value of any other
 * type throws ClassCastException. Kinds 0 and 11 to 14 branch on the value and throw
 * NoWhenBranchMatchedException for unlisted cases. Kinds 1 to 4 start observing pageStore, kind 5
 * sends through an ActionDispatcher, and all remaining kinds navigate back.
 */
package app.screens2

import app.contest.ui.ContestClose
import app.contest.ui.ContestEvent
import app.contest.ui.Instrument2
import app.contest.ui.TraderId
import app.copy.ActionFunction
import app.flow.ui.DismissReason
import app.flow5.ComposableWrapper
import app.nav.stack.ActionDispatcher
import app.navigation.NavBack
import app.navigation.NavForward
import app.navigation.NavResult
import app.screen.ProfileFlowResult
import app.screen.content.TradersFlowResultObject
import app.session.ExitAction
import app.status.StatusEvent
import app.ui.content2.ContentEvent
import app.util3.PositionLabelMapper
import app.widget.configure.WidgetConfigureSpec
import profitability.ProfitabilityEvent

/**
 * Keeps a reference to the component so every branch can call back into its dispatch,
 * navigateBack, onEvent or pageStore.
 */
internal class EventHandler(
    private val component: HomeComponent,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // NavBack emits ExitAction.Dismissed through onEvent, NavForward dispatches
                // ActionFunction(28), and any other NavResult throws.
                val result = value as NavResult
                val isBack = result == NavBack
                if (isBack) {
                    component.onEvent.invoke(ExitAction.Dismissed)
                } else {
                    if (result != NavForward) {
                        throw NoWhenBranchMatchedException()
                    }
                    component.dispatch(ActionFunction(28))
                }
                return Unit
            }
            1 -> {
                val event = value as ProfitabilityEvent
                // The event is not read after the cast; only its arrival starts observing
                // pageStore, here with RootLambda kind 6.
                PositionLabelMapper.observeWith(component.pageStore, 0, RootLambda(component, 6))
                return Unit
            }
            2 -> {
                val event = value as StatusEvent
                PositionLabelMapper.observeWith(component.pageStore, 0, RootLambda(component, 7))
                return Unit
            }
            3 -> {
                val result = value as TradersFlowResultObject
                // Kind 3 pairs with RootLambda 9 and kind 4 with RootLambda 8, so the pairing does
                // not follow the kind order.
                PositionLabelMapper.observeWith(component.pageStore, 0, RootLambda(component, 9))
                return Unit
            }
            4 -> {
                val event = value as ContentEvent
                PositionLabelMapper.observeWith(component.pageStore, 0, RootLambda(component, 8))
                return Unit
            }
            5 -> {
                (value as ActionDispatcher).send(
                    ListTrimmer.secondTrimmer,
                    ComposableWrapper(19, component)
                )
                return Unit
            }
            6 -> {
                // Kinds 6 to 10 ignore the value after the cast, which still fails on a wrong
                // type; component.navigateBack then dispatches a new EventHandler of kind 5.
                val result = value as NavResult
                component.navigateBack()
                return Unit
            }
            7 -> {
                val result = value as TradersFlowResultObject
                component.navigateBack()
                return Unit
            }
            8 -> {
                val event = value as ProfitabilityEvent
                component.navigateBack()
                return Unit
            }
            9 -> {
                val event = value as StatusEvent
                component.navigateBack()
                return Unit
            }
            10 -> {
                val spec = value as WidgetConfigureSpec
                component.navigateBack()
                return Unit
            }
            11 -> {
                // Branches on the enum ordinal, not the constant: ordinal 0 navigates back,
                // ordinal 1 emits ExitAction.Logout, and any later ordinal throws, so reordering
                // DismissReason changes the behaviour.
                val idx = (value as DismissReason).ordinal
                if (idx != 0) {
                    if (idx != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    component.onEvent.invoke(ExitAction.Logout)
                } else {
                    component.navigateBack()
                }
                return Unit
            }
            12 -> {
                val event = value as ContestEvent
                // ContestClose navigates back, while Instrument2 and TraderId are dispatched
                // through ZxActionHandler with kind 0 and kind 1 respectively; any other
                // ContestEvent throws.
                val isClose = event is ContestClose
                if (isClose) {
                    component.navigateBack()
                } else if (event is Instrument2) {
                    component.dispatch(ZxActionHandler(event, 0))
                } else {
                    if (event !is TraderId) {
                        throw NoWhenBranchMatchedException()
                    }
                    component.dispatch(ZxActionHandler(event, 1))
                }
                return Unit
            }
            13 -> {
                val marker = value as FilterMarker
                // AccountMode navigates back, ComponentHolder dispatches ActionFunction(26),
                // AnimatedValueNode dispatches ActionFunction(27), and any other FilterMarker
                // throws.
                val isAccountMode = marker is AccountMode
                if (isAccountMode) {
                    component.navigateBack()
                } else if (marker is ComponentHolder) {
                    component.dispatch(ActionFunction(26))
                } else {
                    if (marker !is AnimatedValueNode) {
                        throw NoWhenBranchMatchedException()
                    }
                    component.dispatch(ActionFunction(27))
                }
                return Unit
            }
            14 -> {
                // Ordinal 0 navigates back, ordinals 1 and 2 both dispatch ActionFunction(25), and
                // higher ordinals throw.
                val idx = (value as ProfileFlowResult).ordinal
                if (idx != 0) {
                    if (idx != 1 && idx != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    component.dispatch(ActionFunction(25))
                } else {
                    component.navigateBack()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative values and anything above 14,
                // lands here and expects a ContentEvent.
                val event = value as ContentEvent
                component.navigateBack()
                return Unit
            }
        }
    }
}
