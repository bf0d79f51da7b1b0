/*
 * Wraps the decoded list of social network entries found under the networks key.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SocialsResponse(
    val networks: List<SocialNetwork>
)
