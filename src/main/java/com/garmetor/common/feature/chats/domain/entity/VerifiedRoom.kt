/*
 * Declares an empty interface with no members, marked @Immutable for Compose.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
interface VerifiedRoom {
}
