/*
 * Decodes one set of current copiers together with a total count read from the JSON key
 * total_count.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentCopiersModel(
    val currents: List<CopierNowModel>,
    @SerialName("total_count") val totalCount: Long
)
