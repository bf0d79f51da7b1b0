/*
 * Wraps a symbol string in a value class, marked Immutable for Compose stability.
 */
package com.garmetor.core.domain.entity

import androidx.compose.runtime.Immutable

@JvmInline
@Immutable
value class Symbol(val value: String)
