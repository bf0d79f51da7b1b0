/*
 * Copies the uploader's state into the view state, keeping only images whose status is not
 * Downloaded and taking its loading flag as is.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.filepicker.MultipleImageUploader
import com.garmetor.common.feature.filepicker.entity.File

private fun pendingImagesState(
    state: ViewState,
    uploaderState: MultipleImageUploader.State,
): ViewState {
    return state.copy(
        images = uploaderState.images.filter { it.status != File.Status.Downloaded },
        loading = uploaderState.loading
    )
}
