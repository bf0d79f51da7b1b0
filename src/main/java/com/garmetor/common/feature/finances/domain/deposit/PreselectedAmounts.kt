/*
 * Exposes the state's preselected amount values, or null when no amounts are loaded.
 */
package com.garmetor.common.feature.finances.domain.deposit

internal val DepositModel.State.preselectedAmounts: List<String>?
    get() = amounts?.values
