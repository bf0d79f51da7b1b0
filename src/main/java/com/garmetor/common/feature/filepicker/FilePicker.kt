/*
 * Launches system pickers for one image, several images, a document or a camera photo, and
 * publishes each outcome on a flow tagged with the caller's request id. The four result launchers
 * are registered with the activity's result registry when the picker is built. Their callbacks go
 * to companion handlers, which build File values using mapToImageFile, readSizeBytes and
 * formatSize. Each public pick method stores its id in pickImageId before launching, and the
 * handler reads it back when the result arrives, so a result always carries the id of the latest
 * request. The registrations last until unregister is called.
 */
package com.garmetor.common.feature.filepicker

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.FilePickerError
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import me.tatarka.inject.annotations.Inject

@SingleIn(ForegroundScope::class)
@Inject
@Stable
class FilePicker(
    @ActivityContext context: Activity,
) {

    /**
     * The injected activity must be a ComponentActivity; any other Activity makes this cast throw
     * when the picker is created.
     */
    private val activity = context as ComponentActivity

    /**
     * Id of the most recent pick request; each emitted result is paired with its value at callback
     * time, not at launch time.
     */
    private val pickImageId = MutableStateFlow("")
    /**
     * Target URI of the pending camera capture; TakePicture reports only a Boolean, so the handler
     * reads the photo location from here.
     */
    private val imageUri = MutableStateFlow<Uri?>(null)
    /**
     * Each launcher is registered without a lifecycle owner under a fresh random key, so none of
     * them is removed automatically and unregister must release them.
     */
    private val cameraLauncher = activity.activityResultRegistry.register(
        randomUuid(),
        TakePicture(),
    ) { handleCameraResult(this, context, it) }

    private val galleryLauncher: ActivityResultLauncher<Array<String>> =
        activity.activityResultRegistry.register(
            randomUuid(),
            OpenDocument(),
        ) { handleGalleryResult(this, context, it) }
    private val fileLauncher: ActivityResultLauncher<Array<String>> =
        activity.activityResultRegistry.register(
            randomUuid(),
            OpenDocument(),
        ) { handleFileResult(this, context, it) }
    /**
     * The multiple-media contract returns at most GALLERY_PICK_IMAGE_MAX_LIMIT URIs per selection.
     */
    private val multipleGalleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.activityResultRegistry.register(
            randomUuid(),
            PickMultipleVisualMedia(GALLERY_PICK_IMAGE_MAX_LIMIT),
        ) {
            handleMultipleGalleryResult(this, context, it)
        }

    /**
     * With no replay and room for three extra values, tryEmit drops a result when no collector is
     * subscribed or the buffer is already full.
     */
    private val _filePickResult = MutableSharedFlow<Pair<String, Result<File, FilePickerError>>>(extraBufferCapacity = 3)
    val filePickResult: Flow<Pair<String, Result<File, FilePickerError>>> = _filePickResult
    private val _imagesPickResult = MutableSharedFlow<Pair<String, Result<List<File>, FilePickerError>>>(
        extraBufferCapacity = 3,
    )
    val imagesPickResult: Flow<Pair<String, Result<List<File>, FilePickerError>>> =
        _imagesPickResult

    companion object {
         /**
          * An empty selection still emits Ok with an empty list, unlike the single-pick handlers,
          * which emit nothing for a null URI.
          */
         private fun handleMultipleGalleryResult(picker: FilePicker, activity: Activity, uris: List<Uri>) {
             val multipleFiles = uris.map { mapToImageFile(it, activity) }
             picker._imagesPickResult.tryEmit(picker.pickImageId.value to Ok(multipleFiles))
         }

         private fun handleGalleryResult(picker: FilePicker, activity: Activity, uri: Uri?) {
             if (uri == null) return

             picker._filePickResult.tryEmit(picker.pickImageId.value to Ok(mapToImageFile(uri, activity)))
         }

         private fun handleFileResult(picker: FilePicker, activity: Activity, uri: Uri?) {
             if (uri == null) return

             // Id and name both come from the last path segment; when it is missing, each gets its
             // own random UUID. A last segment of "image:42" gives Image, while "document:7",
             // "report.pdf" or no segment gives Pdf.
             val file = File(
                 File.Id(uri.lastPathSegment ?: randomUuid()),
                 uri,
                 uri.lastPathSegment ?: randomUuid(),
                 formatSize(readSizeBytes(activity, uri)),
                 // the part of the last path segment before ':' tells images from other documents
                 if (uri.lastPathSegment?.substringBefore(':').orEmpty() == "image") File.Type.Image else File.Type.Pdf,
                 File.Status.Idle,
             )

             picker._filePickResult.tryEmit(picker.pickImageId.value to Ok(file))
         }

         private fun handleCameraResult(picker: FilePicker, activity: Activity, isImageTaken: Boolean) {
             // Without a stored URI the result is ignored, and a cancelled capture (false) emits
             // nothing either.
             val uri = picker.imageUri.value ?: return
             if (isImageTaken) {
                 val file = File(
                     id = File.Id(uri.lastPathSegment ?: randomUuid()),
                     uri = uri,
                     name = uri.lastPathSegment ?: randomUuid(),
                     size = formatSize(readSizeBytes(activity, uri)),
                     type = File.Type.Image,
                     status = File.Status.Idle,
                 )
                 picker._filePickResult.tryEmit(picker.pickImageId.value to Ok(file))
             }
         }
     }

    /**
     * The request is limited to four image MIME types, and the results go through
     * handleGalleryResult, so they are always typed Image.
     */
    fun pickImage(id: String) {
        pickImageId.value = id
        try {
            galleryLauncher.launch(
                arrayOf(
                    "image/jpg",
                    "image/jpeg",
                    "image/png",
                    "image/gif",
                ),
            )
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the request, only a Toast is shown and nothing is emitted for
            // this id.
            Toast.makeText(activity, "image pick action handler not found", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun pickImages(id: String) {
        pickImageId.value = id
        try {
            multipleGalleryLauncher.launch(
                PickVisualMediaRequest(ImageOnly),
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "image pick action handler not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * allowedMimeTypes defaults to the image types plus PDF.
     */
    fun pickFile(id: String, allowedMimeTypes: Array<String> = defaultMimeTypes) {
        pickImageId.value = id
        try {
            fileLauncher.launch(
                allowedMimeTypes,
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "file pick action handler not found", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun captureImage(id: String) {
        pickImageId.value = id
        // A missing CAMERA grant is reported as Err on filePickResult; the permission is not
        // requested here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            _filePickResult.tryEmit(pickImageId.value to Err(FilePickerError.CameraPermissionDenied))
        } else {
            try {
                // A null URI, meaning the cache folder could not be written, ends the call without
                // any emission. Otherwise the URI is stored before launch so the camera callback
                // can find it.
                val uri = activity.shareableUri() ?: return
                imageUri.value = uri
                cameraLauncher.launch(uri)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "image capture action handler not found", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Must be called when the picker's owner goes away, because the registrations are not tied to
     * a lifecycle.
     */
    fun unregister() {
        cameraLauncher.unregister()
        galleryLauncher.unregister()
        fileLauncher.unregister()
        multipleGalleryLauncher.unregister()
    }
}
