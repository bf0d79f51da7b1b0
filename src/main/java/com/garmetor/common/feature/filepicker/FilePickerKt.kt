/*
 * Provides the helpers that FilePicker relies on: a composition local for supplying the picker,
 * the default MIME types and gallery limit, size formatting, creation of camera target URIs
 * through FileProvider, and mapping of content URIs to image File values with their byte size.
 */
package com.garmetor.common.feature.filepicker

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.compositionLocalOf
import androidx.core.content.FileProvider

import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.translations.R as CoreRes

import java.io.FileNotFoundException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

import timber.log.Timber

internal const val GALLERY_PICK_IMAGE_MAX_LIMIT = 10

/**
 * Reading this local without a provider throws, so a FilePicker must be provided higher up in the
 * composition.
 */
val LocalFilePicker = compositionLocalOf { defaultLocalFilePicker() }

internal val defaultMimeTypes = arrayOf("image/jpg", "image/jpeg", "image/png", "image/gif", "application/pdf")

private fun defaultLocalFilePicker(): FilePicker =
    error("No FilePicker provided")

/**
 * Integer division truncates. 5000 bytes gives 4 in the KB string, and anything under 1024 bytes
 * gives 0. 3145728 bytes gives 3072, shown as "3.00" in the MB string and formatted with the
 * default locale.
 */
internal fun formatSize(sizeBytes: Int): TextRef {
    val sizeYb = sizeBytes / 1024
    return if (sizeYb < 1024) {
        resRef(CoreRes.string.picker_fileSize_kb, sizeYb)
    } else {
        resRef(CoreRes.string.picker_fileSize_mb, "%.2f".format(sizeYb / 1024f))
    }
}

/**
 * The timestamp has millisecond resolution, so photos taken in different milliseconds get
 * different names.
 */
private fun generateDatetime(): String =
    LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddMMyyHHmmssSSS"))

internal fun Context.shareableUri(): Uri? {
    // The application class must implement FileProviderAuthorityHolder; otherwise this throws
    // IllegalStateException rather than returning null.
    val holder = applicationContext as? FileProviderAuthorityHolder
        ?: error("The application context does not imply the FileProviderAuthorityHolder interface we need")
    return try {
        val subDirPath = "images"
        // Photos go to an images folder inside the cache directory, and the FileProvider paths
        // must cover it for getUriForFile to succeed.
        val file = java.io.File(cacheDir.resolve(subDirPath), "Photo_${generateDatetime()}")
        file.parentFile.mkdirs()
        FileProvider.getUriForFile(this, holder.fileAuthority, file)
    } catch (e: SecurityException) {
        Timber.e("The application doesn't have permission to write to folder where you want to save file")
        null
    }
}

internal fun mapToImageFile(uri: Uri, context: Context): File {
    val title = uri.lastPathSegment ?: randomUuid()
    return File(
        id = File.Id(title),
        uri = uri,
        name = title,
        size = formatSize(readSizeBytes(context, uri)),
        type = File.Type.Image,
        status = File.Status.Idle,
    )
}

@Suppress("TooGenericExceptionCaught")
internal fun readSizeBytes(context: Context, uri: Uri): Int {
    val stream = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
        Timber.e(e, "failed to open input stream by uri $uri")
        return 0
    }
    // The size is found by reading the whole stream into memory. A null stream or a URI that
    // cannot be opened gives 0, and use closes the stream.
    return stream?.buffered()?.use { it.readBytes().size } ?: 0
}
