/*
 * Holds the immutable state of the transfer form: its load status, the source and destination
 * selectors, the amount field, preformatted commission and total strings, and one validation state
 * covering both selectors.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.ui.transfer.entity.TransferAmountField
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.content.ContentLoadState

/**
 * Every property has a default, so ViewState() is the starting state: not started, no selectors or
 * amount, and validation Valid.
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
    val accountsValidation: FormField.ValidationState = FormField.ValidationState.Valid,
)
