package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are private, so decoded values are readable only inside this class.
 */
@Serializable
data class CurrentCopiersModel(
    private val currents: List<TraderCopyEntity>,
    @SerialName("total_count") private val totalCount: Long
)
