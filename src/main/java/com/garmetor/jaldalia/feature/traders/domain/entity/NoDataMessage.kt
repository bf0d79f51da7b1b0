/*
 * Sealed hierarchy of no-data message parts: a title, a single text or a list of strings, so a
 * when over it needs only these three cases.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed class NoDataMessage {

    @Immutable
    data class Title(val content: String) : NoDataMessage()

    @Immutable
    data class TextContent(val content: String) : NoDataMessage()

    @Immutable
    data class ListContent(val content: List<String>) : NoDataMessage()
}
