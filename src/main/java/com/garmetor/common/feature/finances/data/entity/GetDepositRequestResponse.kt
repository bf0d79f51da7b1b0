/*
 * Models the JSON reply to a deposit request as nested kotlinx.serialization data classes.
 * Decoding starts at GetDepositRequestResponse and descends into info, local and their lists.
 * Scalar properties go through the Expected* serializer named on each one, while nested objects
 * and lists use the generated serializers. Because the classes nest, one bad field deep inside,
 * such as a null bank title, fails decoding of the whole reply. The classes hold no logic and no
 * shared state, only immutable values.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.common.feature.form.data.entity.FormField

/**
 * Root of the deposit request reply. No property has a default, so each key must be present in the
 * JSON, even for nullable properties, unless the Json instance is configured otherwise. A JSON
 * null is accepted only where the type is nullable. form holds the form's fields.
 */
@Serializable
data class GetDepositRequestResponse(
    @SerialName("form")
    val form: List<FormField>?,
    @SerialName("info")
    val info: InfoResponse,
    @SerialName("local")
    val local: LocalResponse?,
    @SerialName("status")
    @Serializable(with = ExpectedStringSerializer::class)
    val status: String
) {

    /**
     * icon, name, type, medianGroup and customMessages must be non-null, or decoding fails.
     * commission, minAmount and enable may be null. 
     */
    @Serializable
    data class InfoResponse(
        @SerialName("commission")
        @Serializable(with = ExpectedStringSerializer::class)
        val commission: String?,
        @SerialName("icon")
        @Serializable(with = ExpectedStringSerializer::class)
        val icon: String,
        @SerialName("min_amount")
        @Serializable(with = ExpectedStringSerializer::class)
        val minAmount: String?,
        @SerialName("name")
        @Serializable(with = ExpectedStringSerializer::class)
        val name: String,
        @SerialName("type")
        @Serializable(with = ExpectedStringSerializer::class)
        val type: String,
        @SerialName("median_group")
        val medianGroup: MedianGroupResponse,
        @SerialName("custom_messages")
        val customMessages: List<TransferBannerResponse>,
        @SerialName("enable")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val enable: Boolean?
    ) {

        /**
         * active may be null.
         */
        @Serializable
        data class MedianGroupResponse(
            @SerialName("active")
            @Serializable(with = ExpectedIntSerializer::class)
            val active: Int?,
            @SerialName("list")
            val list: List<Double>?
        )
    }

    /**
     * Optional local details. All four properties are nullable, so each key may carry null. The
     * Kotlin names contacts and banks differ from their JSON keys, so renaming the properties is
     * harmless, but changing a SerialName breaks matching against the server's keys.
     */
    @Serializable
    data class LocalResponse(
        @SerialName("information")
        val information: InformationResponse?,
        @SerialName("rate_commission")
        val rateCommission: RateCommissionResponse?,
        @SerialName("contact_list")
        val contacts: List<ContactListResponse>?,
        @SerialName("bank_list")
        val banks: List<BankListResponse>?,
    ) {

        /**
         * Both title and info must be non-null strings. Only the whole information object may be
         * null, at the parent.
         */
        @Serializable
        data class InformationResponse(
            @SerialName("title")
            @Serializable(with = ExpectedStringSerializer::class)
            val title: String,
            @SerialName("info")
            @Serializable(with = ExpectedStringSerializer::class)
            val info: String
        )

        /**
         * title is required. deposit and withdrawal share the RatesResponse element type, and
         * either list may be null. Any element that is present must still carry both of its
         * strings.
         */
        @Serializable
        data class RateCommissionResponse(
            @SerialName("title")
            @Serializable(with = ExpectedStringSerializer::class)
            val title: String,
            @SerialName("deposit")
            val deposit: List<RatesResponse>?,
            @SerialName("withdrawal")
            val withdrawal: List<RatesResponse>?
        ) {

            /**
             * One rate row. title and text are both non-nullable, so a null in either fails
             * decoding of the enclosing list and the whole reply.
             */
            @Serializable
            data class RatesResponse(
                @SerialName("title")
                @Serializable(with = ExpectedStringSerializer::class)
                val title: String,
                @SerialName("text")
                @Serializable(with = ExpectedStringSerializer::class)
                val text: String
            )

            /**
             * Pairs a title with a value. Both keys are non-nullable strings when this class is
             * decoded.
             */
            @Serializable
            data class TitleWithValue(
                @SerialName("title")
                @Serializable(with = ExpectedStringSerializer::class)
                val title: String,
                @SerialName("value")
                @Serializable(with = ExpectedStringSerializer::class)
                val value: String
            )
        }

        /**
         * fields is non-nullable, so the key must hold an array rather than null. An empty array
         * decodes to an empty list.
         */
        @Serializable
        data class ContactListResponse(
            @SerialName("title")
            @Serializable(with = ExpectedStringSerializer::class)
            val title: String,
            @SerialName("fields")
            val fields: List<Field>
        ) {

            /**
             * Has the same shape as BankListResponse.Field but is a separate type. Code elsewhere
             * must qualify it, and editing one does not change the other.
             */
            @Serializable
            data class Field(
                @SerialName("title")
                @Serializable(with = ExpectedStringSerializer::class)
                val title: String,
                @SerialName("content")
                @Serializable(with = ExpectedStringSerializer::class)
                val content: String
            )
        }

        /**
         * bankId is read from bank_id and is a required string, as are title and fields.
         */
        @Serializable
        data class BankListResponse(
            @SerialName("bank_id")
            @Serializable(with = ExpectedStringSerializer::class)
            val bankId: String,
            @SerialName("title")
            @Serializable(with = ExpectedStringSerializer::class)
            val title: String,
            @SerialName("fields")
            val fields: List<Field>
        ) {

            /**
             * Holds a title and content pair for a bank entry. Both strings are required.
             */
            @Serializable
            data class Field(
                @SerialName("title")
                @Serializable(with = ExpectedStringSerializer::class)
                val title: String,
                @SerialName("content")
                @Serializable(with = ExpectedStringSerializer::class)
                val content: String
            )
        }
    }
}
