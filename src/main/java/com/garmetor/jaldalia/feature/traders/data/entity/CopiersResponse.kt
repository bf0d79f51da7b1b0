/*
 * Decodes one response that carries the current, history and partner copier sections together.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CopiersResponse(
    @SerialName("copies_current") val copiersCurrent: CurrentCopiersModel,
    @SerialName("copies_history") val copiersHistory: HistoryCopiersModel,
    @SerialName("copies_partner") val copiersPartner: PartnerCopiersModel
)
