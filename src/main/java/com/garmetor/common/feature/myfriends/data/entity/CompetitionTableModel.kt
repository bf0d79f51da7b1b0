/*
 * Holds a string table: head gives the column titles, and body holds one list per row.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CompetitionTableModel(
    val head: List<String>,
    val body: List<List<String>>
)
