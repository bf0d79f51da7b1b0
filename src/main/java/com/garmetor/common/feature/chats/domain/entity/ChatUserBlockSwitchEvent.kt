/*
 * Pairs a user id with the block state it was switched to.
 */
package com.garmetor.common.feature.chats.domain.entity

import com.garmetor.core.domain.entity.UserId

data class ChatUserBlockSwitchEvent(
    val id: UserId,
    val blocked: Boolean,
)
