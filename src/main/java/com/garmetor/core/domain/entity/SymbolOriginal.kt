/*
 * Wraps a string in a value class distinct from Symbol, so the two cannot be swapped.
 */
package com.garmetor.core.domain.entity

import androidx.compose.runtime.Immutable

@JvmInline
@Immutable
value class SymbolOriginal(val value: String)
