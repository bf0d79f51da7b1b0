/*
 * Wraps a token String in its own type, unboxed where the JVM allows.
 */
package com.garmetor.common.feature.profile.domain.entity

@JvmInline
value class SumSubToken(val token: String)
