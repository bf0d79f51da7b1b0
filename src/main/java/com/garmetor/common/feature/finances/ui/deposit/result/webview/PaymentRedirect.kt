package com.garmetor.common.feature.finances.ui.deposit.result.webview

import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import java.net.URI

/**
 * The payment page ends by redirecting to ".../deposit/result", ".../deposit/cancel" or
 * ".../deposit/fail", with the payment's id in the "id" query parameter. These last path segments
 * are the ones the deposit result request takes as its type.
 */
private val redirectTypes = mapOf(
    "result" to PaymentResultType.Success,
    "cancel" to PaymentResultType.Cancel,
    "fail" to PaymentResultType.Fail,
)

private const val REDIRECT_PARENT_SEGMENT = "deposit"
private const val ID_PARAMETER = "id"

private fun String.pathSegments(): List<String> =
    runCatching { URI(this).path.orEmpty() }.getOrDefault("").split('/').filter { it.isNotEmpty() }

/** True for a redirect that ends the payment, which the app handles instead of the web page. */
internal fun String.shouldInterceptRedirect(): Boolean {
    val segments = pathSegments()
    return segments.size >= 2 &&
        segments[segments.lastIndex - 1] == REDIRECT_PARENT_SEGMENT &&
        segments.last() in redirectTypes
}

/** The outcome the redirect reports; anything not recognised counts as a failure. */
internal fun String.toPaymentResult(): PaymentResultType =
    redirectTypes[pathSegments().lastOrNull()] ?: PaymentResultType.Fail

/** The payment's id from the redirect, or null when the redirect carries none. */
internal fun String.extractIdFromLink(): PaymentResultId? {
    val query = runCatching { URI(this).rawQuery }.getOrNull() ?: return null
    return query.split('&')
        .map { it.split('=', limit = 2) }
        .firstOrNull { it.first() == ID_PARAMETER && it.size == 2 && it[1].isNotEmpty() }
        ?.let { PaymentResultId(java.net.URLDecoder.decode(it[1], Charsets.UTF_8)) }
}
