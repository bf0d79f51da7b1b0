package com.garmetor.common.app.data.locale.network.entity

import kotlinx.serialization.Serializable

/**
 * The language list answer: the codes of the languages the server offers.
 */
@Serializable
class GetLocaleListResponse(
    val list: List<String>,
)
