/*
 * Wraps a token string in a value class so it cannot be confused with other strings.
 */
package com.garmetor.core.domain.entity

@JvmInline
value class AccessToken(val value: String)
