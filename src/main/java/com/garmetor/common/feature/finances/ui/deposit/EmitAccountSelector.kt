/*
 * Emits the deposit form's account selector into a given collector, then completes.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

private suspend fun AccountReplenishmentViewModel.emitAccountSelector(
    flowCollector: FlowCollector<Selector?>,
) {
    // fieldSelector("account") yields the account field only when it is a Selector, else null;
    // take(1) ends after the first value, so later form changes are never forwarded.
    flowCollector.emitAll(
        depositModel
            .depositFormGenerator
            .form
            .mapDistinctChanges(
                fieldSelector("account")
            )
            .take(1)
    )
}
