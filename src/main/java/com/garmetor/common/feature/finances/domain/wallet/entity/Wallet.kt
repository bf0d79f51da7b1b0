/*
 * An immutable wallet model with an id, display strings, a payment method, a visibility flag and
 * the set of allowed actions. The method is either generic or a card that carries a verification
 * status.
 */
package com.garmetor.common.feature.finances.domain.wallet.entity

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
data class Wallet(
    val id: Id,
    val number: String?,
    val name: String,
    val method: Method,
    val description: String,
    val purse: String?,
    val icon: String,
    val visible: Boolean,
    val commission: String,
    val minPayment: String,
    val actions: Set<Action>,
) {
    /**
     * Wraps the raw string id in its own type, so it cannot be mixed up with the other String
     * fields.
     */
    @JvmInline
    value class Id(val value: String)

    enum class Action {
        Withdrawal,
        Deposit,
    }

    @Immutable
    sealed interface Method {
        val type: String
        val method: String

        @Immutable
        data class Generic(
            override val type: String,
            override val method: String,
        ) : Method

        @Immutable
        data class Card(
            override val type: String,
            override val method: String,
            val status: Status,
        ) : Method {
            enum class Status {
                NotVerified,    // Не верифицирована
                Verified,       // Верифицирована
                OnVerification, // Проходит верификацию
                Rejected,       // Отклонена
            }
        }
    }
}
