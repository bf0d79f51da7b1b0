/*
 * Groups what a deposit form needs: the form itself, method information, preselected amounts, and
 * an optional agent and bank list. Amounts and limits stay as strings.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.form.domain.entity.Form

data class DepositForm(
    val form: Form,
    val info: Information,
    val amounts: PreselectedAmounts,
    val agent: Agent?,
    val banks: List<Bank>?,
) {
    data class Information(
        val commission: String?,
        val icon: String,
        val minAmount: String?,
        val name: String,
        val type: String,
        val banners: List<TransferBanner>,
        val enable: Boolean
    )

    data class PreselectedAmounts(
        val values: List<String>?,
        val active: String?
    )
}
