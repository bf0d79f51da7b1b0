package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Both lists need a contextual serializer for Any in the Json module.
 */
@Serializable
data class NotificationsResponse(
    val groups: List<@Contextual Any>,
    val form: List<@Contextual Any>
)
