package com.garmetor.common.data.entity

import kotlinx.serialization.Serializable

/**
 * The user's trader statistics come wrapped under an "about" key, which has no default.
 */
@Serializable
data class UserAboutResponse(val about: AboutModel)
