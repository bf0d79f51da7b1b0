/*
 * Describes an upload by document type field, optional title and untyped hints.
 */
package app.finance.model

import app.document.IdentifiedField

data class UploadDocumentInfo(
    val type: IdentifiedField,
    val title: String?,
    val hints: ArrayList<*>
)
