/*
 * Exposes a withdrawal state's bank list, which may be null.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Bank

private val WithdrawalModel.State.banks: List<Bank>? get() = banks
