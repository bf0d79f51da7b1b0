/*
 * Describes the JSON body of a withdrawal-request response, decoded by kotlinx.serialization into
 * nested immutable data classes. The root holds optional form fields, required method info, an
 * optional local section and a status string. The local section bundles an information text, rate
 * and commission tables, contacts and banks. Selected strings and the enable flag are read through
 * ExpectedStringSerializer and ExpectedBooleanSerializer instead of default primitive decoding,
 * and snake_case keys are mapped with SerialName.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.form.data.entity.FormField
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present, and
 * the nullable ones may carry null.
 */
@Serializable
data class GetWithdrawalRequestResponse(
    val form: List<FormField>?,
    val info: InfoResponse,
    val local: LocalResponse?,
    val status: String
) {
    @Serializable
    data class LocalResponse(
        val information: InformationResponse?,
        @SerialName("rate_commission") val rateCommission: RateCommissionResponse?,
        @SerialName("contact_list") val contacts: List<ContactListResponse>?,
        @SerialName("bank_list") val banks: List<BankListResponse>?,
    ) {
        /**
         * The title is required even when both lists and rates are null.
         */
        @Serializable
        data class RateCommissionResponse(
            val title: String,
            val deposit: List<TitleWithValue>?,
            val withdrawal: List<TitleWithValue>?,
            val rates: RatesResponse?,
        ) {
            @Serializable
            data class TitleWithValue(
                val title: String,
                val value: String,
            )

            @Serializable
            data class RatesResponse(
                val title: String,
                val text: String,
            )
        }

        @Serializable
        data class InformationResponse(
            val title: String,
            val info: String,
        )

        /**
         * Contact and bank entries use two separate Field types of the same shape, so changing one
         * leaves the other as it is.
         */
        @Serializable
        data class ContactListResponse(
            @Serializable(with = ExpectedStringSerializer::class) val title: String,
            val fields: List<Field>
        ) {
            @Serializable
            data class Field(
                @Serializable(with = ExpectedStringSerializer::class) val title: String,
                @Serializable(with = ExpectedStringSerializer::class) val content: String,
            )
        }

        /**
         * bank_id is kept as a String and decoded through ExpectedStringSerializer, like the title
         * and field texts.
         */
        @Serializable
        data class BankListResponse(
            @SerialName("bank_id") @Serializable(with = ExpectedStringSerializer::class) val bankId: String,
            @Serializable(with = ExpectedStringSerializer::class) val title: String,
            val fields: List<Field>
        ) {
            @Serializable
            data class Field(
                @Serializable(with = ExpectedStringSerializer::class) val title: String,
                @Serializable(with = ExpectedStringSerializer::class) val content: String,
            )
        }
    }

    /**
     * With default Json settings, a null in custom_messages fails decoding because the list type
     * is not nullable, while commission and min_amount accept null.
     */
    @Serializable
    data class InfoResponse(
        val commission: String?,
        val icon: String,
        @SerialName("min_amount") val minAmount: String?,
        val name: String,
        val type: String,
        @SerialName("custom_messages") val customMessages: List<TransferBannerResponse>,
        @Serializable(with = ExpectedBooleanSerializer::class) val enable: Boolean,
    )
}
