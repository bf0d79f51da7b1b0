/*
 * Wraps a Long message id so other Long values can't be passed instead.
 */
package com.garmetor.common.feature.chats.domain.entity

@JvmInline
value class MessageId(val value: Long)
