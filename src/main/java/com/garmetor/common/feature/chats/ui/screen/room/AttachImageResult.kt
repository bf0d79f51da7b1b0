/*
 * Turns the result of attaching an image into the next view state; on success the message text is
 * emptied and answerMessage is reset.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import androidx.compose.ui.text.input.TextFieldValue
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

private fun attachImageResult(
    state: ViewState,
    result: Result<Unit, Throwable>,
): ViewState {
    return when (result) {
        is Err -> {
            // Any error, whatever its type, keeps the state as it was.
            when (result.error) {
                else -> state
            }
        }

        is Ok -> {
            state.copy(
                messageText = TextFieldValue(),
                answerMessage = null,
            )
        }
    }
}
