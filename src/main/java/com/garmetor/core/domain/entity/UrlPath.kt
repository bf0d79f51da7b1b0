/*
 * Wraps a URL path string in an inline class that Compose treats as immutable.
 */
package com.garmetor.core.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class UrlPath(val value: String)
