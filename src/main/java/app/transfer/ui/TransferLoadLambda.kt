/*
 * Flow body that TransferViewModel passes to transformLatest: on each account pick intent it
 * streams one form field, read from the form controller's state, to the collector that feeds
 * AccountPickEffect.
 */
package app.transfer.ui

import app.flowops.FieldFlow
import app.flowutil.mapDistinct
import app.form.mapping.FieldSelector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TransferLoadLambda(
    private val branch: Int,
    private val viewModel: TransferViewModel
) : suspend (FlowCollector<Any?>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, unit: Unit) {
        // Branch 0 reads selector 10 and any other branch reads 11.
        val selector = if (branch == 0) FieldSelector(2, null, 10) else FieldSelector(2, null, 11)
        collector.emitAll(FieldFlow(mapDistinct(viewModel.formController.formState.stateReader, selector), 8))
    }
}
