/*
 * Wraps one boolean in an inline value class, usually unboxed at runtime.
 */
package com.garmetor.common.feature.feedback.domain.entity

@JvmInline
value class FeedbackEvent(
    val isUserRequest: Boolean,
)
