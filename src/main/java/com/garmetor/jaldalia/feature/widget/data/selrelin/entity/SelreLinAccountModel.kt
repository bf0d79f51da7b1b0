package com.garmetor.jaldalia.feature.widget.data.selrelin.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.ExpectedFloatSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One account of the accounts list as the balance widget reads it: whether it is enabled and
 * active, its currency, name, money values, margin-call and stop-out levels and when its values
 * were taken. Every key may be missing.
 */
@Serializable
data class SelreLinAccountModel(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerialName("active")
    @Serializable(with = PolymorphicValueSerializer::class)
    val active: PolymorphicValue? = null,
    @SerialName("currency")
    val currencyCode: String? = null,
    @SerialName("currency_label")
    val currencyLabel: String? = null,
    @SerialName("name")
    val accountName: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("equity")
    @Serializable(with = BigDecimalSerializer::class)
    val equity: BigDecimal? = null,
    @SerialName("margin")
    @Serializable(with = BigDecimalSerializer::class)
    val margin: BigDecimal? = null,
    @SerialName("margin_free")
    @Serializable(with = BigDecimalSerializer::class)
    val marginFree: BigDecimal? = null,
    @SerialName("is_cent")
    val isCent: Boolean? = null,
    @SerialName("margin_call_level")
    @Serializable(with = ExpectedFloatSerializer::class)
    val marginCallLevel: Float? = null,
    @SerialName("stop_out_level")
    @Serializable(with = ExpectedFloatSerializer::class)
    val stopOutLevel: Float? = null,
)
