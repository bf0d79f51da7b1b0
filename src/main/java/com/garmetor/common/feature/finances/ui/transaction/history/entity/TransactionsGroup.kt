/*
 * Groups transactions under a display title, as an immutable value for Compose to render.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.entity.Transaction

@Immutable
data class TransactionsGroup(
    val title: String,
    val items: List<Transaction>,
)
