/*
 * Identifies a registration by flow key, model key and optional parameter hash.
 */
package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
internal data class RegistrationKey(
    val flowKey: String,
    val modelKey: String,
    val paramsHash: Int? = null,
)
