/*
 * One month's entry in a trader's history, decoded with kotlinx.serialization.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import com.garmetor.jaldalia.feature.traders.data.serializer.SpecialDateSerializer
import java.time.YearMonth
import kotlinx.serialization.Serializable

/**
 * month is read through SpecialDateSerializer into a YearMonth; investors and risk are Int here,
 * though Data uses Long for risk.
 */
@Serializable
data class Bar(
    @Serializable(with = SpecialDateSerializer::class)
    val month: YearMonth,
    @Serializable(with = PolymorphicValueSerializer::class)
    val profit: PolymorphicValue,
    val investors: Int?,
    val risk: Int?,
)
