/*
 * Returns a copy of ViewState with only its balance replaced.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.common.domain.entity.Balance

internal suspend fun ViewState.setBalance(balance: Balance): ViewState = copy(balance = balance)
