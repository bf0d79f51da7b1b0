/*
 * Maps each signal from source to the uploader's image list as it stands at that moment.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.filepicker.entity.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun RoomViewModel.attachedImages(
    source: Flow<Unit>,
): Flow<List<File>> {
    return source.map {
        fileUploader.state.value.images
    }
}
