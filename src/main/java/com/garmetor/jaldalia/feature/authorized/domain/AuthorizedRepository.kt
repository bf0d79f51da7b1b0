/*
 * Supplies the new-chat-message flag, which the authorized model then deduplicates.
 */
package com.garmetor.jaldalia.feature.authorized.domain

import kotlinx.coroutines.flow.Flow

interface AuthorizedRepository {
    val hasNewChatMessage: Flow<Boolean>
}
