/*
 * Models a condition block decoded from JSON, where the "type" field selects the subclass: title
 * text, a CompetitionTableModel table, or a list of strings.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class ConditionModel {
    /**
     * The type field must match the SerialName values, not the class names; for example,
     * {"type":"title","content":"Rules"} decodes to Title.
     */
    @Serializable
    @SerialName("title")
    data class Title(
        val content: String,
    ) : ConditionModel()

    @Serializable
    @SerialName("table")
    data class Table(
        val content: CompetitionTableModel,
    ) : ConditionModel()

    @Serializable
    @SerialName("list")
    data class ListContent(
        val content: List<String>,
    ) : ConditionModel()
}
