/*
 * Serializable table with a head string list and a body of string rows.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CompetitionTableModel(val head: List<String>, val body: List<List<String>>)
