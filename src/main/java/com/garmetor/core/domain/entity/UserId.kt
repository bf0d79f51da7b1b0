/*
 * Wraps a numeric user id in an inline class, so it cannot be mixed up with plain Long values.
 */
package com.garmetor.core.domain.entity

@JvmInline
value class UserId(val value: Long)
