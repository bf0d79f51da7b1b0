/*
 * Immutable record that pairs an attachment's URI and metadata with its download state.
 */
package app.document

import android.net.Uri
import resource2.Res

data class File(
    val id: Id<Any>,
    val uri: Uri,
    val name: String,
    val size: Res,
    val type: AttachmentType,
    val status: DownloadState,
)
