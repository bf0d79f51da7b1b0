package com.garmetor.common.feature.finances.ui.deposit.result.webview

import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType

/**
 * The outcome that a redirect the payment page ended with reports (DepositUrlFilter hands on only
 * those of DepositConfig's hosts and result paths): the paths are checked in the order result,
 * fail, cancel, and anything unmatched counts as Cancel.
 */
internal fun String.toPaymentResult(): PaymentResultType = when {
    contains("/deposit/result") -> PaymentResultType.Success
    contains("/deposit/fail") -> PaymentResultType.Fail
    contains("/deposit/cancel") -> PaymentResultType.Cancel
    else -> PaymentResultType.Cancel
}

/**
 * The payment's id: the value of the first "id" pair after the '?' ("/deposit/result?id=42&x=1"
 * gives "42"). Without a '?' the whole string is read as the query; a pair with no '=' maps its key
 * to itself.
 */
internal fun String.extractIdFromLink(): PaymentResultId? =
    substringAfter('?').split("&")
        .map { item -> item.split("=").let { it.first() to it.last() } }
        .firstOrNull { it.first == "id" }?.second
        ?.let(::PaymentResultId)
