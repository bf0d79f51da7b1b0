package com.garmetor.common.feature.chats.ui.screen.search.entity

/**
 * These constants serve as keys in ViewState.dradaLioExpandedState, one per result block.
 */
enum class SearchRoom {
    Channels,
    Groups,
    PersonalChats
}
