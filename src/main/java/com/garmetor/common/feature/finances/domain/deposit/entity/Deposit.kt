/*
 * Describes one deposit method as immutable data. The wallet id, number, type and wallet info are
 * nullable, so a method may lack them. Nested enums give the method type and a card's verification
 * status.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

data class Deposit(
    val walletId: String?,
    val method: String,
    val methodType: Type?,
    val name: String,
    val commission: String,
    val number: String?,
    val enable: Boolean,
    val iconUrl: String,
    val minAmount: String,
    val walletInfo: WalletInfo?,
    val savedCardsEnabled: Boolean
) {
    enum class Type {
        Card, Cash, Electronic, Crypto, Local, Bank, Unknown;

        companion object {
            /**
             * Matches raw codes exactly and case-sensitively. Any other code, "cash" included,
             * falls to Unknown, so this never returns Cash.
             */
            fun fromCode(code: String) = when (code) {
                "card" -> Card
                "electronic" -> Electronic
                "local_deposit" -> Local
                "crypto" -> Crypto
                "bank" -> Bank
                else -> Unknown
            }
        }
    }

    data class WalletInfo(
        val description: String,
        val purse: String?,
        val cardStatus: CardStatus?,
    ) {
        enum class CardStatus {
            NotVerified, InProcess, Rejected, Verified
        }
    }
}
