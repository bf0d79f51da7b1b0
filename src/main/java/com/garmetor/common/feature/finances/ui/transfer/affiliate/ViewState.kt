/*
 * Holds the affiliate transfer screen state. Every field defaults to empty, so a fresh instance
 * means the form has not started loading and nothing is selected yet.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.ui.transfer.entity.TransferAmountField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Promises Compose that an instance never changes after it is created.
 */
@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,

    val source: Selector? = null,
    val destination: Selector? = null,

    val amount: TransferAmountField? = null,
    val totalAmount: String? = null,
    val commission: String? = null,

    val transferInfoIsLoading: Boolean = false,
)
