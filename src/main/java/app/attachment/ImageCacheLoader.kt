/*
 * Downloads the image at a url through the view model's image loader and copies the file it leaves
 * in the disk cache into device storage, named "image" with an extension taken from the url.
 * loadOnIo stores the url and runs load on the IO dispatcher. load marks the url as current in the
 * view model's upload state, checks storage permission on older Android versions, runs the request
 * and saves from the cache entry. Failures are thrown, not returned.
 */
package app.attachment

import android.os.Build
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.garmetor.common.feature.filepicker.entity.ExternalStoragePermissionDenied
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import media.ImageExtension
import app.permission.CameraKind
import app.permission.PermissionState
import cache.model.UrlPath
import java.util.Locale

internal class ImageCacheLoader(
    private val viewModel: ImageSaveViewModel,
    private var url: String? = null,
) {

    suspend fun load() {
        // Throws IllegalStateException when no url was set, as when load is called on a loader
        // built without one.
        val url = checkNotNull(url)
        val repository = viewModel.imageSaver
        viewModel._uploadState.update { current ->
            current.copy(current = url)
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val hasPermission = viewModel.permissionHelper.checkPermission(CameraKind.WriteExternalStorage)
            // On denial the state shows no current url and permissionGranted false before the
            // exception is thrown.
            if (hasPermission != PermissionState.Granted) {
                viewModel._uploadState.update { current ->
                    current.copy(current = null, permissionGranted = false)
                }
                throw ExternalStoragePermissionDenied
            }
        }
        val request = ImageRequest.Builder(viewModel.activity).apply {
            data(url)
        }.build()
        // The result only decides whether to fail; the saved bytes come from the disk cache entry
        // read below.
        when (repository.execute(request)) {
            is SuccessResult -> Unit

            is ErrorResult -> {
                error("failed to load image from url $url")
            }
        }
        val snapshot = repository.diskCache?.get(url) ?: error("disk cache snapshot is null for url $url")
        // use closes the snapshot once saving returns or throws.
        snapshot.use { entry ->
            val path = entry.data
            // The file extension is taken from the last '.' of the url, once its fragment and query
            // are cut off
            val extension = url.substringBefore('#').substringBefore('?').substringAfterLast('.')
            // Matching ignores case: "a.JPG" gives "jpg". A url with a query, like "a.png?v=1",
            // gives "png".
            val mediaExtension = ImageExtension.entries.firstOrNull {
                it.extension == extension.lowercase(Locale.ROOT)
            } ?: error("failed extraction extension from url $url")
            when {
                // API 29 (Q) both went through the permission check above and takes the MediaStore
                // branch here.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    viewModel.saveImageToMediaStore(path.toFile(), "image", mediaExtension)

                else ->
                    viewModel.saveImageLegacy(path.toFile(), "image", mediaExtension)
            }
        }
    }

    suspend fun loadOnIo(path: UrlPath) {
        this.url = path.value
        withContext(Dispatchers.IO) { load() }
    }
}
