/*
 * Reads the list of banks held in a deposit model state, possibly null.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.entity.Bank

internal suspend fun DepositModel.State.banksOf(): List<Bank>? = banks
