/*
 * Typed wrapper for a SumSub token string; it is inline, so it is usually unboxed at runtime.
 */
package com.garmetor.common.feature.registration.domain.entity

@JvmInline
value class SumSubToken(val value: String)
