/*
 * Returns a random version 4 UUID as a 36-character string.
 */
@file:JvmName("UuidKt")

package com.garmetor.core.domain

import java.util.UUID

fun randomUuid(): String {
    return UUID.randomUUID().toString()
}
