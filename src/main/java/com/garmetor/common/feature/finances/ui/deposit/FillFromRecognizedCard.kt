/*
 * Fills the deposit form's card number and expiry fields from a scanned card and then starts the
 * deposit model's deleteCard action. It first suspends until the form state is Ready, so the field
 * updates are never sent before the form has loaded.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.core.ui.content.ContentLoadState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private suspend fun CoroutineScope.fillFromRecognizedCard(
    viewModel: AccountReplenishmentViewModel,
    card: RecognizedCard,
) {
    // Wait until the form is loaded before filling its fields
    viewModel.stateFlow.value.formState.let { form ->
        if (form is ContentLoadState.Ready<*>) return@let
        // Suspends on the state flow until the first Ready form state is emitted.
        viewModel.stateFlow.map { it.formState }.first {
            it is ContentLoadState.Ready<*>
        }
    }
    val cardNumberInput: Input.InputValue = Input.InputValue(card.number ?: "")
    viewModel.onFieldChange(FormField.Id("number"), cardNumberInput)
    val formattedExpiry: String? =
        if (card.expiryMonth != null && card.expiryYear != null) {
            // Expiry becomes MMYY: month 3 and year 2027 give 03 plus 27, which is 0327.
            card.expiryMonth.toString().padStart(2, '0') +
                ((card.expiryYear ?: 0) % 100).toString().padStart(2, '0')
        } else {
            null
        }
    viewModel.onFieldChange(
        FormField.Id("expire"),
        Input.InputValue(formattedExpiry ?: ""),
    )
    viewModel.depositModel.deleteCard.start()
}
