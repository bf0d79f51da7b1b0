package app.attachment

import app.document.DownloadState
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Sends all pending files one by one (skipping ones already Downloaded). Success/failure is
 * tracked per-file in a map keyed by id, then merged back into a fresh list using `byId` to preserve
 * the original file order.
 */
internal suspend fun DocumentUploadViewModel.uploadFiles() {
    // An empty list throws instead of returning, so the caller sees it as a failed run.
    if (state.value.files.isEmpty()) error("no files to send have been added")

    // associateBy keeps list order, so next follows this snapshot's order; files sharing an id
    // collapse to the last one.
    val byId = state.value.files.associateBy { it.id }
    val outcomes = buildMap {
        // Skip files already downloaded; only resolve MIME + run download on the actionable ones.
        state.value.files
            .filter { it.status != DownloadState.Downloaded }
            .forEach { file ->
                // runCatching catches everything, but must rethrow CancellationException so coroutine
                // cancel semantics stay intact (otherwise cancelled uploads would be marked as failures).
                val r = runCatching {
                    val mime = DocumentUploadViewModel.resolveMimeType(this@uploadFiles, file)
                    downloader(uploadConfig, file, mime)
                }
                r.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                put(file.id, r)
            }
    }

    // Files with no outcome (already Downloaded) keep their old entry. Example: A succeeds, B was
    // Downloaded, C fails, giving Downloaded, Downloaded, Error.
    val next = byId.map { (id, old) ->
        outcomes[id]?.fold(
            onSuccess = { old.copy(status = DownloadState.Downloaded) },
            onFailure = { old.copy(status = DownloadState.Error) },
        ) ?: old
    }

    // On failure only the files list is replaced; on success every file in the current state is marked Downloaded.
    if (outcomes.any { it.value.isFailure })
        uiState.update { it.copy(files = next) }
    else uiState.update { current ->
        current.copy(files = current.files.map { it.copy(status = DownloadState.Downloaded) })
    }
    // Thrown after the state update, so Error statuses are already visible when the failure
    // propagates.
    if (outcomes.any { it.value.isFailure }) error("failed to download files")
}

/**
 * Same flow as uploadFiles over images; on success the list is left unchanged here.
 */
internal suspend fun PickerViewModel.uploadFilesForPicker() {
    if (uiState.value.images.isEmpty()) error("no files to send have been added")

    val byId = uiState.value.images.associateBy { it.id }
    val outcomes = buildMap {
        uiState.value.images
            .filter { it.status != DownloadState.Downloaded }
            .forEach { file ->
                val r = runCatching {
                    val mime = PickerViewModel.getMimeType(this@uploadFilesForPicker, file)
                    router(repository, file, mime)
                }
                r.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                put(file.id, r)
            }
    }

    val next = byId.map { (id, old) ->
        outcomes[id]?.fold(
            onSuccess = { old.copy(status = DownloadState.Downloaded) },
            onFailure = { old.copy(status = DownloadState.Error) }
        ) ?: old
    }

    if (outcomes.any { it.value.isFailure })
        mutableState.update { it.copy(images = next) }

    if (outcomes.any { it.value.isFailure })
        error("failed to download files")
}
