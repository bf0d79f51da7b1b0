/*
 * Sets hasAccountRequisites on a ViewState copy, false for null or empty details.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Bank

internal fun ViewState.withBankDetailsFlag(
    details: List<Bank.Detail>?
) = copy(hasAccountRequisites = !details.isNullOrEmpty())
