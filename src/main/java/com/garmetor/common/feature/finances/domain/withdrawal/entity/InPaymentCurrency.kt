/*
 * Enumerates the two values, Amount and Transfer, that withdrawal params carry as
 * inPaymentCurrency.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

enum class InPaymentCurrency {
    Amount,
    Transfer
}
