package com.garmetor.common.feature.finances.ui.deposit.result.webview

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.core.ui.content.ContentLoadState

/**
 * The payment page to open (with its POST parameters, if the form is sent by POST) and, once the
 * page redirected back, the payment result being fetched.
 */
@Immutable
data class ViewState(
    val url: String? = null,
    val postParams: Map<String, String>? = null,
    val paymentResultState: GetPaymentResultState? = null,
) {
    @Immutable
    data class GetPaymentResultState(
        val id: PaymentResultId?,
        val type: PaymentResultType,
        val contentLoadState: ContentLoadState,
    )
}
