/*
 * Holds a card upload type, an optional title and an ordered list of hints for uploading a card
 * document.
 */
package com.garmetor.common.feature.finances.domain.wallet.entity

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.core.domain.entity.UrlPath

data class UploadDocumentInfo(
    val type: UploadType.Card,
    val title: String?,
    val hints: List<Hint>,
) {
    /**
     * A closed set of three hint kinds, so a `when` over a Hint can be exhaustive without an else
     * branch.
     */
    sealed interface Hint {
        data class Text(val content: String) : Hint
        data class Button(val content: String, val link: UrlPath) : Hint
        data class TextList(val content: List<String>) : Hint
    }
}
