/*
 * Maps a portfolio reply whose result object carries a hold value and the is_hold_informer flag.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class GetAffiliatePortfolioResponse(
    val result: ResultResponse,
) {
    /**
     * Both fields are read through ExpectedStringSerializer and ExpectedBooleanSerializer rather
     * than default decoding.
     */
    @Serializable
    data class ResultResponse(
        @Serializable(with = ExpectedStringSerializer::class) val hold: String,
        @SerialName("is_hold_informer") @Serializable(with = ExpectedBooleanSerializer::class) val isHoldInformer: Boolean,
    )
}
