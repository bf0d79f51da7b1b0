/*
 * Collects picked files and uploads them through FileUploadDataSource as a task. replaceImages
 * asks FilePicker for images tagged with this instance's pickFileId, and the init block accepts
 * only results carrying that id, dropping files over the size limit. The init block also mirrors
 * the upload job state into the loading flag and clears images after a successful upload unless
 * the type is UploadType.Card. upload reads the current images, sends each file that is not
 * Downloaded, and on any failure writes per-file statuses back and fails.
 */
package com.garmetor.common.feature.filepicker

import android.app.Activity
import android.graphics.BitmapFactory

import androidx.compose.runtime.Stable

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Snackbar

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.remo.JobState
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

import timber.log.Timber

@Stable
class MultipleImageUploader @Inject constructor(
    @ActivityContext private val activity: Activity,
    @Assisted private val type: UploadType,
    @Assisted coroutineScope: CoroutineScope,
    private val repository: FileUploadDataSource,
    private val filePicker: FilePicker,
    private val viewEvents: ViewEventsHostMediator,
) : ReactiveModel(coroutineScope) {

    private val _state = MutableStateFlow(State())
    val state = _state as StateFlow<State>

    /**
     * Files are sent one after another inside associate; each thrown error becomes an Err, so one
     * failure does not stop the remaining uploads.
     */
    val upload = task {
        val files = state.value.images
        val loadedFiles = files.associateBy(File::id)

        // An empty list fails the task with IllegalStateException before anything is sent.
        check(files.isNotEmpty()) { "no files to send have been added" }

        // Files already marked Downloaded by an earlier failed attempt are skipped, so a retry
        // re-sends only new or failed files.
        val filesToDownload = files.filter {
            it.status != File.Status.Downloaded
        }

        val downloadResult = filesToDownload.associate { file ->
            val result: Result<Unit, Throwable> = try {
                repository.uploadFile(type, file, readExtension(file))
                Ok(Unit)
            } catch (e: Throwable) {
                Err(e)
            }

            // cancellation must not be swallowed as an upload error
            if (result is Err && result.error is CancellationException) {
                throw result.error
            }

            file.id to result
        }

        val downloadFailed = downloadResult.values.any {
            it !is Ok
        }

        // State changes only on failure. For example, with A already Downloaded, B succeeding and
        // C failing, A stays as it is, B becomes Downloaded, C becomes Error, and the task then
        // fails.
        if (downloadFailed) {
            val updatedFiles = loadedFiles.map { (id, file) ->
                val fileResult = downloadResult[id]
                if (fileResult == null) {
                    file
                } else {
                    file.copy(status = when (fileResult) {
                        is Ok -> File.Status.Downloaded
                        is Err -> File.Status.Error
                    })
                }
            }

            _state.update {
                it.copy(
                    images = updatedFiles
                )
            }

            // Throwing after the state update makes the job end as failed, so the success handler
            // in init does not clear the list.
            error("failed to download files")
        }
    }

    /**
     * PDFs get a fixed extension. Images are decoded with inJustDecodeBounds, which reads only the
     * header, and the MIME subtype is taken, so "image/jpeg" gives "jpeg".
     */
    private fun readExtension(file: File) = when (file.type) {
        File.Type.Pdf -> "pdf"
        File.Type.Image -> {
            val stream = activity.contentResolver.openInputStream(file.uri)
                ?: error("failed to open file input stream by uri ${file.uri}")

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            stream.use { BitmapFactory.decodeStream(it, null, options) }

            options.outMimeType.substringAfter("/")
        }
    }

    /**
     * Reads the whole stream to count bytes. A null stream or FileNotFoundException yields 0, so
     * such files pass the size filter.
     */
    private fun readSizeBytes(file: File): Int {
        return try {
            activity.contentResolver.openInputStream(file.uri)?.buffered()?.use {
                // TODO(warning) it might cause OOM exception
                it.readBytes().size
            } ?: 0
        } catch (e: FileNotFoundException) {
            Timber.e(e, "failed to open input stream by uri ${file.uri}")
            0
        }
    }

    init {
        upload.jobFlow.state.onEach { jobState ->
            _state.update {
                // loading is true only while the job is Running and false for every other state.
                it.copy(loading = jobState == JobState.Running)
            }
        }.launchIn(scope)

        upload.jobFlow.successResults().onEach {
            if (type !is UploadType.Card) {
                clearImages()
            }
        }.launchIn(scope)

        // Обработчик результата выбора изображений
        filePicker.imagesPickResult.filter { (id, _) ->
            id == state.value.pickFileId
        }.onEach { (_, result) ->
            when (result) {
                is Ok -> {
                    // Очищаем изображения в памяти, чтобы добавить только выбранные
                    clearImages()

                    // Bytes are converted to megabytes as floats, so 5,242,880 bytes gives 5.0,
                    // which must be strictly below MAXIMUM_FILE_SIZE_MB to be kept.
                    val filesWithCorrectSize = result.value.filter {
                        readSizeBytes(it) / 1024f / 1024f < MAXIMUM_FILE_SIZE_MB
                    }

                    // One snackbar is shown if any file was dropped, and the files that fit are
                    // still stored.
                    if (filesWithCorrectSize.size != result.value.size) {
                        viewEvents.sendViewEvent(Snackbar(
                            message = resRef(R.string.picker_fileSize_maxSizeExceeded_message),
                            isError = true
                        ))
                    }

                    _state.update {
                        it.copy(
                            images = filesWithCorrectSize
                        )
                    }
                }
                is Err -> Unit
            }
        }.launchIn(scope)
    }

    fun clearImages() {
        _state.update {
            it.copy(images = emptyList())
        }
    }

    /**
     * The picked files arrive later through imagesPickResult and replace the current list, because
     * the Ok branch clears images first.
     */
    fun replaceImages() {
        filePicker.pickImages(state.value.pickFileId)
    }

    /**
     * pickFileId is generated when a State is built with defaults; copy keeps it, so it stays the
     * same across updates.
     */
    data class State(
        val images: List<File> = emptyList(),
        val loading: Boolean = false,
        val pickFileId: String = randomUuid(),
    )
}
