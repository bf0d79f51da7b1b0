/*
 * Builds the error-styled snackbar shown when an avatar upload fails.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import com.garmetor.uikit.event.Snackbar

import ru.evlarex.resources.TextRef

fun chatAvatarUploadError(message: TextRef) = Snackbar(message = message, isError = true)
