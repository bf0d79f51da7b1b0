/*
 * Card method is the state's destination method itself; no card-type check happens.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

private val WithdrawalModel.State.cardMethod: Withdrawal? get() = destinationMethod
