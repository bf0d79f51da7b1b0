/*
 * Closed set of condition blocks (title text, a string list or a CompetitionTable), so a when over
 * them can be exhaustive.
 */
package com.garmetor.common.feature.myfriends.domain.entity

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
