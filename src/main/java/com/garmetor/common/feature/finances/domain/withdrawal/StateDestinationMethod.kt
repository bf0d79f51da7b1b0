/*
 * Exposes a withdrawal state's chosen destination method, which may be null.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

private val WithdrawalModel.State.destinationMethod: Withdrawal? get() = destinationMethod
