/*
 * Identifies an account by its server and login pair, which are compared by value.
 */
package com.garmetor.core.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AccountId(
    val server: String,
    val login: String,
)
