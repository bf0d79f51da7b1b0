/*
 * Types the session id so it can't be mixed up with other Long values; @JvmInline lets it be a
 * plain Long at runtime where possible.
 */
package com.garmetor.common.feature.auth.domain.entity

@JvmInline
value class AuthSessionId(val value: Long)
