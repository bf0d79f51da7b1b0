/*
 * Pairs a list of partners with a single currency string.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CopiersPartnersResultModel(
    val currency: String,
    val partners: List<PartnerModel>
)
