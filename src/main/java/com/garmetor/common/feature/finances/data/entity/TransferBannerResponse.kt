/*
 * Holds a transfer banner's title and content, both decoded as non-null strings through
 * ExpectedStringSerializer.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TransferBannerResponse(
    @Serializable(ExpectedStringSerializer::class) val title: String,
    @Serializable(ExpectedStringSerializer::class) val content: String,
)
