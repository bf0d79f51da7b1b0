/*
 * Sets hasAccountRequisites to true only for a non-empty list of bank details; null and an empty
 * list both give false.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.Bank

internal object BankDetailsReducer {
    suspend operator fun invoke(state: ViewState, bankDetails: List<Bank.Detail>?): ViewState =
        state.copy(hasAccountRequisites = !bankDetails.isNullOrEmpty())
}
