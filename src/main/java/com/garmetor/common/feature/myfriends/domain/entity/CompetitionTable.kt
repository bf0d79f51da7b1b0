/*
 * Text table: header cells in head, rows of cells in body.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class CompetitionTable(
    val head: List<String>,
    val body: List<List<String>>,
)
