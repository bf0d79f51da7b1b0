package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each form element needs a contextual serializer for Any registered in the Json module.
 */
@Serializable
data class GetAffiliateTransferRequestResponse(
    val form : List<@Contextual Any>?
)
