/*
 * Holds the files, loading flag and pending image-pick id.
 */
package app.attachment

import app.document.FileItem

data class State(val files: List<FileItem>,
                 val loading: Boolean,
                 val pickImageId: String)
