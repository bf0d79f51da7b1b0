package com.garmetor.common.websocket.data.entity

import app.model.SerializableEntity
import kotlinx.serialization.Serializable

@Serializable
internal data class InvestmentUpdateNetworkModel(
    val server: Int,
    val login: Long,
    val investment: InvestmentNetworkModel,
) : SerializableEntity
