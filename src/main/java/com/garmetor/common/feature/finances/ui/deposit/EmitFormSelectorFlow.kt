/*
 * Emits one deposit form, transformed by depositFormMap, into a given collector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

private suspend fun AccountReplenishmentViewModel.emitFormSelectorFlow(
    flowCollector: FlowCollector<Form?>,
) {
    // take(1) cancels upstream after the first value, so later form updates never reach the
    // collector.
    flowCollector.emitAll(
        depositModel
            .depositFormGenerator
            .form
            .let(::depositFormMap).take(1)
    )
}
