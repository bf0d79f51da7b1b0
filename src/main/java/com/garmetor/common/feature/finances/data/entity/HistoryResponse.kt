/*
 * Models one entry of a finances history payload for kotlinx.serialization, with no logic beyond
 * mapping wire keys to properties. Every property is read through an explicitly named serializer
 * rather than the default one for its type. @SerialName annotations map the snake_case keys of the
 * payload onto the Kotlin property names.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property declares a default value, so under kotlinx.serialization's default rules a missing
 * key, even for a nullable property, fails decoding rather than becoming null. Some wire names
 * differ from the property names: account_withdrawal fills sourceAccount, account_deposit fills
 * destinationAccount and is_cancellable fills cancelable, so search by the annotation when tracing
 * a key. The date needs its own serializer because kotlinx.serialization ships none for java.time
 * types.
 */
@Serializable
data class HistoryResponse(
    @Serializable(with = ExpectedIntSerializer::class) val id: Int,
    @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime?,
    @Serializable(with = ExpectedDoubleSerializer::class) val amount: Double,
    @Serializable(with = ExpectedStringSerializer::class) val currency: String,
    @SerialName("amount_label") @Serializable(with = ExpectedStringSerializer::class)
    val amountLabel: String,
    @SerialName("icon_svg") @Serializable(with = ExpectedStringSerializer::class)
    val iconSvg: String?,
    @SerialName("status_name") @Serializable(with = ExpectedStringSerializer::class)
    val statusName: String,
    @SerialName("status_text") @Serializable(with = ExpectedStringSerializer::class)
    val statusText: String?,
    @Serializable(with = ExpectedStringSerializer::class) val description: String?,
    @SerialName("account_withdrawal") @Serializable(with = ExpectedStringSerializer::class)
    val sourceAccount: String?,
    @SerialName("account_deposit") @Serializable(with = ExpectedStringSerializer::class)
    val destinationAccount: String?,
    @SerialName("is_cancellable") @Serializable(with = ExpectedBooleanSerializer::class)
    val cancelable: Boolean?,
    @Serializable(with = ExpectedStringSerializer::class) val type: String,
    @SerialName("wallet_id") @Serializable(with = ExpectedStringSerializer::class)
    val walletId: String?,
    @SerialName("wallet_name") @Serializable(with = ExpectedStringSerializer::class)
    val walletName: String?,
    @Serializable(with = ExpectedStringSerializer::class) val method: String?,
    @SerialName("method_type") @Serializable(with = ExpectedStringSerializer::class)
    val methodType: String?,
    @SerialName("method_name") @Serializable(with = ExpectedStringSerializer::class)
    val methodName: String?,
)
