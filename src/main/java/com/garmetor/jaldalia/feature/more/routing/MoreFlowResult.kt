/*
 * Defines a singleton result value with no fields, so every reference is the same instance.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Immutable

@Immutable
data object MoreFlowResult
