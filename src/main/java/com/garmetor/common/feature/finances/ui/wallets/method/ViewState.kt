/*
 * Immutable state that lists the available method types and the selected one, if any.
 */
package com.garmetor.common.feature.finances.ui.wallets.method

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

@Immutable
data class ViewState internal constructor(
    val methods: List<WithdrawalMethods.Type>,
    val selectedMethodType: WithdrawalMethods.Type? = null,
)
