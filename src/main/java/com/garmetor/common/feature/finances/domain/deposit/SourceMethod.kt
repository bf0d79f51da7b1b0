/*
 * Reads the State member of the same name, which Kotlin resolves before this extension.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

internal val DepositModel.State.sourceMethod: Deposit?
    get() = sourceMethod
