/*
 * Gives a copy of the view state with its balance replaced; null is stored as is.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.common.domain.entity.Balance

private suspend fun ViewState.withBalance(
    balance: Balance?
) = copy(
    balance = balance
)
