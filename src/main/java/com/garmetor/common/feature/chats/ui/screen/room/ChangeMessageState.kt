/*
 * Returns a state copy whose messageText is the new field value; nothing else changes.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.ui.text.input.TextFieldValue

internal val changeMessageState: suspend (ViewState, TextFieldValue) -> ViewState = { state, value -> state.copy(messageText = value) }
