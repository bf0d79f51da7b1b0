/*
 * Lists the choices a filter form offers for each criterion, where every choice pairs a key with a
 * display label.
 */
package com.garmetor.common.feature.finances.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class TransactionsFilterForm(
    val currency: List<Value>?,
    val transactionType: List<Value>?,
    val status: List<Value>?
) {

    @Immutable
    data class Value(
        val key: String,
        val label: String
    )
}
