/*
 * Reads the source deposit method held in a deposit model state.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

internal suspend fun DepositModel.State.sourceMethodOf(): Deposit? = sourceMethod
