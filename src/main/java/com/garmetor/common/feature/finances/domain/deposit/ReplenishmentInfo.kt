/*
 * Reads the State member of the same name, which Kotlin resolves before this extension.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo

internal val DepositModel.State.replenishmentInfo: ReplenishmentInfo?
    get() = replenishmentInfo
