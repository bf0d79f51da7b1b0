/*
 * Reduces an avatar pick result into ViewState. A successful result sets isAvatarUploading to
 * false, and an error returns the same state unchanged.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.FilePickerError

/**
 * Apply [ViewState.isAvatarUploading] transition.
 */
internal object PickResultTransition {
    /**
     * Apply [ViewState.isAvatarUploading] transition.
     * @return new [ViewState] with appropriate feature changes.
     */
    fun transition(
        state: ViewState,
        pair: Pair<String, Result<File, FilePickerError>>,
    ): ViewState {
        // Only the Result in the pair is checked; its String part has no effect on the new state.
        return when (pair.second) {
            is Ok -> state.copy(isAvatarUploading = false)
            is Err -> state
        }
    }
}
