/*
 * Describes a hold as ordered fields: titles, single texts and lists of texts.
 */
package com.garmetor.common.feature.finances.domain.entity

data class HoldInformation(
    val fields: List<Field>,
) {

    /**
     * Sealed, so a when over every field kind needs no else branch.
     */
    sealed interface Field {

        data class Title(
            val content: String,
        ) : Field

        data class Text(
            val content: String,
        ) : Field

        data class TextList(
            val content: List<String>,
        ) : Field
    }
}
