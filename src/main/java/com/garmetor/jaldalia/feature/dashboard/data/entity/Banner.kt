/*
 * Serializable banner decoded from JSON, whose icon is parsed by IconSerializer into the domain
 * Banner.Icon type.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner.Icon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three action fields default to null, so JSON may omit them.
 */
@Serializable
data class Banner(
  val title: String,
  val description: String,
  @Serializable(with = IconSerializer::class)
  val icon: Icon,
  @SerialName("action_type") val actionType: String? = null,
  @SerialName("action_title") val actionTitle: String? = null,
  @SerialName("action_url") val actionUrl: String? = null,
)
