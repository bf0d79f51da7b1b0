/*
 * Drives the room creation screen as a state machine. User intents, the file uploader's state,
 * upload errors and the chats model's flows each feed a handler, which either changes ViewState or
 * runs a side effect. An avatar goes through the uploader: its file list is trimmed to the newest
 * file, which is uploaded once per new file id, and the model then publishes the uploaded image
 * that sets avatarUrl. Creating a room checks the title and asks the model to create the room.
 * When the model reports the new RoomId, the screen opens that room and emits the id as its
 * result.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.mapper.toGenericUiError
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.orEmpty

@ViewModel(scope = ChatsScope::class)
@Stable
class RoomCreationViewModel @Inject constructor(
    @Assisted private val roomType: RoomToCreate.Type,
    uploaderFactory: (UploadType, CoroutineScope) -> FileUploader,
    private val model: ChatsModel,
) : BaseViewModel<ViewState, ViewIntents, RoomId>() {

    /**
     * Bound to viewModelScope, so the uploader's work lasts as long as this view model.
     */
    private val fileUploader: FileUploader = uploaderFactory(UploadType.ChatAvatar(), viewModelScope)
    /**
     * Id of the file whose upload was last started, so repeated uploader states do not restart the
     * same upload.
     */
    private val lastPickedAvatarId = MutableStateFlow<File.Id?>(null)

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            initial = ViewState(roomType) to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }
            onEach(intent0(ViewIntents::pickAvatar)) {
                action { _, _, _ ->
                    fileUploader.addFile()
                }
            }
            onEach(fileUploader.state) {
                transitionTo { state, uploaderState ->
                    state.copy(avatarLoading = uploaderState.loading)
                }
                action { _, _, uploaderState ->
                    if (uploaderState.files.isNotEmpty()) {
                        // keep only the latest picked file and upload it once
                        if (uploaderState.files.size > 1) {
                            // Only the first entry is removed. With files [A, B], A is dropped and
                            // B is kept. B is then recorded and uploaded only if it differs from
                            // lastPickedAvatarId, so a later state still listing B starts nothing.
                            fileUploader.confirmRemove(uploaderState.files.first().id)
                        }
                        val lastSelectedId = uploaderState.files.last().id
                        if (lastPickedAvatarId.value != lastSelectedId) {
                            lastPickedAvatarId.value = lastSelectedId
                            fileUploader.upload.start()
                        }
                    }
                }
            }
            onEach(model.uploadedAvatar) {
                // The preview is preferred over the full url, and a null image clears avatarUrl.
                transitionTo { state, uploadedImage ->
                    state.copy(avatarUrl = uploadedImage?.preview ?: uploadedImage?.url)
                }
            }
            onEach(intent1(ViewIntents::changeTitle)) {
                // Titles longer than 30 characters are cut, so a 35-character paste keeps its
                // first 30. Any title edit also clears the title error.
                transitionTo { state, text ->
                    state.copy(
                        title = if (text.text.length > 30) text.copy(text = text.text.take(30)) else text,
                        showTitleError = false,
                    )
                }
            }
            onEach(intent1(ViewIntents::changeDescription)) {
                transitionTo { state, text ->
                    state.copy(description = if (text.text.length > 150) text.copy(text = text.text.take(150)) else text)
                }
            }
            onEach(intent0(ViewIntents::createRoom)) {
                // An empty title sets the error flag and leaves the rest of the state unchanged.
                // The action below skips creation while the state it receives carries that flag.
                transitionTo { state, _ ->
                    if (state.title.text.isEmpty()) state.copy(showTitleError = true) else state
                }
                action { _, state, _ ->
                    if (!state.showTitleError) {
                        model.createRoom(roomType, state.title.text, state.description.text)
                    }
                }
            }
            onEach(fileUploader.upload.jobFlow.jobErrors(false)) {
                // Each upload job error becomes an error snackbar built from the mapped
                // description, which falls back through orEmpty.
                action { _, _, error ->
                    chatAvatarUploadError(error.toGenericUiError(null, null).message.description.orEmpty())
                }
            }
            onEach(model.roomCreationInProgress) {
                transitionTo { state, inProgress -> state.copy(creationLoading = inProgress) }
            }
            onEach(model.createdRoomIdEvent) {
                // The room is opened before its id is emitted as the screen's result.
                action { _, _, roomId ->
                    model.openRoom(roomId, ChatRoomOpenType.Room)
                    emitResult(roomId)
                }
            }
        }
    }

    override fun postDetach() {
        // Clears the uploaded avatar held by the shared model once the screen detaches.
        model.dropUploadedAvatarImage()
    }
}
