/*
 * Reads the method availability held in a deposit model state, possibly null.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethodAvailability

internal suspend fun DepositModel.State.methodAvailabilityOf(): DepositMethodAvailability? =
    methodAvailability
