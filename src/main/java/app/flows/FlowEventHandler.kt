/*
 * Turns navigation events into calls on a ChatViewModel, with kind choosing which event type the
 * argument is cast to. Each branch pops, navigates to a RetryPolicy built from a fixed number, or
 * calls onExit, and invoke then returns Unit. An event value outside a branch's cases throws
 * NoWhenBranchMatchedException, and an argument of the wrong type throws ClassCastException.
 */
package app.flows

import analytics.AnalyticsEvent
import auth.EventFirst
import auth.EventFourth
import auth.EventSecond
import auth.EventThird
import auth.FlowEvent
import content.ContentState
import app.flow7.FlowDestination
import registration.EventComplete
import registration.EventNext
import registration.RegistrationEvent
import retry.RetryPolicy
import app.session.ExitAction

class FlowEventHandler(
    val flow: ChatViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val w = o as FlowEvent
                when {
                    // Kind 0 compares by equality against four singleton events, so EventFirst
                    // pops and EventThird navigates with 21.
                    w == EventFirst -> flow.pop()
                    w == EventSecond -> flow.navigate(RetryPolicy(28))
                    w == EventThird -> flow.navigate(RetryPolicy(21))
                    w == EventFourth -> flow.navigate(RetryPolicy(22))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val k = o as FlowDestination
                // Maps by ordinal, so reordering FlowDestination's constants changes where each
                // one navigates.
                when (k.ordinal) {
                    0 -> flow.navigate(RetryPolicy(26))
                    1 -> flow.navigate(RetryPolicy(27))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val state = o as ContentState
                // Every ContentState, whatever its value, leads to a pop.
                flow.pop()
            }
            3 -> {
                val m = o as ExitAction
                when (m.ordinal) {
                    0 -> flow.onExit.invoke()
                    1 -> flow.navigate(RetryPolicy(23))
                    2 -> flow.navigate(RetryPolicy(24))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here, negative kinds included.
                val n = o as RegistrationEvent
                when (n) {
                    EventNext -> flow.pop()
                    EventComplete -> {
                        // Completing registration records af_complete_registration before
                        // navigating with 25.
                        flow.session.scope.graph.eventTracker().track(AnalyticsEvent("af_complete_registration"))
                        flow.navigate(RetryPolicy(25))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
