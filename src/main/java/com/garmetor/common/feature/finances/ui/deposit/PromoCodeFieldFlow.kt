/*
 * Wraps a Form flow so each collection runs the source through PromoCodeFieldCollector, passing on
 * the promo_code field, or null, for every form.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromoCodeFieldFlow(
    private val source: Flow<Form>
) : Flow<FormField?> {

    override suspend fun collect(collector: FlowCollector<FormField?>) {
        source.collect(collector = PromoCodeFieldCollector(downstream = collector))
    }
}
