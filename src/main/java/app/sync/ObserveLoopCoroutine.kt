/*
 * Listens on vm.events while the scope stays active. A RouteInvalidated event starts
 * observeRouteWeights under runWithPriority with UserInput, and both loops share one JobRef
 * holding the latest event. The inner loop forwards each RouteWeightUpdate to onTransform and ends
 * on RouteReset. The outer loop then passes the reset's value, wrapped in CentOption, to the
 * owner's sink.
 */
package app.sync

import app.coroutine.state.CoroutineScope
import app.coroutine.state.Coroutines
import app.density.CentOption
import app.job.JobRef
import app.layout.ContactListFieldCompanion
import app.offset.OffsetUtils
import app.text.TransformLambda
import java.util.concurrent.CancellationException

object ObserveLoopCoroutine {
    // Forwards weight updates to the owner's transform callback until a reset arrives.
    suspend fun observeRouteWeights(scope: FromAccountLambda, vm: DeletedTradeNetworkModelCompanion, jobRef: JobRef) {
        // The first pass sees the RouteInvalidated that started it, which matches neither check,
        // so it goes straight to receiving.
        while (true) {
            if (jobRef.value is RouteReset) {
                break
            }
            if (jobRef.value is RouteWeightUpdate) {
                (scope.owner.onTransform as TransformLambda).invoke(
                    (jobRef.value as RouteWeightUpdate).scaleX,
                    OffsetUtils(
                        (jobRef.value as RouteWeightUpdate).pivot
                    ),
                    (jobRef.value as RouteWeightUpdate).scaleY,
                    OffsetUtils(
                        (jobRef.value as RouteWeightUpdate).pivotY
                    )
                )
            }
            // Stored in the shared JobRef so the caller can read the final RouteReset after this
            // returns.
            jobRef.value = vm.events.receive()
        }
    }

    suspend fun observeRouteStates(scope: CoroutineScope, vm: DeletedTradeNetworkModelCompanion) {
        while (Coroutines.isActive(scope)) {
            // A fresh JobRef per event keeps an earlier reset from carrying over.
            val jobRef = JobRef()
            jobRef.value = vm.events.receive()
            if (jobRef.value is RouteInvalidated) {
                // A CancellationException from either step is swallowed, and the loop returns to
                // its isActive check.
                try {
                    vm.commands.runWithPriority(ContactListFieldCompanion.UserInput) {
                        observeRouteWeights(this, vm, jobRef)
                    }
                    try {
                        if (jobRef.value is RouteReset) {
                            vm.routeScope.owner.sink.invoke(
                                CentOption(
                                    (jobRef.value as RouteReset).value
                                )
                            )
                        }
                    } catch (e: CancellationException) {

                    }
                } catch (e: CancellationException) {

                }
            }
        }
    }
}
