/*
 * Wires the room creation screen in init as reactive chains. Each intent stream is filtered,
 * mapped or run as a process, and the results are merged into buildViewState, which applies the
 * produced states or events. Title and description checks, avatar picking and upload, and room
 * creation each have their own chain. For each process, pendingOf and doneOf switch the matching
 * loading flag on and off.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import com.garmetor.common.feature.chats.domain.entity.RoomToCreate

import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.mvi.NavigateBack

class RoomCreationViewModel(
	type: RoomToCreate.Type,
	private val createRoom: CreateRoom,
	private val imageUploader: ImageUploader,
) : BaseViewModel<ViewState, ViewIntents, ViewEvents>(initialState = ViewState(type)) {

	init {
		intent.navigateBack through { sendScreenEvent(NavigateBack) }

		intent.changeTitle map { state.copy(title = it) } buildViewState this

		// Only titles over TITLE_MAX_LENGTH reach showTitleError. A 31-character title shows the
		// error, and one of up to 30 characters hides it; the text itself is stored either way.
		val checkForTitleLength = intent.changeTitle dropIf { it.text.length <= TITLE_MAX_LENGTH }
		val discardEmptyTitle = checkForTitleLength dropIf { it.text.isEmpty() }
		val showTitleError = discardEmptyTitle.map { state.copy(showTitleError = true) }
		val hideTitleError = intent.changeTitle dropIf { it.text.length > TITLE_MAX_LENGTH } map { state.copy(showTitleError = false) }
		merge(showTitleError, hideTitleError) buildViewState this

		// A description over DESCRIPTION_MAX_LENGTH is dropped, which keeps the previous value in
		// state.
		intent.changeDescription dropIf { it.text.length > DESCRIPTION_MAX_LENGTH } map {
			state.copy(description = it)
		} buildViewState this

		val pickImage = intent.pickAvatar.startProcess { sendScreenEvent(SelectImage) }.endProcess
		val avatarPicked = pickImage filterByType PickedImage map { it.image }
		val validateImage = avatarPicked dropIf { it.isEmpty }
		val uploadImage = validateImage.startProcess { imageUploader.upload(from = it) }.endProcess
		val extractImage = uploadImage filterByType Uploaded map { it.meta }
		val extractError = uploadImage filterByType Error map { it.error }
		val uploadSuccess = extractImage map { state.copy(avatarUrl = it.url, avatarLoading = false) }
		val uploadFailure = extractError map { chatAvatarUploadError(it) }
		merge(uploadSuccess, uploadFailure) buildViewState this
		val showAvatarLoading = pendingOf(uploadImage).map { state.copy(avatarLoading = true) }
		val hideAvatarLoading = doneOf(uploadImage).map { state.copy(avatarLoading = false) }
		merge(showAvatarLoading, hideAvatarLoading) buildViewState this

		val createParams = intent.createRoom map { CreateRoomUseCase.Params(type = state.roomType, title = checkNotNull(state.title.text), description = state.description.text, avatarUri = state.avatarUrl?.path) }
		// Creation is skipped while the title is empty, while an avatar upload is running, or
		// while another creation is running.
		val validateCreation = createParams dropIf { state.title.text.isEmpty() || state.avatarLoading || state.creationLoading }
		val startCreation = validateCreation.startProcess() { createRoom.execute(it) }.endProcess
		val discardCreationError = startCreation dropIf { (it as? Result.Failure)?.error != null }
		val showCreationLoading = pendingOf(startCreation).map { state.copy(creationLoading = true) }
		val hideCreationLoading = doneOf(startCreation).map { state.copy(creationLoading = false) }
		val createRoom = discardCreationError map { (it as Result.Success).data }
		// A Failure result shows a retry snackbar, and only Success results reach the createRoom
		// chain.
		val showCreationError = startCreation dropIf { it !is Result.Failure } map { chatsErrorRetrySnackbar() }
		merge(createRoom, showCreationError, showCreationLoading, hideCreationLoading) buildViewState this
	}
}

internal const val TITLE_MAX_LENGTH = 30
internal const val DESCRIPTION_MAX_LENGTH = 150
