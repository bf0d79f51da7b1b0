// Stand-in for androidx.core.content.FileProvider of androidx.core:core (an AAR that no registry here
// serves): gives a file a content:// uri under the provider's authority (content://<authority>/root/
// <absolute path>) and serves the file behind such a uri to readers and writers.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

open class FileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    private fun fileOf(uri: Uri): File {
        val segments = uri.pathSegments
        require(segments.firstOrNull() == ROOT) { "Not a FileProvider uri: $uri" }
        return File("/" + segments.drop(1).joinToString("/"))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val row = columns.map { column ->
            when (column) {
                OpenableColumns.DISPLAY_NAME -> file.name
                OpenableColumns.SIZE -> file.length()
                else -> null
            }
        }
        return MatrixCursor(columns, 1).apply { addRow(row) }
    }

    override fun getType(uri: Uri): String {
        val extension = fileOf(uri).extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("No external updates")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        if (fileOf(uri).delete()) 1 else 0

    companion object {
        private const val ROOT = "root"

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val builder = Uri.Builder().scheme("content").authority(authority).appendPath(ROOT)
            file.canonicalPath.split('/').filter { it.isNotEmpty() }.forEach { builder.appendPath(it) }
            return builder.build()
        }
    }
}
