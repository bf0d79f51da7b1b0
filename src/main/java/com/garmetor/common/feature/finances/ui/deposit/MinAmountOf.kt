/*
 * Returns the info's minimum amount, or null when no info is given.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo

private inline fun minAmountOf(replenishmentInfo: ReplenishmentInfo?) =
    replenishmentInfo?.minAmount
