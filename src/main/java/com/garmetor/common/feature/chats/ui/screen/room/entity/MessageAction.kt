/*
 * Lists the entries that a single chat message's context menu can offer.
 */
package com.garmetor.common.feature.chats.ui.screen.room.entity

enum class MessageAction {
    Answer,
    Copy,
    Save,
    Complain,
    Delete,
}
