package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.form.data.entity.FormField
import kotlinx.serialization.Serializable

/**
 * The filter form's fields; a null form list is accepted.
 */
@Serializable
data class GetTransactionHistoryFilterResponse(
    val form: List<FormField>?
)
