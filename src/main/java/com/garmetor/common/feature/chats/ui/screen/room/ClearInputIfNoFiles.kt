/*
 * Only when the file list is empty does this clear the message input and drop the edited message;
 * with any files present the same state is returned.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.feature.filepicker.entity.File

internal val clearInputIfNoFiles: suspend (ViewState, List<File>) -> ViewState = { state, files ->
    if (files.isEmpty()) state.copy(messageInput = TextFieldValue(), editedMessage = null)
    else state
}
