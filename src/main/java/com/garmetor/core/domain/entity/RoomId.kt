/*
 * Wraps a Long room identifier in a value class to keep it type-distinct.
 */
package com.garmetor.core.domain.entity

@JvmInline
value class RoomId(val value: Long)
