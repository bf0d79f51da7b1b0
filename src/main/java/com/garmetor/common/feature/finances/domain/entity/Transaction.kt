/*
 * Models one finance transaction as an immutable value. It holds the amount both as Money and as
 * ready-made text, a status with its own type and optional text, and the transaction kind. It also
 * has an optional wallet, optional accounts, a payment method with its type, and flags for cancel
 * and repeat.
 */
package com.garmetor.common.feature.finances.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDateTime

/**
 * Marked Immutable so Compose can treat instances as stable and skip recomposition when an equal
 * value is passed again.
 */
@Immutable
data class Transaction(
    val id: Id,
    val iconUrl: UrlPath?,
    val dateTime: LocalDateTime,
    val amount: Money,
    val amountText: String,
    val status: Status,
    val type: Type,
    val description: String,
    val walletId: Wallet.Id?,
    val walletName: String?,
    val sourceAccount: String?,
    val destinationAccount: String?,
    val cancelable: Boolean,
    val repeatable: Boolean,
    val method: String?,
    val methodName: String?,
    val methodType: MethodType,
) {

    /**
     * Wraps the string id in its own type so it cannot be mixed up with other strings, usually
     * without boxing.
     */
    @JvmInline
    value class Id(val value: String)

    @Immutable
    enum class Type {
        InternalTransfer,
        Withdrawal,
        Deposit,
        AffiliateTransfer,
        Unknown,
    }

    @Immutable
    data class Status(
        val type: Type,
        val text: String?,
    ) {

        @Immutable
        enum class Type {
            Successful,
            Canceling,
            Pending,
            Returned,
            Unknown,
        }
    }

    enum class MethodType {
        Electronic,
        Crypto,
        Bank,
        Card,
        Cash,
        LocalDeposit,
        LocalWithdrawal,
        Unknown,
    }
}
