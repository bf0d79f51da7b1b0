/*
 * Holds the immutable state of the deposit-method screen. It carries wallets, saved methods, the
 * method catalogue and the selected type.
 */
package com.garmetor.common.feature.finances.ui.deposit.method

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Wallets and methods each have their own load state, so one list can load or fail without
 * affecting the other.
 */
@Immutable
data class ViewState(
    val wallets: List<Deposit> = emptyList(),
    val savedMethods: List<Deposit> = emptyList(),
    val methods: DepositMethods? = null,
    val selectedMethodType: DepositMethods.Type? = null,
    val refreshing: Boolean = false,
    val methodsContentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val walletsContentLoadState: ContentLoadState = ContentLoadState.NotStarted
)
