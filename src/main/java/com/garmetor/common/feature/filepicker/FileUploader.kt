/*
 * Keeps a list of picked files for one upload type and sends them through the repository,
 * publishing the files and a loading flag as a state flow. Files come in from picker results whose
 * request id matches the state's pickImageId, after a size check. A camera-permission error from
 * the picker starts a permission request, and a grant retries the capture. The upload task sends
 * every file not yet marked Downloaded and records a status for each one. Subscriptions set up in
 * init mirror the task's running state into loading and clear the list after a success, except for
 * Card uploads.
 */
package com.garmetor.common.feature.filepicker

import android.app.Activity
import android.graphics.BitmapFactory

import androidx.compose.runtime.Stable

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.runCatching
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.FilePickerError
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Snackbar

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.remo.JobState
import ru.evlarex.remo.Task0
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

import timber.log.Timber

@Stable
@Inject
class FileUploader(
  @ActivityContext private val activity: Activity,
  @Assisted private val type: UploadType,
  @Assisted coroutineScope: CoroutineScope,
  private val repository: FileUploadDataSource,
  private val filePicker: FilePicker,
  private val viewEvents: ViewEventsHostMediator,
  private val permissionAdapter: PermissionAdapter,
  private val appLauncher: AppLauncher,
) : ReactiveModel(coroutineScope) {

    /**
     * pickImageId is created once with the default State and kept by every copy, so each request
     * made by this instance carries the same id.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    val upload: Task0<Unit> = task {
        val files = _state.value.files
        // An empty list fails the task with an IllegalStateException before anything is sent.
        if (files.isEmpty()) {
            error("no files to send have been added")
        }

        // Files already marked Downloaded are skipped, so a retry after a partial failure sends
        // only files marked Error or files added since.
        val filesToSend = files.filter { it.status != File.Status.Downloaded }
        val uploadResults = buildMap {
            filesToSend.forEach {
                // readExtension runs inside runCatching, so a stream that cannot be opened becomes
                // an Err for that file alone and does not abort the remaining uploads.
                val result = when (val uploaded = runCatching {
                    repository.uploadFile(type, it, readExtension(it))
                }) {
                    is Ok -> uploaded
                    // cancellation must not be swallowed as an upload failure
                    is Err -> if (uploaded.error is CancellationException) throw uploaded.error else uploaded
                }
                // Results are keyed by file id so the state update below touches only the files
                // sent in this run.
                put(it.id, result)
            }
        }

        // With three files sent and one failing, that file becomes Error, the other two become
        // Downloaded, and the task then fails.
        if (uploadResults.values.any { it !is Ok }) {
            _state.update { s ->
                val updated = s.files.map { file ->
                    val result = uploadResults[file.id]
                    // Files with no result here were either already Downloaded or added during the
                    // upload, and they keep their status.
                    if (result == null) {
                        file
                    } else {
                        val status = when (result) {
                            is Ok -> File.Status.Downloaded
                            is Err -> File.Status.Error
                        }
                        file.copy(status = status)
                    }
                }
                s.copy(files = updated)
            }
            // The error is thrown after the state update, so the per-file statuses stay visible
            // even though the task fails.
            error("failed to download files")
        } else {
            // Files sent in this run are marked Downloaded; the others keep their current status.
            _state.update {
                it.copy(files = it.files.map { file ->
                    if (file.id in uploadResults) file.copy(status = File.Status.Downloaded) else file
                })
            }
        }
    }

    init {
        // loading is true only while the upload job is Running and false in every other job state.
        upload.jobFlow
            .state
            .onEach { state -> _state.update { it.copy(loading = state == JobState.Running) } }
            .launchIn(scope)

        upload.jobFlow.successResults().onEach {
            // Card uploads keep their files after a success, now marked Downloaded; every other
            // type empties the list.
            if (type !is UploadType.Card) {
                clearFiles()
            }
        }.launchIn(scope)

        permissionAdapter.requestPermissionsResult
            .mapNotNull { results -> results.firstOrNull { it.permission == Permission.Camera } }
            .onEach {
                when (it.state) {
                    Permission.State.Granted -> {
                        // The retried capture uses the same pick id, so its result passes the
                        // filter on filePickResult below.
                        filePicker.captureImage(_state.value.pickImageId)
                    }

                    Permission.State.DeniedPermanently -> {
                        viewEvents.sendViewEvent(cameraPermissionDialog(::openSettings))
                    }

                    Permission.State.Denied -> Unit
                }
            }
            .launchIn(scope)

        // Picker results that carry any other request id are ignored.
        filePicker.filePickResult
            .filter { (requestId, _) -> requestId == _state.value.pickImageId }
            .onEach { (_, result) ->
                when (result) {
                    is Ok -> {
                        val file = result.value
                        val fileSizeBytes = readSizeBytes(file)
                        // For example, 5,242,880 bytes gives 5,242,880 / 1024 / 1024 = 5.0 MB. A
                        // file whose stream cannot be opened counts as 0 bytes and passes the
                        // check.
                        val fileSizeMb = fileSizeBytes / 1024f / 1024f
                        if (fileSizeMb > MAXIMUM_FILE_SIZE_MB) {
                            viewEvents.sendViewEvent(
                                Snackbar(resRef(R.string.picker_fileSize_maxSizeExceeded_message), isError = true)
                            )
                        } else {
                            _state.update { s -> s.copy(files = s.files + file) }
                        }
                    }
                    is Err -> when (result.error) {
                        FilePickerError.CameraPermissionDenied -> {
                            // The permission outcome comes back through the
                            // requestPermissionsResult subscription above.
                            permissionAdapter.requestPermissions(listOf(Permission.Camera))
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    fun addFile() {
        // All three sheet actions read the current pickImageId when tapped, so their results reach
        // the filePickResult handler.
        viewEvents.sendViewEvent(
            filePickerBottomSheet(
                { filePicker.captureImage(_state.value.pickImageId) },
                { filePicker.pickImage(_state.value.pickImageId) },
                { filePicker.pickFile(_state.value.pickImageId) },
            )
        )
    }

    fun clearFiles() = _state.update { it.copy(files = emptyList()) }

    fun removeFile(id: File.Id) {
        // Nothing is removed until the dialog calls confirmRemove.
        viewEvents.sendViewEvent(
            deleteFileDialog({ confirmRemove(id) })
        )
    }

    fun confirmRemove(id: File.Id) = _state.update { s ->
        s.copy(files = s.files.filter { it.id != id })
    }

    /**
     * The settings call is launched in the model's scope because this callback is not a coroutine.
     */
    private fun openSettings() { scope.launch { appLauncher.openSettings() } }

    private fun readExtension(file: File): String = when (file.type) {
        File.Type.Image -> {
            // A null stream fails with an error, which the upload step records as an Err for this
            // file.
            val inputStream = activity.contentResolver.openInputStream(file.uri)
                ?: error("failed to open file input stream by uri ${file.uri}")
            // With inJustDecodeBounds set, only the image header is decoded to fill outMimeType,
            // and no bitmap is kept; "image/png" yields "png".
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }
            val mimeType = options.outMimeType
            mimeType.substringAfter("/")
        }
        File.Type.Pdf -> "pdf"
    }

    private fun readSizeBytes(file: File): Int {
        val inputStream = try {
            activity.contentResolver.openInputStream(file.uri)
        } catch (e: FileNotFoundException) {
            Timber.e(e, "failed to open input stream by uri ${file.uri}")
            return 0
        } ?: return 0
        // The whole content is read into memory, and its length is taken as the size.
        return inputStream.buffered().use { it.readBytes().size }
    }

    data class State(
        val files: List<File> = emptyList(),
        val loading: Boolean = false,
        val pickImageId: String = randomUuid()
    )
}
