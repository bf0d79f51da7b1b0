/*
 * Builds the finances content chosen by kind, runs it through the given FlowController and
 * requires the flow to finish with a ScreenResult.
 */
package app.flow5

import app.di6.FinancesComponent
import app.flow.FlowController
import app.cabinet3.ScreenFlowLambda
import app.screen.ScreenResult
import app.ui.compose.ContentWrappers
import app.ui.lambda.ComposableContent

// Shows the screen selected by kind and fails unless it finishes with a ScreenResult.
class ScreenResultWaiter(
    private val screen: FinancesComponent,
    private val kind: Int,
) : suspend (FlowController) -> Unit {
    override suspend fun invoke(viewModel: FlowController) {
        // Kind 0 wraps submit mode 0 in a ScreenFlowLambda. Any other kind wraps submit mode 1 in
        // a ContentLambda. Both pass identical wrapper arguments.
        val block = when (kind) {
            0 -> ContentWrappers.wrap(
                ComposableContent(ScreenFlowLambda(ScreenSubmitLambda(screen, 0), 29), true, 2012564242)
            )
            else -> ContentWrappers.wrap(
                ComposableContent(ContentLambda(0, ScreenSubmitLambda(screen, 1)), true, 2012564242)
            )
        }
        // The result is only checked, never returned. Any other value, including null, makes
        // error() throw an IllegalStateException naming the value received.
        val result = viewModel.execute(block, 0)
        result.value as? ScreenResult
            ?: error("expected ${ScreenResult::class.java.simpleName} screen result but was ${result.value}")
    }
}
