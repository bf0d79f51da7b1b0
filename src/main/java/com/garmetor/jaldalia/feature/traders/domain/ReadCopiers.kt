/*
 * Fetches copiers only when the current user is a registered trader, and reports whether the fetch
 * ran.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode

import kotlinx.coroutines.flow.first

/**
 * Fetches copiers only for current trader.
 */
suspend fun readCopiers(
    commonRepository: CommonRepository,
    model: TradersModel,
): Unit? {
    // first() reads just the current mode, suspending until the repository emits one.
    val userMode = commonRepository.getUserMode().first()
    if (userMode !is UserMode.Registered || !userMode.isTrader) return null

    model.tradersRepository.fetchCopiers()
    // Unit means the fetch ran; null means it was skipped.
    return Unit
}
