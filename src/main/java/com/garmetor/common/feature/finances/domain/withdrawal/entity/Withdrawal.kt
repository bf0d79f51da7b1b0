/*
 * Describes one withdrawal method offered to the user, with its kind, fee, limits, availability
 * and card verification state. Amounts and commission are kept as strings.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

data class Withdrawal(
    val walletId: String?,
    val method: String,
    val methodType: Type,
    val name: String,
    val commission: String,
    val description: String?,
    val purse: String?,
    val number: String?,
    val enable: Boolean,
    val iconUrl: String,
    val minAmount: String,
    val cardStatus: CardStatus?,
    val cardIsVerified: Boolean?,
    val savedCardsEnabled: Boolean
) {
    enum class Type {
        Bank,
        Card,
        Cash,
        Crypto,
        Electronic,
        Local,
        Purse,
        Unknown;

        companion object {
            /**
             * Matches the code exactly, so case matters: "local_withdrawal" gives Local, while any
             * unlisted or differently cased code, such as "Bank", gives Unknown.
             */
            fun fromCode(code: String): Type = when (code) {
                "bank" -> Bank
                "card" -> Card
                "crypto" -> Crypto
                "electronic" -> Electronic
                "local_withdrawal" -> Local
                "purse" -> Purse
                else -> Unknown
            }
        }
    }

    /**
     * cardStatus is nullable in Withdrawal, so a missing status stays distinct from NotVerified.
     */
    enum class CardStatus {
        NotVerified,
        InProcess,
        Rejected,
        Verified
    }
}
