/*
 * JSON envelope with two Banner lists, banners and hints; both keys are required.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BannersResponse(
  val banners: List<Banner>,
  val hints: List<Banner>,
)
