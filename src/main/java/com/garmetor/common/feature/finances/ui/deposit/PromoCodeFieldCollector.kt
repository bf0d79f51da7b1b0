package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import kotlinx.coroutines.flow.FlowCollector

// Emits the form's promo code field, or null when the form has none.
internal class PromoCodeFieldCollector(
    private val downstream: FlowCollector<FormField?>
) : FlowCollector<Form> {

    override suspend fun emit(value: Form) {
        // Only the first field with id promo_code is taken; any later field with the same id is
        // ignored.
        val promoCodeField = value.fields.firstOrNull { formField -> formField.id == FormField.Id("promo_code") }
        // Null is emitted too, so downstream gets one value for every form.
        downstream.emit(value = promoCodeField)
    }
}
