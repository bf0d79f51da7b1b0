/*
 * Bundles what a withdrawal form screen needs: the form itself, summary information about the
 * method, and an optional agent and bank list.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.form.domain.entity.Form

data class WithdrawalForm(
    val form: Form,
    val info: Information,
    val agent: Agent?,
    val banks: List<Bank>?
) {
    /**
     * Unlike Withdrawal, type here is a raw string, and commission and minAmount may be null.
     */
    data class Information(
        val commission: String?,
        val icon: String,
        val minAmount: String?,
        val name: String,
        val type: String,
        val banners: List<TransferBanner>,
        val enable: Boolean
    )
}
