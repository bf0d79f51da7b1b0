/*
 * Holds one instrument decoded by kotlinx.serialization and has no logic of its own. Every decimal
 * quantity is read through BigDecimalSerializer into a BigDecimal. The strings, integers, nullable
 * category and the nested session collection use the library's built-in serializers.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails with a missing-field error if any key is
 * absent. Category is the only field that may be JSON null, and session must be an object whose
 * values are arrays of integer arrays.
 */
@Serializable
data class InstrumentNetworkModel(
    val symbol: String,
    val symbolOriginal: String,
    val category: Int?,
    val tradeMode: Int,
    @Serializable(BigDecimalSerializer::class)
    val point: BigDecimal,
    val digits: Int,
    @Serializable(BigDecimalSerializer::class)
    val multiply: BigDecimal,
    val currencyBase: String,
    val currencyProfit: String,
    val currencyMargin: String,
    val profitMode: Int,
    val marginMode: Int,
    @Serializable(BigDecimalSerializer::class)
    val contractSize: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val tickSize: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val tickValue: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val marginRate: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val marginInitial: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val marginHedge: BigDecimal,
    val session: Map<String, List<List<Int>>>,
    @Serializable(BigDecimalSerializer::class)
    val lotMin: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val lotMax: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val lotStep: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val stopsLevels: BigDecimal,
    val units: String,
    val description: String,
)
