/*
 * Returns a withdrawal state's banners as is, null included.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.TransferBanner

private suspend fun bannersOf(state: WithdrawalModel.State): List<TransferBanner>? = state.banners
