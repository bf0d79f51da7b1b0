package com.garmetor.common.feature.chats.ui.screen.main.entity

import androidx.annotation.StringRes
import com.garmetor.core.translations.R

/**
 * The room list tabs, in pager order.
 */
enum class RoomTab(@StringRes val titleRes: Int) {
    All(R.string.all),
    Chats(R.string.chats),
    Channels(R.string.channels),
}
