/*
 * Puts a chosen currency option into the form's amount-to-receive currency field, and works as a
 * plain function from option id to Unit.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.FormDelegate

private class AmountCurrencySelectHandler(
    private val state: ViewState,
    private val formDelegate: FormDelegate,
) : (Selector.Option.Id) -> Unit {

    override fun invoke(optionId: Selector.Option.Id) {
        selectCurrency(optionId)
    }

    fun selectCurrency(currency: Selector.Option.Id) {
        // The state is fixed at construction, and if it has no amount section or no currency
        // field, the selection is dropped.
        val currencyField = state.amount?.amountToReceiveCurrencyField ?: return
        formDelegate.onFieldChange(currencyField.id, currency)
    }
}
