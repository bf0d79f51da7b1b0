/*
 * Models one block of competition conditions as a title, a list of text lines, or a table.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed class Condition {
    @Immutable
    data class Title(val content: String) : Condition()

    @Immutable
    data class ListContent(val content: List<String>) : Condition()

    @Immutable
    data class Table(val content: CompetitionTable) : Condition()
}
