/*
 * Represents one of two outcomes as a Compose-stable sealed type: an existing wallet, or adding
 * one from withdrawal method types.
 */
package com.garmetor.common.feature.finances.ui.wallets

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

@Immutable
sealed interface WalletsResult {

    @Immutable
    data class Wallet(val wallet: com.garmetor.common.feature.finances.domain.wallet.entity.Wallet) : WalletsResult

    @Immutable
    data class Add(val methods: List<WithdrawalMethods.Type>) : WalletsResult
}
