/*
 * Keeps the picked files and a loading flag in one state flow, exposed read-only as state. The
 * init block connects four streams: the upload action's loading flag goes into the state, its
 * events go to the analytics tracker, each granted permission result reopens the picker sheet, and
 * newly selected files from the repository are added to the list. The sheet, the delete dialog and
 * the clear call change the list from the UI side. The companion reads an image's format from its
 * header for the upload.
 */
package app.attachment

import analytics.StageTracker
import android.app.Activity
import android.graphics.BitmapFactory
import app.document.AttachmentType
import app.document.FileItem
import app.document.Id
import app.document.KycField
import base.BaseViewModel
import com.litefinance.cabinet.R
import core.events
import core.newId
import core.textRes
import dialogcontent.AlertDialogContent
import app.feedback2.BottomSheetContent
import dialogs.DialogHost
import app.coroutine.state.b0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import permissions.PermissionChecker
import upload.FileUploadExecutor

class DocumentUploadViewModel(
    private val activity: Activity,
    internal val uploadConfig: KycField,
    scope: b0_2,
    internal val downloader: FileUploadExecutor,
    private val fileRepository: FileRepository,
    private val dialogHost: DialogHost,
    private val permissionChecker: PermissionChecker,
    private val analytics: StageTracker,
) : BaseViewModel(scope) {

    internal val uiState = MutableStateFlow(PickerState(files = emptyList(), loading = false, pickImageId = newId()))
    val state: StateFlow<PickerState> = uiState

    /**
     * The upload body is the uploadFiles extension, and its loading flag and events feed the
     * collectors set up in init.
     */
    private val uploadAction = action { uploadFiles() }

    init {
        uploadAction.state.loading
            .onEach { loading -> uiState.update { it.copy(loading = loading) } }
            .launchIn(coroutineScope)
        uploadAction.state.events(false)
            .onEach { analytics.track(it) }
            .launchIn(coroutineScope)
        // Only true results pass, so a granted camera request from the sheet's video option opens
        // the sheet again, while a denial does nothing here.
        permissionChecker.results
            .filter { it }
            .onEach { showSheet() }
            .launchIn(coroutineScope)
        fileRepository.selectedFiles
            .map { files -> files.filter { file -> state.value.files.none { it.id == file.id } } }
            .onEach { files -> uiState.update { it.copy(files = it.files + files) } }
            .launchIn(coroutineScope)
    }

    /** Shows the bottom sheet with the file picker options. */
    fun showSheet() {
        val onProcessAddDocument = { fileRepository.pickDocument(activity) }
        val onProcessPickImage = { fileRepository.pickImage(activity) }
        // The video option only asks for camera permission, and the sheet comes back through the
        // results collector in init once permission is granted.
        val onProcessPickVideo = { permissionChecker.requestCamera(activity) }
        dialogHost.show(
            BottomSheetContent(true) {
                PickerSheetContent(
                    onProcessAddDocument = onProcessAddDocument,
                    onProcessPickImage = onProcessPickImage,
                    onProcessPickVideo = onProcessPickVideo
                )
            }
        )
    }

    /** Removes all files from the queue. */
    fun clearQueue() {
        uiState.update { it.copy(files = emptyList()) }
    }

    /** Asks for confirmation before removing the file with the given id. */
    fun confirmDelete(id: Id) {
        dialogHost.show(
            AlertDialogContent(
                title = textRes(R.string.uploadDocuments_deleteFile_alertTitle),
                confirmButton = textRes(R.string.delete_confirmation),
                dismissButton = textRes(R.string.cancel_verb),
                onProcessConfirm = { removeFile(id) },
            )
        )
    }

    /** Removes the file with the given id. */
    fun removeFile(id: Id) {
        // Repeats the read-filter-write until compareAndSet succeeds, so an update made by another
        // collector between the read and the write is not overwritten. Removing an id that is not
        // in the list leaves it unchanged.
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    PickerState(
                        files = current.files.filterNot { it.id == id },
                        loading = current.loading,
                        pickImageId = current.pickImageId,
                    )
                )
            ) break
        }
    }

    companion object {

        /** Returns "pdf" for PDF files and the image subtype read from the file header for images. */
        fun resolveMimeType(viewModel: DocumentUploadViewModel, file: FileItem): String =
            when (file.type) {
                AttachmentType.Image -> {
                    // A null stream from the content resolver ends in an IllegalStateException
                    // that names the uri.
                    val stream = viewModel.activity.contentResolver.openInputStream(file.uri)
                        ?: error("failed to open file input stream by uri ${file.uri}")
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds set, decodeStream reads only the header and fills
                    // outMimeType without allocating pixels.
                    options.inJustDecodeBounds = true
                    stream.use { BitmapFactory.decodeStream(it, null, options) }
                    // Keeps the part after the slash, so image/png becomes png.
                    options.outMimeType.substringAfter("/")
                }
                AttachmentType.Pdf -> "pdf"
            }
    }
}
