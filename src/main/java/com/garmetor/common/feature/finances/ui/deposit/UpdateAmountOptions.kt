/*
 * Sets preselected amounts on the state's amount field; null options become empty; a null amount
 * stays null.
 */
package com.garmetor.common.feature.finances.ui.deposit

private suspend inline fun updateAmountOptions(state: ViewState, options: List<String>?) =
    state.copy(amount = state.amount?.copy(preselectedAmounts = options.orEmpty()))
