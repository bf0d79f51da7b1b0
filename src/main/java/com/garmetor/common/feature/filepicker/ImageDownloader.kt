/*
 * Saves images to the device's shared pictures collection, either from a Bitmap passed to
 * saveToGallery or from URLs queued through addToQueue. Both paths first get a local file: the
 * compressed bitmap in the cache directory, or Coil's disk-cache entry for the URL. That file is
 * then copied through MediaStore on Android Q and later, or into the public Pictures folder on
 * older versions. One MutableStateFlow holds the queue, the URL in flight and the permission
 * flags; a collector on it starts the queue head whenever nothing is running. Result collectors
 * show snackbars, advance the queue, and request the storage permission when a pre-Q check fails.
 */
package com.garmetor.common.feature.filepicker

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Stable
import coil.ImageLoaderFactory
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.common.feature.filepicker.entity.ExternalStoragePermissionDenied
import com.garmetor.common.feature.filepicker.entity.ImageExtension
import com.garmetor.common.feature.filepicker.entity.bitmapCompressFormat
import com.garmetor.common.feature.filepicker.entity.toImageExtension
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.translations.R
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.uikit.event.Snackbar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.event.ViewEventsHostMediator
import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task3
import ru.evlarex.resources.resRef

@SingleIn(ForegroundScope::class)
@Stable
class ImageDownloader @Inject constructor(
    @ActivityContext private val activity: Activity,
    private val permissionAdapter: PermissionAdapter,
    private val viewEvents: ViewEventsHostMediator,
    private val appLauncher: AppLauncher,
    imageLoaderFactory: ImageLoaderFactory,
    @FlowCoroutineScope(AppScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Queue state: current is the URL being downloaded and blocks a second start, while
     * permissionGranted = false pauses the queue. ignorePermissionDeniedResult marks the next
     * Denied answer as coming from saveToGallery, so that answer leaves the queue untouched.
     */
    data class State(
        val queue: List<UrlPath> = emptyList(),
        val current: UrlPath? = null,
        val permissionGranted: Boolean = true,
        val ignorePermissionDeniedResult: Boolean = false,
    )

    /**
     * A single loader is built for each instance; download reads back its disk cache, so the
     * request and the snapshot must use this same loader.
     */
    private val imageLoader = imageLoaderFactory.newImageLoader()
    private val state = MutableStateFlow(State())

    /**
     * Permission is only checked below Q, because the MediaStore path on Q and later needs no
     * write permission. The failure is reported by throwing, which handleSaveToGalleryResults
     * turns into a permission request.
     */
    val saveToGallery: Task3<Bitmap, String, ImageExtension, Unit> =
        task { bitmap: Bitmap, name: String, extension: ImageExtension ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                permissionAdapter.check(Permission.WriteExternalStorage) != Permission.State.Granted
            ) {
                state.update { it.copy(permissionGranted = false) }
                throw ExternalStoragePermissionDenied
            }

            /**
             * The cache file has the same name on every call with the same name and extension, so
             * a later save overwrites the earlier temporary copy.
             */
            val imageFile = File(activity.cacheDir, "$name.${extension.extension}")

            /**
             * Quality 100 gives maximum quality for lossy formats; Android ignores the value for
             * lossless ones such as PNG.
             */
            imageFile.outputStream().use { output ->
                bitmap.compress(extension.bitmapCompressFormat, 100, output)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                download(imageFile, name, extension)
            } else {
                downloadLegacy(imageFile, name, extension)
            }
        }

    /**
     * Downloads one URL and copies Coil's cached bytes into the gallery; it runs on the IO
     * dispatcher because everything after the state update is blocking disk and network work.
     */
    val download: Task1<UrlPath, Unit> = task { url: UrlPath ->
        withContext(Dispatchers.IO) {
            // Setting current first stops handleDownloadingStart from starting the same head again
            // while this job runs.
            state.update { it.copy(current = url) }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                permissionAdapter.check(Permission.WriteExternalStorage) != Permission.State.Granted
            ) {
                // Clearing current together with setting permissionGranted to false leaves the
                // head queued but paused until a Granted result sets the flag back.
                state.update { it.copy(permissionGranted = false, current = null) }
                throw ExternalStoragePermissionDenied
            }

            val request = ImageRequest.Builder(context = activity)
                .data(url.value)
                .build()
            val imageResult = imageLoader.execute(request)

            // An ErrorResult comes back as a value, not an exception, so it has to be turned into
            // an exception here for the Err branch of handleDownloadResults to show it.
            if (imageResult is ErrorResult) {
                throw IllegalStateException("failed to load image from url ${url.value}")
            }

            // The snapshot is looked up by the URL string itself, which is the key under which the
            // request above stored the image; with no disk cache, or no entry under that key, the
            // job fails.
            val diskCache = checkNotNull(imageLoader.diskCache) { "disk cache snapshot is null for url ${url.value}" }
            val snapshot = diskCache.openSnapshot(url.value)
                ?: throw IllegalStateException("disk cache snapshot is null for url ${url.value}")
            snapshot.use {
                val imageFile = snapshot.data.toFile()

                val name = "image"
                // For example, ".../pic.png?w=2#top" loses "#top", then "?w=2", leaving "png"
                // after the last dot. Any value that toImageExtension cannot map raises an error,
                // and the head is then dropped with an error snackbar.
                val extension = url.value.substringBefore('#').substringBefore('?').substringAfterLast('.')
                    .toImageExtension() ?: error("failed extraction extension from url ${url.value}")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    download(imageFile, name, extension)
                } else {
                    downloadLegacy(imageFile, name, extension)
                }
            }
        }
    }

    /**
     * These collectors are launched once for the lifetime of the instance; the state collector
     * sees the current value straight away, so a non-empty queue starts at once.
     */
    init {
        handleDownloadingStart()
        handleDownloadResults()
        handleSaveToGalleryResults()
        handleRequestPermissionResults()
    }

    /**
     * Creates a MediaStore row under Pictures/ExampleApp on the primary volume, then streams the
     * cached bytes into the URI the row returns.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun download(cacheFile: File, name: String, extension: ImageExtension) {
        val imageFileRelativeName = "$name.${extension.extension}"
        val relativeLocation = "Pictures/ExampleApp"
        val imageCollection = MediaStore.Images.Media
            .getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageFileRelativeName)
            put(MediaStore.Images.Media.MIME_TYPE, extension.mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)
        }

        val resolver = activity.contentResolver

        val imageUri = resolver.insert(imageCollection, contentValues)
            ?: throw IllegalStateException("failed to insert image file to uri $imageCollection")

        // The descriptor is opened in write mode, and use closes it even when the copy throws.
        resolver.openFileDescriptor(imageUri, "w").use { descriptor ->
            val fileDescriptor = descriptor?.fileDescriptor
                ?: throw IllegalStateException("failed to open file descriptor for uri $imageUri")

            FileInputStream(cacheFile).use { inputStream ->
                FileOutputStream(fileDescriptor).use { outputStream ->
                    outputStream.write(inputStream.readBytes())
                }
            }
        }
    }

    /**
     * Writes straight into the public Pictures/ExampleApp directory, which needs
     * WRITE_EXTERNAL_STORAGE; both callers check that permission before this runs.
     */
    private fun downloadLegacy(cacheFile: File, name: String, extension: ImageExtension) {
        val pictureDirectory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path, "ExampleApp")

        if (!pictureDirectory.exists()) {
            pictureDirectory.mkdirs()
        }

        // If "image.png" is taken, the loop below tries "image (1).png", then "image (2).png", and
        // so on.
        var imageFile = File(pictureDirectory, "$name.${extension.extension}")
        var fileAlreadyExistIndex = 0

        // append an increasing index until an unused file name is found
        while (!imageFile.createNewFile()) {
            fileAlreadyExistIndex++
            imageFile = File(pictureDirectory, "$name ($fileAlreadyExistIndex).${extension.extension}")
        }

        FileInputStream(cacheFile).use { inputStream ->
            FileOutputStream(imageFile).use { outputStream ->
                outputStream.write(inputStream.readBytes())
            }
        }

        // Asks the media scanner to index the new file so it shows up in gallery apps; no
        // completion callback is passed.
        MediaScannerConnection.scanFile(activity, arrayOf(imageFile.absolutePath), arrayOf(extension.mimeType), null)
    }

    /**
     * On success or on an ordinary error the head leaves the queue, and the resulting state change
     * starts the next URL. A permission failure instead keeps the head queued and starts a
     * permission request.
     */
    private fun handleDownloadResults() {
        download.jobFlow.results()
            .onEach { result ->
                if (result is Ok) {
                    viewEvents.sendViewEvent(Snackbar(message = resRef(R.string.image_saved)))
                    removeFromQueue()
                }

                if (result is Err) {
                    when (val throwable = result.error) {
                        is ExternalStoragePermissionDenied -> {
                            // The flag is cleared before the request, so a Denied result drops the
                            // head and the queue moves on. Only saveToGallery sets the flag, whose
                            // Denied result keeps the head queued.
                            state.update { it.copy(ignorePermissionDeniedResult = false) }
                            permissionAdapter.requestPermissions(listOf(Permission.WriteExternalStorage))
                        }

                        else -> {
                            viewEvents.sendViewEvent(
                                Snackbar(
                                    message = throwable.title(),
                                    isError = true,
                                ),
                            )
                            removeFromQueue()
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * For example, with queue [A, B]: A starts and current = A; A's result calls removeFromQueue,
     * which leaves [B] with current null, so this collector starts B.
     */
    private fun handleDownloadingStart() {
        state
            .onEach { state ->
                val head = state.queue.firstOrNull()
                if (state.current == null && head != null && state.permissionGranted) {
                    download.start(head)
                }
            }
            .launchIn(scope)
    }

    /**
     * Only the WriteExternalStorage entry of each result list is used; lists without that entry
     * are skipped by mapNotNull.
     */
    private fun handleRequestPermissionResults() {
        permissionAdapter.requestPermissionsResult
            .mapNotNull { results -> results.firstOrNull { it.permission == Permission.WriteExternalStorage } }
            .onEach { requestPermissionResult ->
                when (requestPermissionResult.state) {
                    // The head is still queued and current is null, so setting the flag to true
                    // makes handleDownloadingStart retry the same URL.
                    Permission.State.Granted -> {
                        state.update { it.copy(permissionGranted = true) }
                    }
                    // A denial that follows a saveToGallery request only consumes the flag. A
                    // denial that follows a queued download drops the head, and the next URL is
                    // tried.
                    Permission.State.Denied -> {
                        if (state.value.ignorePermissionDeniedResult) {
                            state.update { it.copy(ignorePermissionDeniedResult = false) }
                        } else {
                            removeFromQueue()
                        }
                    }

                    // After a permanent denial the head is dropped and a dialog is shown. The
                    // dialog's action launches a coroutine on scope to open the app's settings.
                    Permission.State.DeniedPermanently -> {
                        removeFromQueue()
                        viewEvents.sendViewEvent(
                            writeExternalStoragePermissionDialog {
                                scope.launch { appLauncher.openSettings() }
                            },
                        )
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Gallery saves do not use the queue: success only shows a snackbar, and a generic error only
     * shows an error snackbar.
     */
    private fun handleSaveToGalleryResults() {
        saveToGallery.jobFlow.results()
            .onEach { result ->
                if (result is Ok) {
                    viewEvents.sendViewEvent(
                        Snackbar(
                            message = resRef(R.string.affiliateShareQr_saveToGalleryAction_successMessage),
                        ),
                    )
                }

                if (result is Err) {
                    when (val r = result.error) {
                        is ExternalStoragePermissionDenied -> {
                            // The flag is set before the request so the Denied answer it may bring
                            // does not drop a queued download.
                            state.update { it.copy(ignorePermissionDeniedResult = true) }

                            permissionAdapter.requestPermissions(
                                permissions = listOf(Permission.WriteExternalStorage),
                            )
                        }

                        else -> {
                            viewEvents.sendViewEvent(
                                Snackbar(
                                    message = r.title(),
                                    isError = true,
                                ),
                            )
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Resetting permissionGranted to true lets the next head start; on pre-Q devices without the
     * permission, that download checks again and triggers a new request.
     */
    private fun removeFromQueue() {
        state.update { it.copy(queue = it.queue.drop(1), current = null, permissionGranted = true) }
    }

    /**
     * Duplicate URLs are kept, and each one is downloaded separately in arrival order.
     */
    fun addToQueue(url: UrlPath) {
        state.update { it.copy(queue = it.queue + url) }
    }
}
