/*
 * Holds a text table as header cells plus rows of cells.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class CompetitionTable(
    val head: List<String>,
    val body: List<List<String>>
)
