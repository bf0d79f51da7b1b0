/*
 * Returns a copy of the state with its amount field replaced, possibly by null.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.AmountField

private inline fun withAmountField(state: ViewState, amount: AmountField?) =
    state.copy(amount = amount)
