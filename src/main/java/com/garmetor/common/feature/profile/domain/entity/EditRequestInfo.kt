/*
 * Named field of an edit request, with its value and optional old value.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class EditRequestInfo(
    val name: String,
    val value: String,
    val oldValue: String?,
)
