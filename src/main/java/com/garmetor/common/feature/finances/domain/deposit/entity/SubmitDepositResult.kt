/*
 * Models each outcome of submitting a deposit form as a sealed FormSubmitResult subtype, so a
 * `when` over it that covers every case needs no else branch. The Immutable marks tell Compose
 * these values are stable.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

@Immutable
sealed interface SubmitDepositResult : FormSubmitResult {

    data class Message(val text: String) : SubmitDepositResult

    @Immutable
    data class Redirect(val url: String) : SubmitDepositResult

    @Immutable
    data class Crypto(val amount: String, val address: String) : SubmitDepositResult

    /**
     * A null params is a separate state from an empty map.
     */
    @Immutable
    data class Form(
        val url: String,
        val isPostMethod: Boolean,
        val params: Map<String, String>?,
    ) : SubmitDepositResult

    @Immutable
    data class AccountDetails(
        val description: String,
        val entries: List<Entry>,
    ) : SubmitDepositResult {
        /**
         * Groups bank details under one group label, and entries keep their list order.
         */
        @Immutable
        data class Entry(
            val group: String,
            val details: List<Bank.Detail>,
        )
    }
}
