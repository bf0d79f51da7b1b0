/*
 * Decodes condition blocks from JSON. The "type" field picks the subclass: "list", "table" or
 * "title".
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * For example, {"type":"title","content":"Rules"} decodes to Title("Rules"), and
 * {"type":"list","content":["a"]} decodes to ListContent(["a"]).
 */
@JsonClassDiscriminator("type")
@Serializable
sealed class ConditionModel {
    @Serializable
    @SerialName("list")
    data class ListContent(val content: List<String>) : ConditionModel()

    @Serializable
    @SerialName("table")
    data class Table(val content: CompetitionTableModel) : ConditionModel()

    @Serializable
    @SerialName("title")
    data class Title(val content: String) : ConditionModel()
}
