/*
 * Handles the three kinds of event that DocumentUploadViewModel passes in, and answers each by
 * updating its mutableState or showing content through its dialogHost. Load states set the loading
 * flag. Permission results either go on to pick an image or offer to open settings. Pick results
 * are measured before being appended to files, and a ProfileException failure leads to a camera
 * permission request.
 */
package app.attachment

import app.feedback2.ConfirmContent
import app.feedback2.SnackbarContent
import app.permission.CameraKind
import app.permission.PermissionResult
import app.permission.PermissionState
import app.document.ProfileException
import app.document.FileItem
import app.resource.textResource
import app.task.Result
import app.task.Success
import app.task.Failure
import app.ui.compose2.ErrorReporter
import app.flow.transform.LoadState
import com.litefinance.cabinet.R
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.update

internal class PickerEffectCollector(
    private val viewModel: DocumentUploadViewModel
) {

    suspend fun loadStateCase(loadState: LoadState) {
        // loading is true only for LoadState.Running; every other state clears it.
        viewModel.mutableState.update { it.copy(loading = loadState == LoadState.Running) }
    }

    suspend fun permissionCase(permResult: PermissionResult) {
        when (permResult.state) {
            PermissionState.PermissionGranted ->
                viewModel.fileRepository.pickImage(viewModel.mutableState.value.pickImageId)
            // A plain denial is silently dropped, and the user can simply try again.
            PermissionState.PermissionDenied -> {}
            PermissionState.PermissionPermanentlyDenied -> {
                val confirm = ConfirmContent(
                    title = textResource(R.string.cameraPermissionDeniedAlert_title),
                    text = null,
                    dismissButtonText = textResource(R.string.cancel_verb),
                    confirmButtonText = textResource(R.string.settings),
                    onConfirm = viewModel::openSettings
                )
                // On permanent denial the only way forward is system settings, so confirming calls
                // openSettings and dismissing does nothing further.
                viewModel.dialogHost.show(confirm)
            }
        }
    }

    /**
     * The first element of pickEvent is never read; only the Result matters here.
     */
    suspend fun pickCase(pickEvent: Pair<*, Result<FileItem>>) {
        val pickResult = pickEvent.second
        if (pickResult is Success) {
            val result = pickResult.value
            // A FileNotFoundException is reported and turned into a null stream, which gives a
            // size of 0, so that file still passes the size check and is added.
            val stream = try {
                viewModel.activity.contentResolver.openInputStream(result.uri)
            } catch (e: FileNotFoundException) {
                ErrorReporter.d(e, "failed to open input stream by uri ${result.uri}")
                null
            }
            val size = if (stream == null) {
                0
            } else {
                // The whole content is read into memory just to count its bytes; use closes the
                // stream afterwards.
                stream.buffered().use { it.readBytes() }.size
            }
            // Bytes are converted to megabytes by dividing twice by 1024. For example, 16,777,216
            // bytes is 16.0, which is above 15, so a snackbar shows and the file is not added;
            // 15,728,640 bytes is exactly 15.0 and passes.
            if (size / 1024.0F / 1024.0F > 15.0F) {
                val message = textResource(R.string.picker_fileSize_maxSizeExceeded_message)
                val snackbar = SnackbarContent(message = message)
                viewModel.dialogHost.show(snackbar)
            } else {
                // The item is appended with no duplicate or count check.
                viewModel.mutableState.update {
                    it.copy(
                        files = it.files + result
                    )
                }
            }
        }
        if (pickResult is Failure) {
            when (pickResult.error) {
                // Only ProfileException is acted on, by asking for camera permission; any other
                // error is ignored.
                ProfileException -> {
                    viewModel.permissionChecker.request(listOf(CameraKind.Camera))
                }
            }
        }
    }
}
